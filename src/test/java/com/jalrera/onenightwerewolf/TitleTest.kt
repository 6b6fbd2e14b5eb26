/*
 * Drives the title screen under Robolectric and checks what each button starts: the forced-update
 * dialog, a new game, feedback, sharing and the online page. The TitleUi helpers serve remote
 * config from a file named by a system property, collect view texts, tap a row of the newest list
 * dialog and check an outside web link. Each test clicks, idles the main looper so posted work
 * runs, then reads the next started intent from the activity's shadow or the newest dialog from
 * ShadowDialog.
 */
package com.jalrera.onenightwerewolf

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.Role
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.jalrera.onenightwerewolf.TitleUi.assertOpensUrl
import com.jalrera.onenightwerewolf.TitleUi.chooseInLatestDialog
import com.jalrera.onenightwerewolf.TitleUi.textsIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Screen helpers shared by the title-screen job tests. */
internal object TitleUi {
    /** Points the remote-config stand-in at a server file holding this text. */
    fun serveRemoteConfig(app: Context, text: String) {
        val server = File(app.filesDir, "remote.properties").apply { writeText(text + "\n") }
        // System properties are process-wide, so this path stays set across tests until
        // resetRemoteConfig clears it.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, server.path)
    }

    /** Activated remote values outlive a test (FirebaseApp stays), so an empty fetch brings back the defaults. */
    fun resetRemoteConfig(app: Context) {
        serveRemoteConfig(app, "")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Cleared only after the fetch, which still has to find the empty file.
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
    }

    /** Texts of all TextViews under a view. */
    fun textsIn(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Taps a row of the latest material dialog's list (these list dialogs have no OK button). */
    fun chooseInLatestDialog(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = dialog.getRecyclerView()
        // A fixed measure and layout make the RecyclerView bind its rows; without them no view
        // holder exists and the next line fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The click's handling is posted, so the looper is idled before checking that picking a
        // row closed the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    /** The next activity the given one started, which must be a web page opened outside the app. */
    fun assertOpensUrl(activity: Activity, url: String) {
        // Reading nextStartedActivity takes the intent off the queue, so each call sees a later
        // start, or null when none is left.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
        assertNull(intent.component)
    }
}

@RunWith(RobolectricTestRunner::class)
class TitleTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun title() = Robolectric.buildActivity(TitleActivity::class.java).setup()

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun noServer() = TitleUi.resetRemoteConfig(app)

    @Test
    fun forceUpdateDialogOpensStoreOnlyWhenServerAsksForNewerVersion() {
        title()
        assertNull(ShadowDialog.getLatestDialog())

        TitleUi.serveRemoteConfig(app, "android_force_update=1.0.1")
        // A second screen is built after serving 1.0.1, above the app's 1.0.0, because the check
        // runs as the screen starts.
        val activity = title().get()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(textsIn(dialog.window!!.decorView).any { it.contains("1.0.1") })
        // The positive button opens the store page from resources as a view intent.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.URL_PLAY_STORE), intent.dataString)
    }

    @Test
    fun newGameSavesThreePlayersAndFiveRolesThenOpensPlayerReady() {
        val controller = title()
        val activity = controller.get()
        click(activity, R.id.activity_title_newgame_button)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerReadyActivity::class.java.name, next.component!!.className)
        val realm = Realm.getDefaultInstance()
        val game = GameManager(realm).gameList().single()
        assertEquals(listOf("Player1", "Player2", "Player3"), game.players.map { it.playerName })
        // Both sides are sorted by integerValue, so role order is ignored while the two werewolves
        // still count twice.
        assertEquals(
            listOf(Role.RoleConstIds.WEREWOLF, Role.RoleConstIds.WEREWOLF, Role.RoleConstIds.CITIZEN,
                Role.RoleConstIds.DIVINER, Role.RoleConstIds.PHANTOM_CHIEF).sortedBy { it.integerValue },
            game.roles.map { it.roleId }.sortedBy { it.integerValue })
        // Starting the next screen from the intent the title screen sent checks that it sets up
        // from that intent without failing.
        Robolectric.buildActivity(PlayerReadyActivity::class.java, next).setup()

        // Going through pause and resume lets the screen see the saved game and enable continue.
        controller.pause().resume()
        assertTrue(activity.findViewById<View>(R.id.activity_title_continue_button)!!.isEnabled)
    }

