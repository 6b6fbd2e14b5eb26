/*
 * Runs the game start screen of the night phase, showing GameStartFragment in its container and
 * sending the pause button to the inherited pause handler. Fragments move on through
 * replaceNextFragment, where ConfirmRoleFragment gets a card-flip transition with a card sound and
 * any other fragment goes through the base class with the same container. Night music and the
 * night start sound are started in onResume, so they play again each time the activity returns to
 * the foreground.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityGameStartBinding
import com.jalrera.onenightwerewolf.fragment.ConfirmRoleFragment
import com.jalrera.onenightwerewolf.fragment.GameStartFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.MediaPlayerManager
import com.jalrera.onenightwerewolf.model.SoundPoolManager

class GameStartActivity : BaseGameActivity(), BaseActivity.NextFragmentListener, ActivityToolbarListener {

    // region Property
    private lateinit var binding: ActivityGameStartBinding
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pauseButton.setOnClickListener{ onClickPauseButton() }
        initializeObjects(true)
        supportFragmentManager.beginTransaction().replace(R.id.activity_game_start_container, GameStartFragment.newInstance()).commit()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayerManager?.playBgm(MediaPlayerManager.Bgm.NIGHT)
        soundPoolManager?.playSe(SoundPoolManager.Se.NIGHT_START)
    }

    override fun replaceNextFragment(nextFragment: Fragment) {
        // Fragmentの切り替えに応じて、効果音のロジックを変える
        when (nextFragment) {
            is ConfirmRoleFragment -> {
                // カードめくる
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out, R.anim.card_flip_left_in, R.anim.card_flip_left_out)
                    .replace(R.id.activity_game_start_container, nextFragment)
                    .commit()
                // commit only schedules the transaction, so the sound starts as the flip begins
                // rather than after it ends.
                soundPoolManager?.playSe(SoundPoolManager.Se.CARD)
            }
            else -> {
                // 基底クラスの処理に任せる
                super.replaceNextFragment(R.id.activity_game_start_container, nextFragment)
            }
        }
    }

    override fun setToolbaText(stringId: Int) {
        // If the toolbar is not in the current layout, findViewById returns null and the title is
        // left unchanged.
        findViewById<Toolbar>(R.id.activity_game_start_toolbar)?.setTitle(stringId)
    }
}
