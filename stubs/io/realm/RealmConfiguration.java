// Stand-in for Realm's configuration, written for this app: the file is default.realm in the files
// dir given to Realm.init().
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean inMemory;

    private RealmConfiguration(Builder b) {
        file = new File(Realm.filesDir, "default.realm");
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        inMemory = b.inMemory;
    }

    String key() {
        return (inMemory ? "memory:" : "") + file.getAbsolutePath();
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;
        private boolean inMemory;

        /**
         * Ignored in this stub, unlike Realm, which, when told false, throws on write transactions
         * run on the UI thread.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder schemaVersion(long version) {
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