    @Test
    fun feedbackWebOpensPageAndMailUsesFeedbackAppElseMailIntent() {
        val activity = title().get()
        click(activity, R.id.activity_title_feedback_button)
        chooseInLatestDialog(0)
        assertOpensUrl(activity, "http://game.app.example/inquiry/")

        click(activity, R.id.activity_title_feedback_button)
        // Row 1 with no feedback app sends a mail intent to one address, with the app name and
        // version 1.0.0 in the subject.
        chooseInLatestDialog(1)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val subject = mail.getStringExtra(Intent.EXTRA_SUBJECT)!!
        assertTrue(subject, subject.startsWith(app.getString(R.string.app_name) + "(1.0.0)"))
        assertTrue(subject, subject.contains("Device: ") && subject.contains("API: "))

        // Once that package is installed, the same row starts its feedback activity by explicit
        // component instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.feedback" })
        click(activity, R.id.activity_title_feedback_button)
        chooseInLatestDialog(1)
        assertEquals("com.google.android.feedback.FeedbackActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Registers one resolve entry per package for this intent, so the package manager reports
     * those packages as able to handle it.
     */
    private fun handle(intent: Intent, vararg packages: String) = packages.forEach {
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = it; name = "$it.Share" }
        })
    }

    private fun share(activity: Activity, choice: Int): Intent? {
        // Cleared first so the newest dialog is this share's list, and notInstalledShown judges
        // only what this share opened.
        ShadowDialog.reset()
        click(activity, R.id.activity_title_share_button)
        chooseInLatestDialog(choice)
        return shadowOf(activity).nextStartedActivity
    }

    private fun notInstalledShown(): Boolean {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return false
        // True only if the newest dialog is still open and shows the not-installed text.
        return dialog.isShowing && textsIn(dialog.window!!.decorView).contains(app.getString(R.string.NOT_INSTALLED))
    }

    @Test
    fun shareSendsEachChoiceOrSaysNotInstalledAndRecordsTheShare() {
        val activity = title().get()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // With no app to take it, choice 0 starts nothing and shows the not-installed dialog, yet
        // the share is still recorded.
        assertNull(share(activity, 0))
        assertTrue(notInstalledShown())
        assertTrue(prefs.getBoolean("didShare", false))

        // Only the message is URI-encoded; the link is appended as is after a space.
        val message = Uri.encode(app.getString(R.string.INTRIDOUCE_FRIENDS_MESSAGE)) + " https://share.example/app"
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/$message")), "jp.naver.line.android")
        assertEquals("line://msg/text/$message", share(activity, 0)!!.dataString)
        handle(Intent(Intent.ACTION_VIEW, Uri.parse("twitter://post?message=$message")), "com.twitter.android")
        assertEquals("twitter://post?message=$message", share(activity, 1)!!.dataString)

        assertNull(share(activity, 2))
        assertTrue(notInstalledShown())
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
        handle(send, "com.facebook.katana", "com.facebook.lite", "com.example.twitterclient", "com.example.mail")
        // Of the four send handlers, the first package of this choice becomes the chooser's main
        // intent, a second one of the same family goes in EXTRA_INITIAL_INTENTS, and the two
        // unrelated ones are left out.
        val facebook = share(activity, 2)!!
        assertEquals(Intent.ACTION_CHOOSER, facebook.action)
        val first = facebook.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.facebook.katana", first.`package`)
        assertEquals("https://share.example/app", first.getStringExtra(Intent.EXTRA_TEXT))
        val others = facebook.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { (it as Intent).`package` }
        assertEquals(listOf("com.facebook.lite"), others)
        // Choice 3 picks the third handler registered, not the first.
        val twitter = share(activity, 3)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.example.twitterclient", twitter.`package`)

        // Choice 4 needs no particular app: a chooser over a plain text send of message and link.
        val other = share(activity, 4)!!
        assertEquals(Intent.ACTION_CHOOSER, other.action)
        val text = other.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, text.action)
        assertEquals(app.getString(R.string.INTRIDOUCE_FRIENDS_MESSAGE) + " https://share.example/app",
            text.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
        // The list dialog closed and no other opened, so nothing says not installed.
        assertFalse(notInstalledShown())
    }

    @Test
    fun onlineOpensOnlinePage() {
        val activity = title().get()
        click(activity, R.id.activity_title_online_button)
        // The online button itself starts the outside web link.
        assertOpensUrl(activity, "https://online.card-game.example/link/offline")
    }
}
