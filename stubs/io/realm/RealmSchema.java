// Stand-in for Realm's schema, written for this app: the classes the store holds, by simple name.
package io.realm;

public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        for (Class<?> c : store.data.keySet()) {
            if (c.getSimpleName().equals(className)) return new RealmObjectSchema(c);
        }
        return null;
    }
}
