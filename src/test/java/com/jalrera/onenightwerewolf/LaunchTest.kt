/*
 * Starts the app under Robolectric and checks its start-up state. It then checks the title
 * screen's continue button. The button is disabled and tinted while no game is saved. It becomes
 * enabled and untinted once a game is stored through GameManager and the screen resumes.
 */
package com.jalrera.onenightwerewolf

import android.preference.PreferenceManager
import android.widget.ImageButton
import com.google.firebase.FirebaseApp
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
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

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launchShowsTitleWhoseContinueFollowsSavedGames() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CustomApplication)
        // At least one FirebaseApp must exist once the application has started.
        assertFalse(FirebaseApp.getApps(app).isEmpty())
        // The Glide cache was cleared for this version, so the version is remembered.
        assertEquals("1.0.0", PreferenceManager.getDefaultSharedPreferences(app).getString("versionName", null))

        val controller = Robolectric.buildActivity(TitleActivity::class.java).setup()
        val continueButton = controller.get().findViewById<ImageButton>(R.id.activity_title_continue_button)!!
        // With no saved game, continue is disabled and carries a color filter.
        assertFalse(continueButton.isEnabled)
        assertNotNull(continueButton.colorFilter)

        val realm = Realm.getDefaultInstance()
        GameManager(realm).addGame(PlayerManager(realm, app), RoleManager(realm, app))
        // The stored game shows up only after pause and resume, and the assertions that follow
        // expect the button to be enabled and untinted then.
        controller.pause().resume()
        assertTrue(continueButton.isEnabled)
        assertNull(continueButton.colorFilter)
    }
}
