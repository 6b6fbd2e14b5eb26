/*
 * Upgrades the Realm schema one step at a time from the stored version: migrate1 moves version 0
 * to 1, and migrate2 moves version 1 to 2. Each step returns at once if the running version is
 * already past it; otherwise it applies its changes and increments the version. An old database
 * therefore runs both steps in order, while a newer one runs only the step it lacks.
 */
package com.jalrera.onenightwerewolf.model.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmSchema

class Migration : RealmMigration {
    /**
     * Starts at oldVersion and is advanced by each step that completes.
     */
    private var version: Long = 0

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null DynamicRealm skips migration entirely.
        val schema = realm?.schema ?: return
        version = oldVersion
        migrate1(schema)
        migrate2(schema)
    }

    private fun migrate2(schema: RealmSchema) {
        // receivedNoticePlayerOrder
        // exchangedRoleHistoryValue
        if (version > 1) return
        val player = schema.get("Player") ?: return
        // The hasField checks let this step run on a schema that already has the columns without
        // adding a duplicate field.
        if (player.hasField("receivedNoticePlayerOrder").not())
            player.addField("receivedNoticePlayerOrder", Int::class.java)
                .setNullable("receivedNoticePlayerOrder", true)
        if (player.hasField("exchangedRoleHistoryValue").not())
            player.addField("exchangedRoleHistoryValue", String::class.java)
                .setRequired("exchangedRoleHistoryValue", true)
        version++
    }

    /**
     * With oldVersion 0, this step runs and raises the version to 1, so migrate2 runs afterwards.
     * With oldVersion 1, this step is skipped and only migrate2 runs.
     */
    private fun migrate1(schema: RealmSchema) {
        // Game: saveDate, startDate : nullable:false
        // Player: receivedBreadPlayerOrder, visitedMobUnclePlayerOrder, mobUncleVisitPlayerOrder, playerName, thumbnail
        // Role: trialExpireDate
        if (version > 0) return

        // Game: saveDate, startDate : nullable:false
        schema.get("Game")?.let {
            it.setRequired("saveDate", true)
                ?.setRequired("startDate", true)
        }

        // Player: receivedBreadPlayerOrder, visitedMobUnclePlayerOrder, mobUncleVisitPlayerOrder, playerName, thumbnail
        schema.get("Player")?.let {
            // Each addField is followed by setNullable, so the new integer columns accept null for
            // existing rows.
            it.addField("receivedBreadPlayerOrder", Integer.TYPE)
                ?.setNullable("receivedBreadPlayerOrder", true)
                ?.addField("visitedMobUnclePlayerOrder", Integer.TYPE)
                ?.setNullable("visitedMobUnclePlayerOrder", true)
                ?.addField("mobUncleVisitPlayerOrder", Integer.TYPE)
                ?.setNullable("mobUncleVisitPlayerOrder", true)
                ?.setRequired("playerName", true)
                ?.setRequired("thumbnail", true)
        }

        // Role: trialExpireDate
        schema.get("Role")?.let {
            it.addField("trialExpireDate", java.lang.Long.TYPE)
                ?.setNullable("trialExpireDate", true)
        }
        version++
    }
}
