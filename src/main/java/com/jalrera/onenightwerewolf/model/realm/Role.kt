/*
 * Stores one role slot configured for a game, with its ordering and optional trial expiry. The
 * role kind is persisted as an Int and exposed through RoleConstIds. Player.kt also uses
 * RoleConstIds to decode its own role columns.
 */
package com.jalrera.onenightwerewolf.model.realm

import io.realm.RealmObject

open class Role: RealmObject() {
    var trialExpireDate: Long? = null
    var roleOrder: Int = 0
    var roleIdValue: Int = 0

    var roleId: RoleConstIds
        get() {
            // first throws if roleIdValue matches no constant. The default value 0 decodes as
            // WEREWOLF.
            return RoleConstIds.values().first { it.integerValue == roleIdValue }
        }
        set(value) {
             roleIdValue = value.integerValue
        }

    var game: Game? = null

    companion object {
        val roleIdValueName: String
            get() = Role::roleIdValue.name
    }

    /**
     * integerValue is the value written to the database, so renumbering a constant changes how
     * existing rows decode. The numbering is grouped as 0–5 werewolf side, 100–111 plus 1000
     * citizen side, 200 and 300 for the rest.
     */
    enum class RoleConstIds(val integerValue: Int) {
        // 人狼サイド
            WEREWOLF(0),
            MADMAN(1),
            BIG_WEREWOLF(2),
            WEREWOLF_PHANTOM_THIEF(3),
            INFECTOR(4),
            INFECTED_INFECTOR(5),

        // 市民サイド
            CITIZEN(1000),
            DIVINER(100),
            PHANTOM_CHIEF(101),
            HUNTER(102),
            CIA(103),
            LITTLE_WITCH(104),
            VAMPIRE(105),
            VILLAGE_MAYOR(106),
            LITTLE_RED_RIDING_HOOD(107),
            BAKERY(108),
            MOB_UNCLE(109),
            PROFILER(110),
            WHITE_PHANTOM_THIEF(111),

            TERUTERU(200),

        // 第三陣営
            SERIAL_KILLER(300)
    }
}
