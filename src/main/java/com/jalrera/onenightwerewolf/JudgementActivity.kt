/*
 * Hosts the judgement screen, showing JudgementFragment, sending the pause button to the inherited
 * pause handler and letting fragments swap within the same container through the base class.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityJudgementBinding
import com.jalrera.onenightwerewolf.fragment.JudgementFragment
import com.jalrera.onenightwerewolf.model.SoundPoolManager

class JudgementActivity : BaseGameActivity(), BaseActivity.NextFragmentListener,
    JudgementFragment.SoundEvent {

    // region Property
    private lateinit var binding: ActivityJudgementBinding
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJudgementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pauseButton.setOnClickListener{ onClickPauseButton() }
        initializeObjects(true)
        supportFragmentManager.beginTransaction().replace(R.id.activity_judgement_container, JudgementFragment.newInstance()).commit()
    }

    override fun replaceNextFragment(nextFragment: Fragment) {
        super.replaceNextFragment(R.id.activity_judgement_container, nextFragment)
    }

    /**
     * Called by the fragment through JudgementFragment.SoundEvent; when soundPoolManager is null
     * no sound plays.
     */
    override fun onJudgementSE() {
        soundPoolManager?.playSe(SoundPoolManager.Se.JUDGEMENT)
    }
}
