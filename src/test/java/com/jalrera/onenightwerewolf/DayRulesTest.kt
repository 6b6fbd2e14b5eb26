/*
 * Checks the day-phase rules: the winning side, the score each player gains, execution by vote,
 * the immediate-execution limit and the discussion timer. Each game comes from day(), which
 * records votes first and executions second before anything is read back. The expectations treat
 * the role at position i as player i's card. The martyr setting is written through
 * GameSettingManager and is never turned back off, so once it is on it holds for the rest of that
 * test. Timer checks move the main looper's clock forward instead of waiting in real time.
 */
package com.jalrera.onenightwerewolf

import android.widget.FrameLayout
import com.jalrera.onenightwerewolf.adapter.ImmediateExecuteListAdapter
import com.jalrera.onenightwerewolf.model.DiscussionTimer
import com.jalrera.onenightwerewolf.model.GameSettingManager
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds.*
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DayRulesTest {
    /** A game dealt [dealt] where the players at [executed] were executed, after [votes] (voter to voted). */
    private fun day(vararg dealt: RoleConstIds, executed: List<Int> = listOf(), votes: Map<Int, Int> = mapOf()) =
        DayGame(*dealt).also { d ->
            runBlocking {
                // Both loops run inside runBlocking, so every vote and execution has finished
                // before the game is returned; with no votes and no executions, the game comes
                // back exactly as dealt.
                votes.forEach { (voter, voted) -> d.players.votePlayer(voter, voted) }
                executed.forEach { d.players.setExecutedPlayer(it) }
            }
        }

    /**
     * Advances the Robolectric main looper's clock by d and runs each task due in that span, so
     * timer ticks happen at once.
     */
    private fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * Writes the setting through a fresh GameSettingManager on the test application.
     */
    private fun martyr(on: Boolean) { GameSettingManager(RuntimeEnvironment.getApplication()).doesMartyrWin = on }

    @Test
    fun winnerTeam() {
        fun winner(vararg dealt: RoleConstIds, executed: List<Int> = listOf(), votes: Map<Int, Int> = mapOf()) =
            day(*dealt, executed = executed, votes = votes).players.getWinnerRoleSection()
        // No werewolf is dealt and nobody is executed, so the citizens are expected to win.
        assertEquals(RoleSection.CITIZEN, winner(CITIZEN, DIVINER, MADMAN))
        assertEquals(RoleSection.WEREWOLF, winner(WEREWOLF, DIVINER, CITIZEN))
        // Votes are recorded but nobody is executed; with a serial killer in play, the serial
        // killer's side is expected to win.
        assertEquals(RoleSection.SERIAL_KILLER, winner(WEREWOLF, SERIAL_KILLER, CITIZEN, DIVINER, votes = mapOf(0 to 1, 2 to 3)))
        // Both the werewolf and the teruteru are executed, and the teruteru's side is still
        // expected to win.
        assertEquals(RoleSection.TERUTERU, winner(WEREWOLF, TERUTERU, CITIZEN, executed = listOf(0, 1)))
        // Executing Little Red Riding Hood alone gives the win to the werewolves.
        assertEquals(RoleSection.WEREWOLF, winner(WEREWOLF, LITTLE_RED_RIDING_HOOD, CITIZEN, executed = listOf(1)))
        assertEquals(RoleSection.CITIZEN, winner(WEREWOLF, MADMAN, CITIZEN, executed = listOf(0)))
        assertEquals(RoleSection.WEREWOLF, winner(WEREWOLF, MADMAN, CITIZEN, executed = listOf(1)))
        // No werewolf is dealt and the citizen is executed. With the martyr setting off, the
        // werewolf side wins; with it on, two lines down, the citizens win.
        assertEquals(RoleSection.WEREWOLF, winner(MADMAN, DIVINER, CITIZEN, executed = listOf(2)))
        martyr(true)
        assertEquals(RoleSection.CITIZEN, winner(MADMAN, DIVINER, CITIZEN, executed = listOf(2)))
    }

    @Test
    fun scoreAddedPerPlayer() {
        // Reads the added score for each player order from 0 up to playerCount, so list index i is
        // player i.
        fun scores(d: DayGame) = (0 until d.players.playerCount).map { d.players.getPlayerAddScore(it) }
        // Worked case: the citizen is executed, so the werewolf and the madman each gain 3 and the
        // citizen gains 0.
        assertEquals(listOf(3, 3, 0), scores(day(WEREWOLF, MADMAN, CITIZEN, executed = listOf(2))))
        assertEquals(listOf(0, 2, 2), scores(day(WEREWOLF, DIVINER, CITIZEN, executed = listOf(0))))
        assertEquals(listOf(0, 2, 0), scores(day(WEREWOLF, TERUTERU, CITIZEN, executed = listOf(1))))
        // When the werewolf and Little Red Riding Hood are both executed, only the werewolf gains
        // a point.
        assertEquals(listOf(1, 0, 0), scores(day(WEREWOLF, LITTLE_RED_RIDING_HOOD, CITIZEN, executed = listOf(0, 1))))
        assertEquals(listOf(0, 0, 0), scores(day(MADMAN, DIVINER, CITIZEN, executed = listOf(2))))
        martyr(true)
        // With the martyr setting on, only the executed citizen gains 2; on the next line nobody
        // is executed and all three gain 2.
        assertEquals(listOf(0, 0, 2), scores(day(MADMAN, DIVINER, CITIZEN, executed = listOf(2))))
        assertEquals(listOf(2, 2, 2), scores(day(MADMAN, DIVINER, CITIZEN)))
    }

    @Test
    fun mostVotedAreExecutedWithTheMayorCountingTwice() {
        // Runs the execution step on the recorded votes, then reads each player's isAlive flag in
        // player order.
        fun alive(d: DayGame) = runBlocking { d.players.setExecutedPlayers() }.let { (0 until d.players.playerCount).map { d.players.getPlayer(it)!!.isAlive } }
        // Worked case: the mayor (player 0) votes for player 1, which counts as 2, and player 1
        // votes for player 2, which counts as 1, so only player 1 dies.
        assertEquals(listOf(true, false, true), alive(day(VILLAGE_MAYOR, WEREWOLF, CITIZEN, votes = mapOf(0 to 1, 1 to 2))))
        // Players 2 and 0 tie with one vote each, and both are executed.
        assertEquals(listOf(false, true, false, true), alive(day(WEREWOLF, CITIZEN, DIVINER, CITIZEN, votes = mapOf(0 to 2, 1 to 0))))
        // When every player gets exactly one vote, nobody dies.
        assertEquals(listOf(true, true, true), alive(day(WEREWOLF, CITIZEN, DIVINER, votes = mapOf(0 to 1, 1 to 2, 2 to 0))))
    }

    @Test
    fun immediateExecutionAllowsAtMostHalfThePlayers() {
        var alerts = 0
        val listener = object : ImmediateExecuteListAdapter.AlertCheckListener { override fun alertCheckPlayer() { alerts++ } }
        // With five players, two boxes may be checked. The third check returns false and is left
        // out of selectedPlayers.
        val five = ImmediateExecuteListAdapter(RuntimeEnvironment.getApplication(), DayGame(WEREWOLF, CITIZEN, DIVINER, CITIZEN, CITIZEN).players, listener)
        assertTrue(five.onClickCheckBox(0, true) && five.onClickCheckBox(1, true))
        assertFalse(five.onClickCheckBox(2, true))
        assertEquals(listOf(true, true, false, false, false), five.selectedPlayers)
        assertEquals(1, alerts)
        // Unchecking player 1 frees a slot, so checking player 2 then succeeds.
        assertTrue(five.onClickCheckBox(1, false) && five.onClickCheckBox(2, true))
        // With three players only one check is allowed, and the refused second check raises the
        // alert count to 2.
        val three = ImmediateExecuteListAdapter(RuntimeEnvironment.getApplication(), DayGame(WEREWOLF, CITIZEN, DIVINER).players, listener)
        assertTrue(three.onClickCheckBox(0, true))
        assertFalse(three.onClickCheckBox(1, true))
        assertEquals(2, alerts)
    }

    @Test
    fun discussionTimerStepsByMinutesAndStopsAtZero() {
        val shown = mutableListOf<String>()
        var stops = 0
        val events = object : DiscussionTimer.EventTimerListener {
            override fun onStartTimer() {}
            override fun onStopTimer() { stops++ }
        }
        // Records each update as minutes:seconds, so the whole sequence of shown values can be
        // compared.
        val timer = DiscussionTimer(events, object : DiscussionTimer.IntervalListener {
            override fun onUpdateTime(minutes: String, seconds: String) { shown += "$minutes:$seconds" }
        })
        timer.startTimer()
        timer.plusMinute()
        idle(Duration.ofSeconds(2))
        timer.minusMinute()
        // plusMinute shows 04:00, two idle seconds tick down to 03:58, and minusMinute then takes
        // a whole minute off the remaining time.
        assertEquals(listOf("04:00", "03:59", "03:58", "02:58"), shown)
        // Three more minutes off would go below zero. The last step shows 00:00 instead and stops
        // the timer, once.
        repeat(3) { timer.minusMinute() }
        assertEquals(listOf("01:58", "00:58", "00:00"), shown.takeLast(3))
        assertEquals(1, stops)
        // After the stop, idling adds no further ticks.
        idle(Duration.ofSeconds(5))
        assertEquals("00:00", shown.last())
        // plusMinute at zero shows 01:00 and counting starts again, as the 00:59 after one second
        // shows.
        timer.plusMinute()
        idle(Duration.ofSeconds(1))
        assertEquals(listOf("01:00", "00:59"), shown.takeLast(2))
    }
}
