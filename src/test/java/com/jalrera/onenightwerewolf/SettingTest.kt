/*
 * Walks the settings screen as opened from the title: the theme list and its choice, the two
 * game-rule switches, and the about page with its credits. Settings is built from the intent that
 * the title screen starts, then built a second time to see that the chosen theme, the switch
 * states and the themed role names and icons come back from what was stored. Theme and credit rows
 * are read as fresh adapter views rather than on-screen children.
 */
package com.jalrera.onenightwerewolf

import android.app.Activity
import android.os.Looper
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalrera.onenightwerewolf.model.GameSettingManager
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.jalrera.onenightwerewolf.TitleUi.assertOpensUrl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens Settings from the title, as the app does. */
    private fun openSetting(): Activity {
        val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        title.findViewById<View>(R.id.activity_title_setting_button)!!.performClick()
        // The intent the title's button started becomes the launch intent of the new Settings
        // activity.
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(title).nextStartedActivity).setup().get()
    }

    private fun themeRows(activity: Activity): List<View> {
        val list = activity.findViewById<ListView>(R.id.fragment_setting_theme_list)!!
        // Builds a fresh view for every adapter position, including any that are off screen.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
    }

    private fun checked(activity: Activity) =
        themeRows(activity).map { it.findViewById<CheckedTextView>(R.id.cell_theme_check_view)!!.isChecked }

    private fun primaryColor(activity: Activity) =
        TypedValue().also { activity.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, it, true) }.data

    @Test
    fun themesListedAndChosenOneRestylesAppWhileSwitchesPersistAndAboutOpensCredits() {
        var activity = openSetting()
        val rows = themeRows(activity)
        assertEquals(listOf("Official", "Pop", "AppBank"),
            rows.map { it.findViewById<TextView>(R.id.cell_theme_name_text)!!.text.toString() })
        // Waits up to 100 rounds of 20 ms until every theme icon has a drawable.
        repeat(100) { if (rows.any { it.findViewById<ImageView>(R.id.cell_theme_icon_image)!!.drawable == null }) { Thread.sleep(20); idle() } }
        rows.forEach { assertNotNull(it.findViewById<ImageView>(R.id.cell_theme_icon_image)!!.drawable) }
        // The first theme is the checked one at the start.
        assertEquals(listOf(true, false, false), checked(activity))
        val officialColor = primaryColor(activity)

        // The click goes to the row's event cover, not to its text.
        rows[1].findViewById<View>(R.id.cell_theme_event_cover)!!.performClick()
        assertEquals(listOf(false, true, false), checked(activity))
        // The choice is stored at once as themeSuffix pop, without leaving the screen.
        assertEquals("pop", PreferenceManager.getDefaultSharedPreferences(app).getString("themeSuffix", null))

        val martyr = activity.findViewById<Switch>(R.id.fragment_setting_martyr_switch)!!
        // Only the martyr setting turns on, and the madman one stays off.
        martyr.performClick()
        assertTrue(GameSettingManager(app).doesMartyrWin)
        assertFalse(GameSettingManager(app).doesMadmanVilagger)

        // A second Settings instance shows the stored choices, which is how the test sees that the
        // new theme applies.
        activity = openSetting()
        assertEquals(listOf(false, true, false), checked(activity))
        // The primary colour now equals pop_primary and differs from the first theme's colour.
        assertEquals(app.getColor(R.color.pop_primary), primaryColor(activity))
        assertTrue(officialColor != primaryColor(activity))
        val label = activity.findViewById<TextView>(R.id.fragment_setting_theme_setting_label_text)!!
        // The label's typeface must equal the one TypefaceUtils loads for that asset path.
        assertEquals(TypefaceUtils.load(app.assets, "fonts/cinecaption.ttf"), label.typeface)
        val roles = RoleConstManager(app)
        assertEquals(app.getString(R.string.ROLE_NAME_TERUTERU), roles.roleNameList[Role.RoleConstIds.TERUTERU])
        // The werewolf image URI ends with the resource id of the pop drawable, so role icons
        // follow the theme too.
        assertTrue(roles.getRoleImageUri(Role.RoleConstIds.WEREWOLF).toString()
            .endsWith("/" + app.resources.getIdentifier("pop_icon_werewolf_2x", "drawable", app.packageName)))
        assertTrue(activity.findViewById<Switch>(R.id.fragment_setting_martyr_switch)!!.isChecked)
        activity.findViewById<Switch>(R.id.fragment_setting_madman_villager_switch)!!.performClick()
        assertTrue(GameSettingManager(app).doesMadmanVilagger)

        activity.findViewById<View>(R.id.fragment_setting_about_button)!!.performClick()
        idle()
        // The about page replaces the toolbar title.
        assertEquals(app.getString(R.string.ABOUT), activity.findViewById<Toolbar>(R.id.activity_setting_tool_bar)!!.title)
        assertEquals("1.0.0", activity.findViewById<TextView>(R.id.fragment_about_version_text)!!.text.toString())
        val credits = activity.findViewById<ListView>(R.id.fragment_about_list)!!
        // Ten credit links, checked in list order.
        val urls = listOf("http://game.app.example/", "http://developer.example/", "http://designer.example/",
            "https://www.facebook.com/illustrator.one", "https://www.facebook.com/illustrator.two",
            "https://www.facebook.com/sound.creator", "https://www.facebook.com/translator",
            "https://twitter.com/supervisor", "http://card-game.example/", "http://game.app.example/privacy-policy")
        assertEquals(urls.size, credits.adapter.count)
        urls.forEachIndexed { i, url ->
            val name = credits.adapter.getView(i, null, credits).findViewById<TextView>(R.id.cell_about_name_button)!!
            // Every credit row needs a name, and clicking it must open its link.
            assertTrue(name.text.isNotEmpty())
            name.performClick()
            assertOpensUrl(activity, url)
        }
        // Row 1 is the program credit.
        val program = credits.adapter.getView(1, null, credits)
        assertEquals(app.getString(R.string.PROGRAM), program.findViewById<TextView>(R.id.cell_about_title_text)!!.text.toString())
        assertEquals(app.getString(R.string.JALRERA), program.findViewById<TextView>(R.id.cell_about_name_button)!!.text.toString())
    }
}
