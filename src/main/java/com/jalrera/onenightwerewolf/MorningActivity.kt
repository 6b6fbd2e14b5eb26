/*
 * Hosts the morning discussion phase, playing the morning start sound once at creation, showing
 * MorningFragment and swapping later fragments within the same container. Discussion timer events
 * drive the audio: background music plays while the timer runs, and the discussion end sound takes
 * over when the timer stops.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityMorningBinding
import com.jalrera.onenightwerewolf.fragment.DiscussionFragment
import com.jalrera.onenightwerewolf.fragment.MorningFragment
import com.jalrera.onenightwerewolf.model.DiscussionTimer
import com.jalrera.onenightwerewolf.model.MediaPlayerManager
import com.jalrera.onenightwerewolf.model.SoundPoolManager

class MorningActivity : BaseGameActivity(), BaseActivity.NextFragmentListener,
    DiscussionTimer.EventTimerListener,
    DiscussionFragment.SoundEventListener {

    // region Property
    private lateinit var binding: ActivityMorningBinding
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMorningBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pauseButton.setOnClickListener{ onClickPauseButton() }
        initializeObjects()
        // Played in onCreate, not onResume, so it does not repeat when the activity comes back to
        // the foreground.
        soundPoolManager?.playSe(SoundPoolManager.Se.MORNING_START)
        supportFragmentManager.beginTransaction().replace(R.id.activity_morning_container, MorningFragment.newInstance()).commit()
    }

    override fun replaceNextFragment(nextFragment: Fragment) = super.replaceNextFragment(R.id.activity_morning_container, nextFragment)

    override fun onStartTimer() {
        mediaPlayerManager?.playBgm(MediaPlayerManager.Bgm.MORNING)
        // Clears any sound effect still playing once the discussion music starts.
        soundPoolManager?.stopSe()
    }

    override fun onStopTimer() {
        soundPoolManager?.playSe(SoundPoolManager.Se.DISCUSSION_END, true)
        // The end sound is started before the music is stopped, so the two calls only touch
        // separate players.
        mediaPlayerManager?.stopBgm()
    }

    override fun onReleaseSound() {
        mediaPlayerManager?.stopBgm()
        soundPoolManager?.stopSe()
    }
}
