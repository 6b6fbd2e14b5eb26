// Stand-in for Realm's class schema, written for this app: the Java classes already carry their
// fields, so changes are accepted and need no work.
package io.realm;

public class RealmObjectSchema {
    private final Class<?> clazz;

    RealmObjectSchema(Class<?> clazz) {
        this.clazz = clazz;
    }

    public boolean hasField(String fieldName) {
        return RealmQuery.field(clazz, fieldName) != null;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }
}
