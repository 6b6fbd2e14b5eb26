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
        // Made before super.onCreate, because the fragments that it restores after a recreation
        // take the managers when they attach.
        initializeObjects(true)
        super.onCreate(savedInstanceState)
        binding = ActivityVoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pauseButton.setOnClickListener { onClickPauseButton() }

        // A recreated activity keeps its restored fragments, so the vote goes on where it was,
        // without the start sound.
        if (savedInstanceState == null) soundPoolManager?.playSe(SoundPoolManager.Se.VOTE_START)
        mediaPlayerManager?.playBgm(MediaPlayerManager.Bgm.VOTE)
        if (savedInstanceState != null) return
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
