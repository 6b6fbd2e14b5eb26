// Stand-in for Realm's migration hook, written for this app: run when the stored data has an older
// schema version than the configuration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
