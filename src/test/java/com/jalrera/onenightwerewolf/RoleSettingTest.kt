/*
 * Exercises the role-setting list opened from the ready screen: row order and headers, plus and
 * minus rules, the share gate, a refused purchase, a rewarded trial, the leave check and the next
 * visit. A button is found by scrolling the ListView until the role's row is on screen, and each
 * count is read back from RoleManager on the default Realm. Dialogs are answered with their
 * positive button. The steps run in order, so every count assumes the steps before it.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalrera.onenightwerewolf.fragment.PlayerReadyFragment
import com.jalrera.onenightwerewolf.fragment.RoleSettingFragment
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoleSettingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun roleSettingSwapsLimitsBuysAndTriesRoles() {
        val realm = Realm.getDefaultInstance()
        val controller = startSetup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.fragment_player_ready_role_setting_button)!!.performClick()
        looper.idle()
        val list = activity.findViewById<ListView>(R.id.fragment_role_setting_list)!!
        val roles = RoleManager(realm, app)
        // Labels come from fresh adapter views rather than on-screen children, and a row without a
        // role-name view gives null.
        val rowNames = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.cell_role_setting_role_name)?.text?.toString()
        }
        // Werewolf team, village team, then Teruteru and the serial killer, each under a header.
        val header: String? = null
        // The first seven rows are a header, five werewolf-team roles and the next header.
        assertEquals(listOf(header) + listOf(RoleConstIds.WEREWOLF, RoleConstIds.MADMAN, RoleConstIds.BIG_WEREWOLF,
            RoleConstIds.WEREWOLF_PHANTOM_THIEF, RoleConstIds.INFECTOR).map { roles.getRoleName(it) } + header,
            rowNames.take(7))
        assertEquals(listOf(header, roles.getRoleName(RoleConstIds.TERUTERU), roles.getRoleName(RoleConstIds.SERIAL_KILLER)), rowNames.takeLast(3))
        // Ten rows are checked at the ends (seven at the top, three at the bottom), so the list
        // has 23 rows, 13 of them between.
        assertEquals(13, rowNames.size - 10)

        fun row(id: RoleConstIds): View {
            // The row's adapter position is found by the role's display name.
            val p = rowNames.indexOf(roles.getRoleName(id))
            // The list scrolls half its height at a time toward p until p is between the first and
            // last visible positions.
            while (p !in list.firstVisiblePosition..list.lastVisiblePosition) {
                list.scrollListBy(if (p < list.firstVisiblePosition) -list.height / 2 else list.height / 2)
                looper.idle()
            }
            // ListView reuses its children, so the child index is the adapter position minus the
            // first visible position.
            return list.getChildAt(p - list.firstVisiblePosition)
        }
        fun button(id: RoleConstIds, button: Int) = row(id).findViewById<View>(button)!!
        // Idling after the click lets any dialog or list refresh posted by the click run.
        fun click(id: RoleConstIds, button: Int) { button(id, button).performClick(); looper.idle() }
        fun count(id: RoleConstIds) = roles.getRoleCount(id)
        fun yes() { latestDialog().getActionButton(WhichButton.POSITIVE).performClick(); looper.idle() }

        // An ability role swaps with a citizen.
        click(RoleConstIds.DIVINER, R.id.cell_role_setting_minus_button)
        assertEquals(listOf(0, 2), listOf(count(RoleConstIds.DIVINER), count(RoleConstIds.CITIZEN)))
        click(RoleConstIds.DIVINER, R.id.cell_role_setting_plus_button)
        assertEquals(listOf(1, 1), listOf(count(RoleConstIds.DIVINER), count(RoleConstIds.CITIZEN)))
        // A unique role stops at one; the last werewolf stays.
        assertFalse(button(RoleConstIds.PHANTOM_CHIEF, R.id.cell_role_setting_plus_button).isEnabled)
        // Going from two werewolves to one adds a citizen, so citizens go from 1 to 2.
        click(RoleConstIds.WEREWOLF, R.id.cell_role_setting_minus_button)
        assertFalse(button(RoleConstIds.WEREWOLF, R.id.cell_role_setting_minus_button).isEnabled)
        // performClick runs the listener even on a disabled view, so this checks that the handler
        // itself keeps the last werewolf.
        click(RoleConstIds.WEREWOLF, R.id.cell_role_setting_minus_button)
        assertEquals(listOf(1, 2), listOf(count(RoleConstIds.WEREWOLF), count(RoleConstIds.CITIZEN)))

        // Teruteru asks for a share first.
        click(RoleConstIds.TERUTERU, R.id.cell_role_setting_plus_button)
        assertTrue(latestDialog().texts().contains(app.getString(R.string.PLEASE_SHARE_MESSAGE_FOR_TERUTERU)))
        yes()
        // Accepting the first dialog leads to a second one, and the role is still not added.
        assertTrue(latestDialog().texts().contains(app.getString(R.string.SELECT_INTRODUCE)))
        assertEquals(0, count(RoleConstIds.TERUTERU))
        // With didShare set in the default preferences, the next plus goes straight through.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("didShare", true).commit()
        click(RoleConstIds.TERUTERU, R.id.cell_role_setting_plus_button)
        // Teruteru takes a citizen's place, so citizens go from 2 to 1.
        assertEquals(listOf(1, 1), listOf(count(RoleConstIds.TERUTERU), count(RoleConstIds.CITIZEN)))

        // A paid role: the purchase is refused by the billing stand-in and reported; it stays locked.
        assertEquals(View.VISIBLE, button(RoleConstIds.MADMAN, R.id.cell_role_setting_purchase_view).visibility)
        click(RoleConstIds.MADMAN, R.id.cell_role_setting_purchase_button)
        yes()
        assertTrue(latestDialog().texts().contains(app.getString(R.string.PURCHASE_SERVER_UNAVAILAIVBLE)))
        assertEquals(View.VISIBLE, button(RoleConstIds.MADMAN, R.id.cell_role_setting_purchase_view).visibility)
        assertEquals(0, count(RoleConstIds.MADMAN))

        // Trying a role: a rewarded ad, then its plus button; adding it stamps the trial date.
        assertEquals(View.VISIBLE, button(RoleConstIds.INFECTOR, R.id.cell_role_setting_try_role_button).visibility)
        click(RoleConstIds.INFECTOR, R.id.cell_role_setting_try_role_button)
        assertTrue(latestDialog().texts().contains(app.getString(R.string.TRY_ROLE_AFTER_WATCH_MOVIE, roles.getRoleName(RoleConstIds.INFECTOR), 3)))
        yes()
        // After the ad, the infector's purchase view is INVISIBLE and the madman's try button is
        // gone.
        assertEquals(View.INVISIBLE, button(RoleConstIds.INFECTOR, R.id.cell_role_setting_purchase_view).visibility)
        assertEquals(View.GONE, button(RoleConstIds.MADMAN, R.id.cell_role_setting_try_role_button).visibility)
        // Removing these three roles adds three citizens, 1 to 4, and the three werewolf clicks
        // below use three of them: werewolves 1 to 4, citizens back to 1.
        for (id in listOf(RoleConstIds.DIVINER, RoleConstIds.PHANTOM_CHIEF, RoleConstIds.TERUTERU)) click(id, R.id.cell_role_setting_minus_button)
        repeat(3) { click(RoleConstIds.WEREWOLF, R.id.cell_role_setting_plus_button) }
        // At four werewolves the plus is disabled, yet the infector can still take the last
        // citizen.
        assertFalse(button(RoleConstIds.WEREWOLF, R.id.cell_role_setting_plus_button).isEnabled)
        click(RoleConstIds.INFECTOR, R.id.cell_role_setting_plus_button)
        assertEquals(listOf(4, 1, 0), listOf(count(RoleConstIds.WEREWOLF), count(RoleConstIds.INFECTOR), count(RoleConstIds.CITIZEN)))
        assertNotNull(roles.getFirstAbilityRole(RoleConstIds.INFECTOR)!!.trialExpireDate)

        // Too many werewolves: leaving is refused with the toast.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        looper.idle()
        assertEquals(app.getString(R.string.ROLE_WEREWOLF_TOO_MANY_MESSAGE), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_player_ready_container) is RoleSettingFragment)
        // With one werewolf fewer, leaving is allowed and the ready fragment is back in the
        // container.
        click(RoleConstIds.WEREWOLF, R.id.cell_role_setting_minus_button)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        looper.idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_player_ready_container) is PlayerReadyFragment)

        // The next visit thanks the player and turns the trial role back into a werewolf.
        controller.pause().stop().destroy()
        Robolectric.buildActivity(PlayerReadyActivity::class.java).setup()
        looper.idle()
        assertTrue(latestDialog().texts().contains(app.getString(R.string.THANKS_TRIAL_ROLE)))
        // The trial infector became a werewolf: 3 werewolves plus 1 gives 4, and infectors are 0.
        assertEquals(listOf(4, 0), listOf(count(RoleConstIds.WEREWOLF), count(RoleConstIds.INFECTOR)))
        // The werewolf card carries no trial date afterwards.
        assertNull(roles.getFirstAbilityRole(RoleConstIds.WEREWOLF)!!.trialExpireDate)
    }
}
