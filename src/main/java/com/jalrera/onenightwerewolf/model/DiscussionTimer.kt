/*
 * Counts discussion time down from three minutes, one second per Handler post, sending two-digit
 * minute and second strings to the interval listener after each change and start and stop events
 * to the event listener. The runner field is the only running flag: startTimer does nothing while
 * it is set, and stopTimer clears it. Adding a minute restarts a stopped timer; removing minutes
 * down to zero stops it.
 */
package com.jalrera.onenightwerewolf.model

import android.os.Handler

class DiscussionTimer(
        private val eventListener: EventTimerListener?,
        private val intervalListener: IntervalListener?
) {
    private val SECOND_PER_MINUTE = 60
    private val INIT_COUNT_TIME = 180 // 3分
    private var time = INIT_COUNT_TIME
    private var runner: Runnable? = null
    /**
     * Handler() binds to the creating thread's Looper, so the timer must be built on a looper
     * thread, where its ticks then run.
     */
    private val handler = Handler()

    fun stopTimer(doesFireEvent: Boolean = true) {

        if (runner != null)
            handler.removeCallbacks(runner!!)

        runner = null

        if (doesFireEvent) {
            eventListener?.onStopTimer()
            fireUpdateTimeEvent()
        }
    }

    fun fireUpdateTimeEvent() {

        // Example: time 185 shows 03 and 05; minutes wrap at 60, so 3600 seconds shows 00:00.
        val mm = String.format("%1\$02d", time / SECOND_PER_MINUTE % SECOND_PER_MINUTE)
        val ss = String.format("%1\$02d", time % SECOND_PER_MINUTE)

        intervalListener?.onUpdateTime(mm, ss)
    }

    fun plusMinute() {
        time += SECOND_PER_MINUTE

        if (runner == null) {
            startTimer()
        }

        fireUpdateTimeEvent()
    }

    fun minusMinute() {
        time -= SECOND_PER_MINUTE

        if (time <= 0) {
            time = 0
            stopTimer()
        } else {
            fireUpdateTimeEvent()
        }
    }

    fun startTimer() {
        val runner = object : Runnable {
            override fun run() {

                if (time <= 0) {
                    stopTimer()
                    return
                }

                time -= 1

                fireUpdateTimeEvent()

                handler.postDelayed(this, 1000L)
            }
        }

        // A second start while running is ignored, so only one runner posts at a time.
        if (this.runner != null)
            return

        this.runner = runner

        eventListener?.onStartTimer()

        handler.postDelayed(runner, 1000L)
    }

    interface EventTimerListener {
        fun onStartTimer()
        fun onStopTimer()
    }

    interface IntervalListener {
        fun onUpdateTime(minutes: String, seconds: String)
    }
}
