/*
 * Holds helpers used by several setup tests and checks the player-count limits. startSetup opens
 * the player-ready screen through the title screen, as a user would. The text helpers collect
 * every TextView text in a view tree so dialogs can be compared. The test walks the count from 3
 * up to 10 and back down. At each end it checks the shown number, the stored player and role
 * counts, the plus and minus button states, and the role grid.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageButton
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

// Shared by the setup tests (player count, player setting, role setting, start).

/** As the app does: the title screen (which loads the remote config defaults), New game, then player ready. */
fun startSetup(): ActivityController<PlayerReadyActivity> {
    val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
    title.findViewById<View>(R.id.activity_title_newgame_button)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // nextStartedActivity hands over the intent that New game started, so the setup screen is
    // built from what the title screen sent.
    val controller = Robolectric.buildActivity(PlayerReadyActivity::class.java, shadowOf(title).nextStartedActivity).setup()
    shadowOf(Looper.getMainLooper()).idle()
    // The controller is returned only after idling, so callers find the setup screen's views in
    // place.
    return controller
}

/** The texts shown in a view tree, e.g. a dialog's message and buttons. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> listOf()
}

/**
 * The cast throws if the latest dialog is not a MaterialDialog.
 */
fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

/**
 * Reads from the window's decor view, so the title, message and buttons are all collected.
 */
fun MaterialDialog.texts() = texts(window!!.decorView)

@RunWith(RobolectricTestRunner::class)
class PlayerCountTest {
    @Test
    fun plusAndMinusKeepThreeToTenPlayersEachWithACitizen() {
        val app = RuntimeEnvironment.getApplication()
        val realm = Realm.getDefaultInstance()
        val activity = startSetup().get()
        val plus = activity.findViewById<ImageButton>(R.id.fragment_player_ready_player_plus_button)!!
        val minus = activity.findViewById<ImageButton>(R.id.fragment_player_ready_player_minus_button)!!
        val count = activity.findViewById<TextView>(R.id.fragment_player_ready_num_player_text)!!
        val grid = activity.findViewById<GridView>(R.id.fragment_role_grid_view)!!
        val players = PlayerManager(realm, app)
        val roles = RoleManager(realm, app)
        fun assertGrid() {
            // The adapter count must equal the role total, while names are compared only for the
            // children laid out, position by position.
            assertEquals(roles.allRoleCount(), grid.count)
            val shown = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.cell_role_player_name)!!.text.toString() }
            assertEquals((0 until grid.childCount).map { roles.getRoleName(it) }, shown)
        }

        // The count starts at 3, with minus disabled and tinted.
        assertEquals("3", count.text.toString())
        assertFalse(minus.isEnabled)
        assertNotNull(minus.colorFilter)
        assertGrid()

        // Seven presses reach 10, the upper limit, where plus becomes disabled and tinted.
        repeat(7) { plus.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("10", count.text.toString())
        assertEquals(10, players.playerCount)
        // There are always two more roles than players, and each added player adds one citizen, so
        // there is 1 citizen at three players and 8 at ten.
        assertEquals(12, roles.allRoleCount())
        assertEquals(8, roles.getRoleCount(Role.RoleConstIds.CITIZEN))
        assertFalse(plus.isEnabled)
        assertNotNull(plus.colorFilter)
        assertTrue(minus.isEnabled)
        assertNull(minus.colorFilter)
        assertGrid()

        // Seven presses down restore the starting state: three players, five roles, one citizen
        // and minus disabled.
        repeat(7) { minus.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("3", count.text.toString())
        assertEquals(3, players.playerCount)
        assertEquals(5, roles.allRoleCount())
        assertEquals(1, roles.getRoleCount(Role.RoleConstIds.CITIZEN))
        assertFalse(minus.isEnabled)
        assertTrue(plus.isEnabled)
        assertGrid()
    }
}
