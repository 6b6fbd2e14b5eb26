/*
 * Drives the Continue screen the way the app reaches it: opened from the title's continue button,
 * listing saved games, deleting one with a left swipe and resuming one with a tap. addGame saves
 * games with a set start date, phase and first player name, which is what the rows show.
 * openContinue gives the list an exact size and layout so its row holders exist. The single test
 * checks the sort order, that the deletion outlasts a store reset, and which activity opens for
 * the resumed game's phase.
 */
package com.jalrera.onenightwerewolf

import android.os.Looper
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ContinueTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * startDate, phase and the first player's name are written inside one transaction, because
     * Realm objects can only be changed inside one.
     */
    private fun addGame(startDate: Long, phase: Game.PhasePoint, firstName: String): Game {
        val realm = Realm.getDefaultInstance()
        val game = GameManager(realm).addGame(PlayerManager(realm, app), RoleManager(realm, app))!!
        realm.executeTransaction {
            game.startDate = Date(startDate)
            game.phase = phase
            game.players[0].playerName = firstName
        }
        return game
    }

    private lateinit var screen: ContinueActivity

    /** Opens Continue from the title, as the app does. */
    private fun openContinue(): RecyclerView {
        val title = Robolectric.buildActivity(TitleActivity::class.java).setup().get()
        title.findViewById<View>(R.id.activity_title_continue_button)!!.performClick()
        val next = shadowOf(title).nextStartedActivity
        screen = Robolectric.buildActivity(ContinueActivity::class.java, next).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.activity_continue_recycler_view)!!
        // Measuring and laying out at 720 by 1280 makes RecyclerView create the row holders that
        // findViewHolderForAdapterPosition returns. Without a layout it returns null and row()
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Reads each row's first player name from the row's inner grid adapter, rendering cell 0 with
     * no recycled view.
     */
    private fun firstNames(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        row(list, it).findViewById<GridView>(R.id.cell_continue_grid_view)!!.adapter.let { grid ->
            (grid.getView(0, null, list) as View).findViewById<TextView>(R.id.cell_continue_player_name_text)!!.text.toString()
        }
    }

    private fun swipeLeft(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // The gesture is a touch stream at the row's vertical centre: down at x 600, ten moves of
        // 60 pixels left 10 ms apart, and up at x 0 after 120 ms. Two seconds of looper time then
        // let the swipe animation and the posted work finish.
        fun send(action: Int, x: Float, dt: Long) = list.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 600f, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, 600f - it * 60, it * 10L) }
        send(MotionEvent.ACTION_UP, 0f, 120)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun continueListsGamesByStartDateResumesTappedOneDeletesSwipedOneAndSurvivesRestart() {
        // The games are added late, middle, early, so the expected order proves sorting by start
        // date with the earliest first.
        val late = addGame(3_000_000, Game.PhasePoint.MORNING, "Late")
        addGame(2_000_000, Game.PhasePoint.GAME_RESULT, "Middle")
        addGame(1_000_000, Game.PhasePoint.PLAYER_READY, "Early")

        var list = openContinue()
        assertEquals(listOf("Early", "Middle", "Late"), firstNames(list))
        assertEquals(3, row(list, 0).findViewById<GridView>(R.id.cell_continue_grid_view)!!.adapter.count)
        // The save date cell shows the game's saveDate in the yyyy/MM/dd kk:mm:ss format.
        assertEquals(DateFormat.format("yyyy/MM/dd kk:mm:ss", late.saveDate).toString(),
            row(list, 2).findViewById<TextView>(R.id.cell_continue_save_date)!!.text.toString())

        // Swiping the middle row deletes that game, and a new layout pass brings the rows up to
        // date.
        swipeLeft(list, row(list, 1))
        list.layout(0, 0, 720, 1280)
        assertEquals(listOf("Early", "Late"), firstNames(list))

        Realm.resetStoresForTest()
        list = openContinue()
        // After the store reset, the list opened again still lacks the deleted game.
        assertEquals(listOf("Early", "Late"), firstNames(list))

        // Tapping the cover of the Late game, saved in the MORNING phase, starts MorningActivity
        // and makes that game the current one.
        row(list, 1).findViewById<View>(R.id.cell_continue_event_cover)!!.performClick()
        val resumed = shadowOf(screen).nextStartedActivity
        assertEquals(MorningActivity::class.java.name, resumed.component!!.className)
        assertEquals("Late", GameManager(Realm.getDefaultInstance()).nowGame()!!.players[0].playerName)
        // The morning screen has to start from that intent without failing.
        Robolectric.buildActivity(MorningActivity::class.java, resumed).setup()
    }
}
