/*
 * Initializes Realm with schema version 2 and the Migration class, registers that as the default
 * configuration and returns the default instance. Reads and writes are allowed on the UI thread.
 */
package com.jalrera.onenightwerewolf.model.realm

import android.content.Context

import io.realm.Realm
import io.realm.RealmConfiguration

class DbInitializer {

    companion object {
        fun init(context: Context, isInMemory: Boolean = false): Realm {
            Realm.init(context)
            RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .schemaVersion(2)
                .migration(Migration())
                .also {
                    // In-memory mode writes no file, so the data is lost once every instance is
                    // closed.
                    if (isInMemory) it.inMemory()
                    Realm.setDefaultConfiguration(it.build())
                }
            return Realm.getDefaultInstance()
        }
    }
}
