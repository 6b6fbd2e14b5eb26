/*
 * Checks two app-wide hooks under Robolectric: the push-message service declared for the messaging
 * event, and the logging done when the ready screen opens. The first test builds the service
 * directly with a messaging intent and reads the posted notifications through the
 * NotificationManager shadow. The second adds a game, sets up the ready screen and reads ShadowLog
 * entries by tag.
 */
package com.jalrera.onenightwerewolf

import android.app.NotificationManager
import android.content.Intent
import com.jalrera.onenightwerewolf.model.MyFirebaseMessagingService
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessageWithBodyPostsNotificationOpeningTitle() {
        // Services are resolved for the messaging action within this package only, and single
        // fails unless exactly one is declared.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val declared = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, declared)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // Each delivery builds and starts a new service instance whose intent carries one extra
        // holding the text.
        fun deliver(key: String) = Robolectric.buildService(MyFirebaseMessagingService::class.java,
            Intent(event).putExtra(key, "Tonight at eight")).create().startCommand(0, 1)
        // An extra that is not the notification body posts nothing.
        deliver("some_data")
        assertTrue(notifications.allNotifications.isEmpty())
        deliver("gcm.notification.body")
        val notification = notifications.allNotifications.single()
        assertEquals("channel", notification.channelId)
        assertEquals(app.getString(R.string.ONE_NIGHT_WEREWOLF), shadowOf(notification).contentTitle)
        assertEquals("Tonight at eight", shadowOf(notification).contentText)
        // Tapping the notification opens the title screen.
        assertEquals(TitleActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun screensReportTheirNamesAndPlayerReadyLoadsItsBanner() {
        val realm = Realm.getDefaultInstance()
        // A game is added before the ready screen is set up.
        GameManager(realm).addGame(PlayerManager(realm, app), RoleManager(realm, app))
        Robolectric.buildActivity(PlayerReadyActivity::class.java).setup()
        val analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // Each screen logs exactly once; the match is by prefix because more text follows the
        // name.
        assertEquals(1, analytics.count { it.startsWith("screen PlayerReadyActivity ") })
        assertEquals(1, analytics.count { it.startsWith("screen PlayerReadyFragment ") })
        // The ready screen logs exactly one AdView entry, the banner load for its ad view.
        assertEquals(listOf("banner load activity_player_ready_ad_view"), ShadowLog.getLogsForTag("AdView").map { it.msg })
    }
}
