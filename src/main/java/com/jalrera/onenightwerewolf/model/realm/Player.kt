/*
 * Stores one participant of a game as a Realm object. Role assignments are kept as plain Int
 * columns, and nullable enum properties convert them to and from Role.RoleConstIds. The list of
 * roles a player has been exchanged through is saved as a JSON string through Moshi. The companion
 * object exposes the column names so that queries can filter on the stored integers.
 */
package com.jalrera.onenightwerewolf.model.realm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.realm.RealmObject
import io.realm.annotations.Required

open class Player: RealmObject() {
    @Required
    var playerName: String = ""
    @Required
    var thumbnail: String = ""
    var playerImage: String? = null
    var score: Int = 0
    var isAlive: Boolean = true
    var votedCount: Int = 0
    var votePlayerOrder: Int = 0
    var playerOrder: Int = 0
    /**
     * NULL_ROLE_ID_VALUE (-1) means no role. No enum constant uses -1, so roleId reads back as
     * null.
     */
    var roleIdValue: Int = Player.NULL_ROLE_ID_VALUE
    var exchangedRoleIdValue: Int = Player.NULL_ROLE_ID_VALUE
    var exchangedRoleHistoryValue: String = ""
    var visitedMobUnclePlayerOrder: Int? = null
    var mobUncleVisitPlayerOrder: Int? = null
    var receivedBreadPlayerOrder: Int? = null
    var receivedNoticePlayerOrder: Int? = null

    var game: Game? = null

    var roleId: Role.RoleConstIds?
        get() {
            // This scans every constant on each read. A stored value that matches no constant,
            // such as -1, yields null instead of throwing.
            return Role.RoleConstIds.values().firstOrNull { it.integerValue == roleIdValue }
        }
        set(value) {
            roleIdValue = value?.integerValue ?: Player.NULL_ROLE_ID_VALUE
        }

    var exchangedRoleId: Role.RoleConstIds?
        get() {
            return Role.RoleConstIds.values().firstOrNull { it.integerValue == exchangedRoleIdValue }
        }
        set(value) {
            exchangedRoleIdValue = value?.integerValue ?: Player.NULL_ROLE_ID_VALUE
        }

    /**
     * A new Moshi instance and adapter are built on every access, so each history read or write
     * pays that cost.
     */
    private val _jsonAdapter: JsonAdapter<List<Role.RoleConstIds>>
        get() {
            val type = Types.newParameterizedType(
                MutableList::class.java,
                Role.RoleConstIds::class.java
            )
            return Moshi.Builder().build().adapter(type)
        }

    var exchangedRoleHistory: List<Role.RoleConstIds>?
        get() {
            // An empty column means no history was ever set, so null is returned. An empty list
            // set earlier is stored as "[]" and reads back as an empty list.
            if (exchangedRoleHistoryValue.isEmpty()) {
                return null
            }
            return _jsonAdapter.fromJson(exchangedRoleHistoryValue)
        }
        set(value) {
            exchangedRoleHistoryValue = _jsonAdapter.toJson(value)
        }

    companion object {
        /**
         * The property reference's name is the literal column name ("roleIdValue"), for use in
         * string-based Realm queries.
         */
        val roleIdValueName: String
            get() = Player::roleIdValue.name
        val exchangeRoleIdValueName: String
            get() = Player::exchangedRoleIdValue.name
        const val NULL_ROLE_ID_VALUE: Int = -1
    }
}
