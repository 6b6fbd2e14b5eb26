package com.jalrera.onenightwerewolf

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityVoteBinding
import com.jalrera.onenightwerewolf.fragment.DiscussionFinishedFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.MediaPlayerManager
import com.jalrera.onenightwerewolf.model.SoundPoolManager

class VoteActivity : BaseGameActivity(), BaseActivity.NextFragmentListener, ActivityToolbarListener {


    private lateinit var binding: ActivityVoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pauseButton.setOnClickListener { onClickPauseButton() }
        // Runs before the sound calls below; if the managers are still null, the ?. calls play
        // nothing.
        initializeObjects(true)

        soundPoolManager?.playSe(SoundPoolManager.Se.VOTE_START)
        mediaPlayerManager?.playBgm(MediaPlayerManager.Bgm.VOTE)
        // Runs on every onCreate, including recreation, so the vote flow restarts from
        // DiscussionFinishedFragment each time.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.activity_vote_container, DiscussionFinishedFragment.newInstance())
                .commit()
    }


    override fun setToolbaText(stringId: Int) {
        findViewById<Toolbar>(R.id.activity_vote_toolbar)?.setTitle(stringId)
    }


    override fun replaceNextFragment(nextFragment: Fragment) {
        // Every next fragment goes into the same container and replaces the current one.
        super.replaceNextFragment(R.id.activity_vote_container, nextFragment)
    }

}
