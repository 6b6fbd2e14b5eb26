/*
 * Realm model for one game session. It holds a confirmation counter, the phase stored as its
 * integer value, start and save dates, and the game's players and roles.
 */
package com.jalrera.onenightwerewolf.model.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Required

import java.util.Date

open class Game : RealmObject() {

    var confirmOrder: Int = 0

    private var phaseValue: Int = PhasePoint.PLAYER_READY.integerValue

    /**
     * Maps phaseValue back to its enum constant. first() throws if the stored integer matches no
     * constant.
     */
    var phase: PhasePoint
        get() = PhasePoint.values().filter { it.integerValue == phaseValue }.first()
        set(value) {
            phaseValue = value.integerValue
        }

    @Required
    var saveDate: Date = Date()

    @Required
    var startDate: Date = Date()

    var players: RealmList<Player> = RealmList()

    var roles: RealmList<Role> = RealmList()

    enum class PhasePoint(
        val integerValue: Int,
    ) {
        PLAYER_READY(1),
        GAME_START(2),
        MORNING(3),
        DISCUSSION_FINISHED(4),
        JUDGEMENT(5),
        GAME_RESULT(6)
    }
}
