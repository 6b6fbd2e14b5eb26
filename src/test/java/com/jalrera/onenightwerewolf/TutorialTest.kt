/*
 * Follows the tutorial button from the title screen into the tutorial and checks each text page's
 * toolbar title and description, returning with back between pages. It then reads every row of the
 * role list and expects a header before each of three teams, with roles in the index order
 * RoleConstManager gives.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tutorialOpensTextsWithTitlesAndListsRolesUnderTeamHeaders() {
        val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        title.findViewById<View>(R.id.activity_title_tutorial_button)!!.performClick()
        // Built from the intent the title screen started, so it receives whatever that intent
        // carries.
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(title).nextStartedActivity).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.activity_tutorial_tool_bar)!!
        // Idling lets the page change finish before anything is read.
        fun open(id: Int) {
            activity.findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        mapOf(
            R.id.fragment_tutorial_outline to (R.string.OUTLINE to R.string.OUTLINE_DESCRIPTION),
            R.id.fragment_tutorial_game_progress to (R.string.GAME_PROGRESS to R.string.GAME_PROGRESS_DESCRIPTION),
            R.id.fragment_tutorial_victory_condition to (R.string.VICTORY_CONDITIONS to R.string.VICTORY_CONDITION_DESCRIPTION),
        ).forEach { (button, page) ->
            assertEquals(app.getString(R.string.TUTORIAL), toolbar.title)
            open(button)
            assertEquals(app.getString(page.first), toolbar.title)
            assertEquals(app.getString(page.second),
                activity.findViewById<TextView>(R.id.fragment_tutorial_text_description_text)!!.text.toString())
            // Back returns to the menu, whose toolbar title TUTORIAL the next round checks first.
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }

        open(R.id.fragment_tutorial_about_roles)
        assertEquals(app.getString(R.string.ABOUT_ROLES), toolbar.title)
        val list = activity.findViewById<ListView>(R.id.fragment_tutorial_role_list)!!
        // Every adapter position is built; a row with neither a name nor a header image becomes
        // "?", which no expected entry matches.
        val shown = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.map {
            it.findViewById<TextView>(R.id.cell_role_tutorial_name)?.text?.toString()
                ?: if (it.findViewById<View>(R.id.view_team_header_image) != null) "header" else "?"
        }
        val roles = RoleConstManager(app)
        fun names(section: RoleSection, count: Int) = (0 until count).map {
            // The third team is listed through getOtherRoleIdByIndex; the others by index within
            // their section.
            roles.roleNameList[if (section == RoleSection.TERUTERU) roles.getOtherRoleIdByIndex(it) else roles.getRoleIdByIndex(it, section)]
        }
        // Three headers plus 5, 13 and 2 roles: 23 rows in this order.
        val expected = listOf("header") + names(RoleSection.WEREWOLF, 5) + "header" + names(RoleSection.CITIZEN, 13) +
            "header" + names(RoleSection.TERUTERU, 2)
        assertEquals(expected, shown)
        assertTrue(shown.containsAll(listOf("Werewolf", "Madman", "Diviner", "Villager", "Teruteru", "Serial Killer")))
    }
}
