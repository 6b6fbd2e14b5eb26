/*
 * Plays the day half of a game through real activities under Robolectric: discussion, vote,
 * immediate execution, judgement, result and the pause menu. DayGame saves a game whose players
 * hold the given roles. The tests then build activities, click views, answer MaterialDialogs and
 * advance the main looper with idle so timers and posted work run. Private fields of
 * BaseGameActivity are read by reflection to check the sound pool and the background music. follow
 * checks which activity was started next and builds it from that intent.
 */
package com.jalrera.onenightwerewolf

import android.app.Activity
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.AdapterView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalrera.onenightwerewolf.model.MediaPlayerManager
import com.jalrera.onenightwerewolf.model.SoundPoolManager
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds.*
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.afollestad.materialdialogs.list.getListAdapter
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Date
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** A saved game whose players were dealt [dealt]; the game's roles gain any dealt ability role. */
class DayGame(vararg dealt: RoleConstIds) {
    val realm: Realm = Realm.getDefaultInstance()
    val app = RuntimeEnvironment.getApplication()
    val game = GameManager(realm)
    val players = PlayerManagerOperator(realm, app)
    val roles = RoleManager(realm, app)

    init {
        runBlocking {
            game.addGame(players, roles)
            // Adds a player and a citizen together until there is one player per dealt role, so
            // the player and role counts grow in step.
            while (players.playerCount < dealt.size) { players.addPlayer(); roles.addRole(CITIZEN) }
            // Adds an ability role only for dealt roles the game lacks, so every dealt role exists
            // in the game.
            dealt.filter { roles.getRoleCount(it) == 0 }.forEach { roles.addAbilityRole(it) }
            dealt.forEachIndexed { i, r -> players.setPlayerRole(i, r) }
            players.resetPlayer(false)
        }
    }
}

/**
 * Runs the main-looper tasks due within d of simulated time. The default of zero runs only what is
 * already due.
 */
private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

/**
 * A non-null lookup: a missing view throws and fails the test at that point.
 */
private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

/** Clicks the button of the latest material dialog and lets posted work run. */
private fun answer(which: WhichButton = WhichButton.POSITIVE): MaterialDialog {
    // The cast fails unless the latest dialog is a MaterialDialog.
    val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
    dialog.getActionButton(which).performClick()
    idle()
    return dialog
}

/** The row view at [position] of the activity's list [listId], built by its adapter. */
private fun Activity.row(listId: Int, position: Int): View {
    val list = view<AdapterView<*>>(listId)
    // Builds the row apart from the list with no recycled view, so clicks on it reach whatever
    // listener the adapter binds, without a layout pass.
    return list.adapter.getView(position, null, list)
}

/** The private [name] field of [owner], declared by [cls]. */
private fun field(owner: Any?, cls: Class<*>, name: String): Any? = cls.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/**
 * Reaches the SoundPool through the soundPoolManager field of BaseGameActivity. getDeclaredField
 * only finds fields declared by the class given, not by its subclasses.
 */
private fun soundPool(activity: Activity) =
    field(field(activity, BaseGameActivity::class.java, "soundPoolManager"), SoundPoolManager::class.java, "soundPool") as SoundPool

private fun bgm(activity: Activity) =
    field(field(activity, BaseGameActivity::class.java, "mediaPlayerManager"), MediaPlayerManager::class.java, "mediaPlayer") as MediaPlayer

/** Every text shown in the latest dialog. */
private fun dialogText(): String {
    // Collects the text of every TextView under the dialog, depth first.
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }
    return texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("|")
}

/**
 * Fails unless the last started activity is cls, then builds that activity from the same intent
 * and runs pending looper work.
 */
private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

