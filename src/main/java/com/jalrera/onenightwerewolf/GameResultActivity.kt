/*
 * Shows the end of a game. It hosts GameResultFragment and builds its player manager as a
 * PlayerManagerOperator. On every resume it shows the winning side's background image and plays
 * that side's sound. Through NextFragmentListener, fragments can put the next fragment into the
 * same container, and it also sets up the app rating prompt.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.databinding.ActivityGameResultBinding
import com.jalrera.onenightwerewolf.fragment.GameResultFragment
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import hotchemi.android.rate.AppRate

class GameResultActivity : BaseGameActivity(), BaseActivity.NextFragmentListener {

    private lateinit var binding: ActivityGameResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGameResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.pauseButton.setOnClickListener { onClickPauseButton() }

        // Needed because onResume casts to PlayerManagerOperator; with a plain PlayerManager the
        // cast gives null and no background or sound is shown.
        initializeObjects(true) // playerManager as operator

        initFragment()

        setupRate()
    }

    override fun onResume() {
        // super.onResume creates a new sound pool after a pause, so playWinnerSE below has one to
        // use.
        super.onResume()

        (playerManager as? PlayerManagerOperator)?.getWinnerRoleSection()?.let {
            val uri = roleManager?.roleConst?.getWinnerRoleSectionImage(it)

            // Clearing first makes the view load the image again even when the URI is the same as
            // before.
            binding.activityGameResultBg.setImageURI(null)
            binding.activityGameResultBg.setImageURI(uri)

            soundPoolManager?.playWinnerSE(it)
        }
    }

    private fun initFragment() {
        // The first fragment is not added to the back stack, so Back from it leaves the activity.
        supportFragmentManager.beginTransaction()
                .replace(R.id.activity_game_result_container, GameResultFragment.newInstance())
                .commit()
    }

    private fun setupRate() {
        // monitor records this launch. With install days 0 and launch times 3, the prompt depends
        // on the launch count and not on days since install.
        AppRate.with(applicationContext)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setDebug(false)
                .monitor()
    }

    override fun replaceNextFragment(nextFragment: Fragment) {
        // All fragments of this screen share the single result container.
        replaceNextFragment(R.id.activity_game_result_container, nextFragment)
    }
}
