/*
 * Drives the player-setting list under Robolectric, from the ready screen through names, row drags
 * and swipes, and the photo flow of permissions, chooser and picked results. Each check reads
 * state back through PlayerManager and RoleManager on the default Realm, so the test verifies what
 * the screen stored and not only what it shows. The touch and drag helpers post MotionEvents
 * straight to the RecyclerView and advance the main looper's clock, which lets long-press and
 * swipe timing fire. The steps build on one another in order, so every later position, name and
 * count assumes that the earlier actions took effect.
 */
package com.jalrera.onenightwerewolf

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerSettingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Sends one event that shares the gesture's start time, with meta state 0, then lets 20 ms of
     * main-looper time pass so handlers and timeouts posted for the event can run.
     */
    private fun touch(rv: RecyclerView, action: Int, down: Long, x: Float, y: Float) {
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        looper.idleFor(Duration.ofMillis(20))
    }

    /** A long press then a drag down by [rows] rows, or (rows = 0) a swipe to the right. */
    private fun drag(rv: RecyclerView, from: Int, rows: Float) {
        // The gesture starts from the row's bound view, and the !! fails the test if that position
        // has no view holder laid out.
        val row = rv.findViewHolderForAdapterPosition(from)!!.itemView
        val x = row.left + 10f
        // The press lands 10 px inside the row's left edge, at its vertical middle.
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        touch(rv, MotionEvent.ACTION_DOWN, down, x, y)
        // Only a drag holds still for a second first, which carries the press past the long-press
        // timeout before any move; a swipe moves at once.
        if (rows > 0) looper.idleFor(Duration.ofSeconds(1))
        // Ten equal steps: with rows = 1.3 and a 100 px row the finger moves 13 px per step and
        // 130 px in all; a swipe moves a tenth of the list width per step.
        for (i in 1..10) {
            if (rows > 0) touch(rv, MotionEvent.ACTION_MOVE, down, x, y + i * rows * row.height / 10)
            else touch(rv, MotionEvent.ACTION_MOVE, down, x + i * rv.width / 10f, y)
        }
        // The release lands at the final point, rows row-heights below the start for a drag or one
        // full list width to the right for a swipe.
        touch(rv, MotionEvent.ACTION_UP, down, if (rows > 0) x else x + rv.width, y + rows * row.height)
        // Two seconds of idle time let the animations and callbacks posted during the gesture run
        // before anything is asserted.
        looper.idleFor(Duration.ofSeconds(2))
    }

    /**
     * Native graphics mode gives Bitmaps real pixels, JPEG encoding and decoding, which the
     * red-pixel and image-size checks rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun namesOrderSwipeAndPhotoOnPlayerSetting() {
        val realm = Realm.getDefaultInstance()
        val controller = startSetup()
        val activity = controller.get()
        val shadowActivity = shadowOf(activity)
        // Three plus clicks give the six names checked below, so the screen starts with three
        // players.
        repeat(3) { activity.findViewById<View>(R.id.fragment_player_ready_player_plus_button)!!.performClick() }
        activity.findViewById<View>(R.id.fragment_player_ready_player_setting_button)!!.performClick()
        looper.idle()
        val rv = activity.findViewById<RecyclerView>(R.id.fragment_player_setting_recycler_view)!!
        // Only laid-out positions work here, because a missing view holder fails the !!.
        fun cell(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        val players = PlayerManager(realm, app)
        val roles = RoleManager(realm, app)
        // Names come from the database in player order, not from the EditTexts.
        fun names() = (0 until players.playerCount).map { players.getPlayerName(it) }

        // Names are saved on pause; an empty one falls back to PlayerN.
        cell(0).findViewById<EditText>(R.id.cell_player_setting_name_edit_text)!!.setText("Ann")
        cell(2).findViewById<EditText>(R.id.cell_player_setting_name_edit_text)!!.setText("Cy")
        // Index 3 is the fourth player, so the empty name is stored as Player4.
        cell(3).findViewById<EditText>(R.id.cell_player_setting_name_edit_text)!!.setText("")
        // Pausing is what saves the names; until then the edits live only in the EditTexts.
        controller.pause()
        assertEquals(listOf("Ann", "Player2", "Cy", "Player4", "Player5", "Player6"), names())
        controller.resume()
        looper.idle()

        // Each row shows its own player's picture (Cy's red photo, else the no-photo image), also
        // after a drag or a swipe has handed the row that showed the photo to another player.
        fun shownRed(row: View): Boolean? {
            // A row with no drawable yet gives null, and the wait loop below takes that to mean
            // the image is still loading.
            val shown = row.findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.drawable ?: return null
            // The bitmap is copied to ARGB_8888 so that getPixel works whatever its config, and
            // the centre pixel is sampled.
            val pixel = shown.toBitmap().copy(Bitmap.Config.ARGB_8888, false).let { it.getPixel(it.width / 2, it.height / 2) }
            // The bounds leave room for JPEG colour error on a pure red image.
            return Color.red(pixel) > 200 && Color.green(pixel) < 80
        }
        fun assertRowsShowOwnPictures() {
            // Only the children that are attached right now are checked, each through its view
            // holder.
            fun rows() = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
            // Waits up to 100 rounds of 50 ms, about five seconds, while any row has no drawable,
            // so that images finishing later can post to the main looper.
            repeat(100) { if (rows().any { shownRed(it.itemView) == null }) { Thread.sleep(50); looper.idle() } }
            // For each row, whether its bound player is Cy must match whether it shows red, so a
            // recycled row that keeps an old photo fails.
            assertEquals(rows().map { names()[it.bindingAdapterPosition] == "Cy" }, rows().map { shownRed(it.itemView) })
        }
        val red = File(app.cacheDir, "red.jpg")
        // A 60×80 solid red JPEG is written to the cache.
        red.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The photo is stored for index 2, which is Cy, directly through the manager;
        // notifyItemChanged then makes that row rebind.
        runBlocking { players.setPlayerImage(2, red) }
        rv.adapter!!.notifyItemChanged(2)
        looper.idle()
        assertRowsShowOwnPictures()

        // Drag the first row down one place.
        drag(rv, 0, 1.3f)
        assertEquals(listOf("Player2", "Ann", "Cy", "Player4", "Player5", "Player6"), names())
        assertRowsShowOwnPictures()
        // A pause and resume save the names again and reload them, so the new order must survive
        // the reload.
        controller.pause().resume()
        looper.idle()
        assertEquals("Ann", names()[1])

        // A swipe removes that player and a role; at 3 players the row stays.
        drag(rv, 2, 0f)
        assertEquals(listOf("Player1", "Ann", "Player4", "Player5", "Player6"), names())
        assertRowsShowOwnPictures()
        // After the removal, with five players, the role total is expected to be 7.
        assertEquals(7, roles.allRoleCount())
        // From 5 players, the first two swipes take the count to 3 and the third is refused.
        repeat(3) { drag(rv, 0, 0f) }
        assertEquals(3, players.playerCount)
        assertEquals(3, rv.adapter!!.itemCount)
        // The refused row must come back into place, so its translationX is 0 rather than left off
        // screen.
        assertEquals(0f, cell(0).translationX)

        fun answerPermissions(granted: Boolean) {
            // Drains all the activities started for a result and keeps the last permission
            // request; last throws if none was made.
            val request = generateSequence { shadowActivity.nextStartedActivityForResult }
                .last { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" }.intent
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            // Each requested permission gets 0 (granted) or -1 (denied), the result codes that
            // PackageManager uses.
            shadowActivity.receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (granted) 0 else -1 }))
            looper.idle()
        }
        // Denied without rationale (never ask again): the settings dialog comes at the next resume.
        cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.performClick()
        // A denial without the rationale flag shows nothing at once.
        answerPermissions(false)
        assertNull(ShadowDialog.getLatestDialog())
        controller.pause().resume()
        looper.idle()
        assertTrue(latestDialog().texts().contains(app.getString(R.string.PLEASE_ALLOW_CAMERA_SETTING)))
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // The positive button opens this app's details page, and the data URI's scheme-specific
        // part is the package name.
        val settings = shadowActivity.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.data!!.schemeSpecificPart)

        // With a rationale the explanation comes first; allowed and granted, the chooser opens.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.performClick()
        looper.idle()
        assertTrue(latestDialog().texts().contains(app.getString(R.string.PLEASE_ALLOW_GALLERY)))
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // The shadow grants the permissions too, so checks made after the answer find them held
        // and not only reported in the result intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        answerPermissions(true)
        // first skips any activity started before the chooser.
        val chooser = generateSequence { shadowActivity.nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals(Intent.ACTION_PICK, (chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent).action)

        // A picked image is cropped into the app's files and shown in the row.
        val before = cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.drawable
        val picked = File(app.cacheDir, "picked.jpg")
        // A blank 600×800 JPEG is used as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowActivity.receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        looper.idle()
        // With the first flag true the test expects the small image, and it must be stored under
        // filesDir rather than the cache the pick came from.
        val thumbnail = File(players.getPlayerImage(0, true, false)!!.path!!)
        assertEquals(app.filesDir, thumbnail.parentFile)
        fun size(f: File) = BitmapFactory.decodeFile(f.path).let { listOf(it.width, it.height) }
        // Both stored sizes keep the source's 3:4 ratio: 600×800 becomes 66×88 and 240×320.
        assertEquals(listOf(66, 88), size(thumbnail))
        assertEquals(listOf(240, 320), size(File(players.getPlayerImage(0, false, false)!!.path!!)))
        // Waits up to 40 rounds of 50 ms for the row's drawable object to change.
        repeat(40) { if (cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.drawable === before) { Thread.sleep(50); looper.idle() } }
        assertNotSame(before, cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.drawable)

        // A picked file or shared item that is not an image (a shared item with no file path
        // either) leaves the photo as it was.
        val photo = players.getPlayerImage(0, true, false)
        // A text file with a .jpg name, so that decoding fails.
        val notImage = File(app.cacheDir, "note.jpg").apply { writeText("not an image") }
        val shared = Uri.parse("content://media/external/images/media/7")
        // A cursor whose moveToFirst returns false gives the content URI no row, so no file path
        // can be read from it; close does nothing.
        shadowOf(app.contentResolver).setCursor(shared, object : BaseCursor() {
            override fun moveToFirst() = false
            override fun close() {}
        })
        // The content URI's stream yields text, so reading it as an image fails as well.
        shadowOf(app.contentResolver).registerInputStream(shared, "not an image".byteInputStream())
        // A crash in the result's coroutine goes to the thread's handler: record it, as the app would end.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // The test thread's handler records any crash here, and the old handler is put back after
        // the loop.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        for (uri in listOf(Uri.fromFile(notImage), shared)) {
            cell(0).findViewById<ImageButton>(R.id.cell_player_setting_image_button)!!.performClick()
            // Each click starts a new chooser, and the result is sent back to that one.
            val again = generateSequence { shadowActivity.nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_CHOOSER }.intent
            shadowActivity.receiveResult(again, Activity.RESULT_OK, Intent().setData(uri))
            looper.idle()
        }
        Thread.currentThread().uncaughtExceptionHandler = handler
        // No crash is recorded and the stored photo path is unchanged for both inputs.
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(photo, players.getPlayerImage(0, true, false))
    }
}