@RunWith(RobolectricTestRunner::class)
class DayJobsTest {
    /**
     * Gives every MediaPlayer source a one-hour length and no preparation delay, so the background
     * music can start and keep playing through the timers.
     */
    @Before
    fun mediaInfo() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }

    @Test
    fun discussionTimerCountsDownThenOpensVote() {
        DayGame(WEREWOLF, CITIZEN, DIVINER)
        val morning = Robolectric.buildActivity(MorningActivity::class.java).setup().get()
        idle()
        // Starting the discussion shows 03:00 and plays the background music.
        morning.view<View>(R.id.fragment_morning_start_disucussion_button).performClick()
        idle()
        val time = morning.view<TextView>(R.id.fragment_discussion_time_text)
        assertEquals("03:00", time.text.toString())
        assertTrue(bgm(morning).isPlaying)
        // One simulated second later the timer reads 02:59.
        idle(Duration.ofSeconds(1))
        assertEquals("02:59", time.text.toString())
        // Plus adds a minute and each minus removes one, so 02:59 becomes 03:59 and then 01:59.
        morning.view<View>(R.id.fragment_discussion_time_plus_button).performClick()
        assertEquals("03:59", time.text.toString())
        morning.view<View>(R.id.fragment_discussion_time_minus_button).performClick()
        morning.view<View>(R.id.fragment_discussion_time_minus_button).performClick()
        assertEquals("01:59", time.text.toString())
        // The grid holds one cell per role of the game, five here.
        assertEquals(5, morning.view<AdapterView<*>>(R.id.fragment_role_grid_view).adapter.count)

        // Three more minutes run the 01:59 timer down and leave it at 00:00.
        idle(Duration.ofMinutes(3))
        assertEquals("00:00", time.text.toString())
        // Marking the end sound as loaded lets the shadow pool record whether it was played.
        shadowOf(soundPool(morning)).notifyResourceLoaded(R.raw.discussion_end, true)
        assertTrue(shadowOf(soundPool(morning)).wasResourcePlayed(R.raw.discussion_end))

        morning.view<View>(R.id.fragment_discussion_finish_button).performClick()
        follow(morning, VoteActivity::class.java)
    }

    @Test
    fun voteCountsTheMayorTwiceAndExecutesTheMostVoted() {
        val day = DayGame(WEREWOLF, VILLAGE_MAYOR, CITIZEN, DIVINER)
        // confirmOrder is set to 2 before the vote screen opens. Opening it moves the phase to
        // DISCUSSION_FINISHED and the order back to 0.
        day.realm.executeTransaction { day.game.nowGame()!!.confirmOrder = 2 }
        val vote = Robolectric.buildActivity(VoteActivity::class.java).setup().get()
        idle()
        assertEquals(Game.PhasePoint.DISCUSSION_FINISHED, day.game.gamePhase)
        assertEquals(0, day.game.gameConfirmOrder)
        vote.view<View>(R.id.fragment_discussion_finished_vote_button).performClick()
        idle()
        // Player 0 votes for 1, the mayor for 0, player 2 for 1, player 3 for nobody (row 4).
        listOf(1, 0, 1, 4).forEachIndexed { voter, choice ->
            assertEquals(day.players.getPlayerName(voter), vote.view<TextView>(R.id.fragment_player_vote_enter_player_name).text.toString())
            vote.view<View>(R.id.fragment_player_vote_enter_confirm_button).performClick()
            answer()
            // A voter's own row has no vote button.
            assertNull(vote.row(R.id.fragment_vote_list_view, voter).findViewById<View?>(R.id.cell_vote_player_vote_button))
            // Row 4, after the four players, is the no-vote row.
            vote.row(R.id.fragment_vote_list_view, choice).find<View>(R.id.cell_vote_player_vote_button).performClick()
            answer()
        }
        follow(vote, JudgementActivity::class.java)
        // Tally: player 1 gets two votes from players 0 and 2, and player 0 gets the mayor's vote
        // counted twice. The tie executes both, and players 2 and 3 live.
        assertEquals(listOf(false, false, true, true), (0..3).map { day.players.getPlayer(it)!!.isAlive })
    }

    @Test
    fun immediateExecutionTicksAtMostHalfThenJudges() {
        val day = DayGame(WEREWOLF, VILLAGE_MAYOR, CITIZEN, DIVINER, CITIZEN)
        val vote = Robolectric.buildActivity(VoteActivity::class.java).setup().get()
        idle()
        // The first dialog asks to confirm immediate execution.
        vote.view<View>(R.id.fragment_discussion_finished_immediate_execute_button).performClick()
        idle()
        assertTrue(dialogText().contains(vote.getString(R.string.CONFIRM_IMMEDIATE_EXECUTE_TITLE)))
        answer()
        val list = R.id.fragment_immediate_execute_list_view
        fun button(row: Int) = vote.row(list, row).find<View>(R.id.cell_single_button)
        // With five players, rows 0 to 4 are players, row 5 confirms the choice and row 6 declares
        // peace. Confirming with nothing ticked only asks to select players.
        button(5).performClick()
        assertTrue(dialogText().contains(vote.getString(R.string.SELECT_EXECUTED_PLAYERS)))
        answer()
        // Players 0 and 2 are ticked. A third tick is refused with a dialog and left unchecked, so
        // two of five, half rounded down, is the limit.
        listOf(0, 2).forEach { vote.row(list, it).find<CheckBox>(R.id.cell_immediate_execute_checkbox).performClick() }
        assertTrue(vote.row(list, 0).find<CheckBox>(R.id.cell_immediate_execute_checkbox).isChecked)
        val third = vote.row(list, 3).find<CheckBox>(R.id.cell_immediate_execute_checkbox)
        third.performClick()
        assertTrue(dialogText().contains(vote.getString(R.string.CAN_NOT_SELECT_EXECUTE_PLAYER)))
        assertFalse(third.isChecked)
        answer()
        // Declining the peace question stays on the list.
        button(6).performClick()
        assertTrue(dialogText().contains(vote.getString(R.string.IS_THIS_VILLAGE_PEACEFUL)))
        answer(WhichButton.NEGATIVE)
        // Confirming now names the ticked players, and judgement follows with players 0 and 2
        // executed.
        button(5).performClick()
        assertTrue(dialogText().contains(day.players.getPlayerName(2)))
        answer()
        follow(vote, JudgementActivity::class.java)
        assertEquals(listOf(false, true, false, true, true), (0..4).map { day.players.getPlayer(it)!!.isAlive })
    }

    @Test
    fun judgementThenHunterThenRedHoodThenResult() {
        val day = DayGame(WEREWOLF, HUNTER, LITTLE_RED_RIDING_HOOD, CITIZEN)
        // Player 1, the hunter, is executed before judgement opens.
        runBlocking { day.players.setExecutedPlayer(1) }
        val judgement = Robolectric.buildActivity(JudgementActivity::class.java).setup().get()
        idle(Duration.ofMillis(100))
        val recycler = judgement.view<RecyclerView>(R.id.fragment_judgement_recycler_view)
        // Only the executed player is listed.
        assertEquals(1, recycler.adapter!!.itemCount)
        // Pressing judgement shows the executing image and plays the judgement sound after its
        // resource loads.
        judgement.view<View>(R.id.fragment_judgement_button).performClick()
        idle(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, recycler.getChildAt(0).find<View>(R.id.cell_judgement_executing_image).visibility)
        shadowOf(soundPool(judgement)).notifyResourceLoaded(R.raw.judgement, true)
        assertTrue(shadowOf(soundPool(judgement)).wasResourcePlayed(R.raw.judgement))

        // Two seconds of looper time pass the pause before the hunter picks. Row 1 of the hunter
        // list is player 0.
        idle(Duration.ofSeconds(2))
        // The hunter takes the werewolf (list row 1: the description comes first).
        judgement.row(R.id.fragment_hunter_execute_list_view, 1).find<View>(R.id.cell_hunter_execute_button).performClick()
        assertTrue(dialogText().contains(day.players.getPlayerName(0)))
        answer()
        // Three more seconds let the hunter's execution go through, and the werewolf at 0 dies.
        idle(Duration.ofSeconds(3))
        assertFalse(day.players.getPlayer(0)!!.isAlive)
        // The village would win, so the werewolves guess red riding hood (row 3) and hit her.
        judgement.row(R.id.fragment_little_red_riding_hood_execute_list_view, 3).find<View>(R.id.cell_little_red_riding_hood_execute_button).performClick()
        // Red riding hood dies, so the werewolves win, and only player 0 scores a point.
        answer()
        assertFalse(day.players.getPlayer(2)!!.isAlive)
        assertEquals(RoleSection.WEREWOLF, day.players.getWinnerRoleSection())
        assertEquals(listOf(1, 0, 0, 0), (0..3).map { day.players.getPlayerScore(it) })
        follow(judgement, GameResultActivity::class.java)
    }

    @Test
    fun leavingDuringAJudgementPauseCancelsOrDefersTheNextStep() {
        val day = DayGame(WEREWOLF, HUNTER, CITIZEN)
        runBlocking { day.players.setExecutedPlayer(1) }
        // Closed during the pause: nothing more happens.
        val closed = Robolectric.buildActivity(JudgementActivity::class.java).setup()
        idle()
        closed.get().view<View>(R.id.fragment_judgement_button).performClick()
        // The activity is destroyed during the pause, and the two seconds that follow have to run
        // without failing.
        closed.pause().stop().destroy()
        idle(Duration.ofSeconds(2))

        // Left for another app during the pause: the hunter's turn comes on return.
        val controller = Robolectric.buildActivity(JudgementActivity::class.java).setup()
        val judgement = controller.get()
        idle()
        judgement.view<View>(R.id.fragment_judgement_button).performClick()
        // Stopped during the pause and restarted after it, the activity offers the hunter's list
        // on return.
        controller.pause().stop()
        idle(Duration.ofSeconds(2))
        controller.restart().resume()
        idle()
        // The hunter confirms a pick, then goes back before the pause ends: nobody is executed.
        judgement.row(R.id.fragment_hunter_execute_list_view, 1).find<View>(R.id.cell_hunter_execute_button).performClick()
        answer()
        // Going back before the three seconds pass leaves player 0 alive and starts no activity.
        judgement.onBackPressedDispatcher.onBackPressed()
        idle(Duration.ofSeconds(3))
        assertTrue(day.players.getPlayer(0)!!.isAlive)
        assertNull(shadowOf(judgement).nextStartedActivity)
    }

    @Test
    fun dayScreensMadeAgainGoOnWhereTheyWere() {
        val day = DayGame(WEREWOLF, CITIZEN, DIVINER)
        // The discussion, with its role grid, is made again (e.g. the phone is turned).
        val morning = Robolectric.buildActivity(MorningActivity::class.java).setup()
        idle()
        morning.get().view<View>(R.id.fragment_morning_start_disucussion_button).performClick()
        idle()
        // The morning activity is rebuilt during the discussion and has to come back without
        // failing.
        morning.recreate()
        idle()

        val controller = Robolectric.buildActivity(VoteActivity::class.java).setup()
        var vote = controller.get()
        idle()
        vote.view<View>(R.id.fragment_discussion_finished_vote_button).performClick()
        idle()
        // Player 0 confirms and votes for player 1.
        vote.view<View>(R.id.fragment_player_vote_enter_confirm_button).performClick()
        answer()
        vote.row(R.id.fragment_vote_list_view, 1).find<View>(R.id.cell_vote_player_vote_button).performClick()
        answer()
        // Back on the vote list, each player and peace are listed once.
        vote.onBackPressedDispatcher.onBackPressed()
        idle()
        // Four rows: three players plus the no-vote row.
        assertEquals(4, vote.view<AdapterView<*>>(R.id.fragment_vote_list_view).adapter.count)
        // Made again, the vote goes on with the second voter.
        vote = controller.recreate().get()
        idle()
        assertEquals(1, day.game.gameConfirmOrder)
        assertEquals(4, vote.view<AdapterView<*>>(R.id.fragment_vote_list_view).adapter.count)
        assertEquals(1, day.players.getPlayer(0)!!.votePlayerOrder)
    }

    @Test
    fun resultShowsEachPlayerThenScoresAndNextSteps() {
        val day = DayGame(WEREWOLF, VILLAGE_MAYOR, PHANTOM_CHIEF, CITIZEN)
        runBlocking {
            // The chief at 2 takes the werewolf card from player 0, player 1 (the mayor) votes for
            // 2, and 2 is executed. The werewolf card is executed, so the village wins.
            day.players.setExchangedRoleId(2, 0)
            day.players.votePlayer(1, 2)
            day.players.setExecutedPlayer(2)
        }
        day.realm.executeTransaction {
            // Player 3 received bread from 0 and a notice from 1, and was visited by 0, shown
            // below as Player1.
            day.game.nowGame()!!.players[3]!!.apply { receivedBreadPlayerOrder = 0; receivedNoticePlayerOrder = 1; visitedMobUnclePlayerOrder = 0 }
        }
        // Opening the result screen raises the launch counter in android_rate_pref_file from 2 to
        // 3.
        val ratePrefs = day.app.getSharedPreferences("android_rate_pref_file", 0)
        ratePrefs.edit().putInt("android_rate_launch_times", 2).commit()
        val controller = Robolectric.buildActivity(GameResultActivity::class.java).setup()
        val result = controller.get()
        idle()
        assertEquals(3, ratePrefs.getInt("android_rate_launch_times", 0))
        assertEquals("Village team", result.view<TextView>(R.id.fragment_game_result_win_team_text).text.toString())
        assertNotNull(result.view<ImageView>(R.id.activity_game_result_bg).drawable)
        shadowOf(soundPool(result)).notifyResourceLoaded(R.raw.win_citizen, true)
        assertTrue(shadowOf(soundPool(result)).wasResourcePlayed(R.raw.win_citizen))
        // Back from another app, the win sound plays again, on a pool that was not released.
        val released = soundPool(result)
        controller.pause().resume()
        assertNotSame(released, soundPool(result))
        shadowOf(soundPool(result)).notifyResourceLoaded(R.raw.win_citizen, true)
        assertTrue(shadowOf(soundPool(result)).wasResourcePlayed(R.raw.win_citizen))

        val list = R.id.fragment_game_result_recycler_view
        fun shown(row: Int, id: Int) = result.row(list, row).find<View>(id).visibility == View.VISIBLE
        fun text(row: Int, id: Int) = result.row(list, row).find<TextView>(id).text.toString()
        // Player 2 lost because it held the werewolf card when executed, and the other three win
        // with the village.
        assertEquals(listOf(true, true, false, true), (0..3).map { shown(it, R.id.cell_game_result_player_win_image) })
        assertEquals(listOf(false, false, true, false), (0..3).map { shown(it, R.id.cell_game_result_player_executed_image) })
        // The role cell shows the dealt role, then the card held at the end.
        assertEquals("Phantom Thief => Werewolf", text(2, R.id.cell_game_result_player_role))
        // The mayor's vote counts twice, so the voted name appears twice.
        assertEquals("Player3 Player3", text(1, R.id.cell_game_result_player_vote))
        assertTrue(shown(3, R.id.cell_game_result_player_bread) && shown(3, R.id.cell_game_result_player_notice))
        assertEquals("Visited by Player1.", text(3, R.id.cell_game_result_player_extra_info).trim())

        // Row 4, after the four players, opens the scores, and an alert dialog opens too.
        result.row(list, 4).find<View>(R.id.cell_single_button).performClick()
        idle()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        val scores = R.id.fragment_score_list_view
        // Player 0's score reads 0pt (+2pt).
        assertEquals("0pt (+2pt)", result.row(scores, 0).find<TextView>(R.id.cell_score_player_point).text.toString())
        // Each of the two ad views logs one banner load.
        assertEquals(listOf("banner load fragment_game_result_ad_view", "banner load fragment_score_ad_view"),
            org.robolectric.shadows.ShadowLog.getLogsForTag("AdView").map { it.msg })
        fun button(row: Int) = result.row(scores, row).find<View>(R.id.cell_single_button)
        // In the score list, row 6 offers an introduction, row 5 goes back to player ready and row
        // 4 starts a new game.
        button(6).performClick()
        assertTrue(dialogText().contains(result.getString(R.string.SELECT_INTRODUCE)))
        button(5).performClick()
        assertEquals(PlayerReadyActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        button(4).performClick()
        follow(result, GameStartActivity::class.java)
        assertEquals(4, day.players.playerCount)
        // The new game keeps four players, each dealt a role and alive.
        assertTrue((0..3).all { day.players.getPlayerRoleId(it) != null && day.players.getPlayer(it)!!.isAlive })

        // After DIVINER is added as an ability role with the current date, a new result screen's
        // score list has six rows.
        day.roles.addAbilityRole(DIVINER, Date())
        val trial = Robolectric.buildActivity(GameResultActivity::class.java).setup().get()
        idle()
        trial.row(list, 4).find<View>(R.id.cell_single_button).performClick()
        idle()
        assertEquals(6, trial.view<AdapterView<*>>(scores).adapter.count)
    }

    @Test
    fun pauseMenuLeadsToPlayerReadyOrTitle() {
        DayGame(WEREWOLF, CITIZEN, DIVINER)
        val vote = Robolectric.buildActivity(VoteActivity::class.java).setup().get()
        idle()
        // Pause menu item 0 leads to player ready and item 1 to the title, each after a
        // confirmation dialog.
        listOf(PlayerReadyActivity::class.java, TitleActivity::class.java).forEachIndexed { i, next ->
            vote.view<View>(R.id.pause_button).performClick()
            idle()
            ((ShadowDialog.getLatestDialog() as MaterialDialog).getListAdapter() as PlainListDialogAdapter).itemClicked(i)
            answer()
            assertEquals(next.name, shadowOf(vote).nextStartedActivity.component!!.className)
        }
        // Leaving by the pause menu finishes the vote activity.
        assertTrue(vote.isFinishing)
    }
}
