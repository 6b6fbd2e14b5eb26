/*
 * Plays one whole night for three players through the real screens. Each player enters, confirms
 * their card, uses their ability and confirms the result, and then the morning screen opens. The
 * roles are fixed with decidePlayerRoleForDebug instead of a random deal. The mob uncle's visit is
 * read back to learn which player sees his notice. Views are checked by their texts, list rows are
 * built straight from each ListView's adapter, and every click is followed by draining the main
 * looper.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class NightTurnTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()
    private val players = PlayerManagerOperator(realm, app)
    private val roles = RoleManager(realm, app)
    private lateinit var activity: GameStartActivity

    // The host knows the raw sounds' media info, as a device would.
    @Before
    fun soundsArePlayable() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }

    /**
     * Runs everything posted to the main looper, so fragment changes and dialogs from a click are
     * in place before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(view: View?) { view!!.performClick(); idle() }

    private fun click(id: Int) = click(activity.findViewById<View>(id))

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * Joins every text in the tree depth-first with "|". As a member, it is used here in place of
     * the package-level texts, which returns a list.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString("|") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun rows(listId: Int): List<View> {
        val list = activity.findViewById<ListView>(listId)!!
        // The adapter makes each row fresh with no view to reuse, so every row is returned, not
        // only the ones laid out.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    }

    /** Enter as [order], answer yes, check the card, open the ability; gives the action rows. */
    private fun startTurn(order: Int, role: RoleConstIds, dialog: String?): List<View> {
        val name = players.getPlayerName(order)
        assertEquals(name, text(R.id.fragment_player_enter_player_name))
        click(R.id.fragment_player_enter_confirm_role_button)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // The confirmation dialog must name the entering player before yes is pressed.
        assertTrue(texts(confirm.view).contains(name))
        click(confirm.getActionButton(WhichButton.POSITIVE))
        assertEquals(roles.getRoleName(role), text(R.id.fragment_confirm_role_name))
        click(R.id.fragment_confirm_role_ability_action_button)
        val rows = rows(R.id.fragment_ability_action_recycler_view)
        // Row 0 is always the role's action description. For the diviner and the phantom chief,
        // row i+1 stands for player i.
        assertEquals(roles.roleConst.roleActionDescriptionList[role], texts(rows.first()))
        // The dialog is checked only when a text is expected. With null, whatever dialog came last
        // is not examined.
        if (dialog != null) assertTrue(texts((ShadowDialog.getLatestDialog() as MaterialDialog).view).contains(dialog))
        return rows
    }

    /** Checks the result text, then confirms it. */
    private fun finishTurn(expected: String) {
        val rows = rows(R.id.fragment_ability_result_list_view)
        assertTrue(rows.joinToString("|") { texts(it) }.contains(expected))
        // The last result row holds the confirm button that ends the turn.
        click(rows.last().findViewById<View>(R.id.cell_single_button))
    }

    @Test
    fun eachPlayerTakesTheirTurnThenMorningComes() {
        GameManager(realm).addGame(players, roles)
        roles.addAbilityRole(RoleConstIds.MOB_UNCLE)
        activity = Robolectric.buildActivity(GameStartActivity::class.java).setup().get()
        idle()
        // Roles sorted by id: werewolf, werewolf, diviner, phantom chief, mob uncle.
        runBlocking { players.decidePlayerRoleForDebug(listOf(2, 3, 4), roles) }
        // The uncle is player 2 and can only have visited player 0 or player 1. Whoever he visited
        // sees the ENTER_UNCLE notice with his name during their own turn.
        val visited = if (players.visitedMobUncleName(0) != null) 0 else 1
        val uncle = app.getString(R.string.ENTER_UNCLE, players.getPlayerName(2))
        click(R.id.fragment_game_start_player_enter_button)

        // The diviner looks at player 3: the mob uncle.
        var rows = startTurn(0, RoleConstIds.DIVINER, if (visited == 0) uncle else null)
        // The diviner's list has five rows, and clicking row 3 picks player 2, the mob uncle.
        assertEquals(5, rows.size)
        // His own (empty) row, recycled for another player's row, gives way to a player row.
        val actions = activity.findViewById<ListView>(R.id.fragment_ability_action_recycler_view)!!
        // Handing row 1 (the diviner's own, empty row) to the adapter as the view to reuse for
        // position 2 must still give player 1's name.
        assertTrue(texts(actions.adapter.getView(2, rows[1], actions)).contains(players.getPlayerName(1)))
        click(rows[3].findViewById<View>(R.id.cell_ability_action_player_button))
        finishTurn(players.getPlayerName(2) + "|" + roles.getRoleName(RoleConstIds.MOB_UNCLE))

        // The phantom chief takes player 1's card.
        rows = startTurn(1, RoleConstIds.PHANTOM_CHIEF, if (visited == 1) uncle else null)
        click(rows[1].findViewById<View>(R.id.cell_ability_action_player_button))
        finishTurn(app.getString(R.string.ROLE_ABILITY_RESULT_PHANTOM_CHIEF, players.getPlayerName(0), roles.getRoleName(RoleConstIds.DIVINER)))
        // After the phantom chief's turn, the cards of players 0 and 1 are exchanged.
        assertEquals(RoleConstIds.DIVINER, players.getPlayerRoleId(1, true))
        assertEquals(RoleConstIds.PHANTOM_CHIEF, players.getPlayerRoleId(0, true))

        // The mob uncle has only the extra row and sees whom he visited.
        rows = startTurn(2, RoleConstIds.MOB_UNCLE, null)
        // The mob uncle's list holds only the description and one button row.
        assertEquals(2, rows.size)
        click(rows[1].findViewById<View>(R.id.cell_single_button))
        finishTurn(app.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_MOB_UNCLE, players.getPlayerName(visited)))

        // After the last player's turn, the night screen launches the morning screen and finishes.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MorningActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        Robolectric.buildActivity(MorningActivity::class.java, next).setup()
        idle()
        // Building the morning screen moves the stored phase to MORNING.
        assertEquals(Game.PhasePoint.MORNING, GameManager(realm).gamePhase)
    }
}
