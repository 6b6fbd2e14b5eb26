/*
 * Starts a new game. When the view is created, a view-scoped coroutine resets the game and
 * players, assigns roles and records the GAME_START phase. The player-enter button then moves on
 * to PlayerEnterFragment. Two debug buttons jump straight to the morning or vote activity, but
 * they are hidden right after being wired up. While resumed, the toolbar shows the night-is-coming
 * title if the host implements ActivityToolbarListener.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalrera.onenightwerewolf.MorningActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.VoteActivity
import com.jalrera.onenightwerewolf.databinding.FragmentGameStartBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.realm.Game
import kotlinx.coroutines.async

class GameStartFragment : BaseGameFragment() {
    private var _binding: FragmentGameStartBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGameStartBinding.inflate(inflater, container, false)

        // Order matters here: state is reset before roles are handed out, and the phase is set
        // last. Roles are only decided when a roleManager exists.
        viewLifecycleOwner.lifecycleScope.async {
            gameManager?.resetGame()
            playerManager?.resetPlayer()

            roleManager?.let {
                playerManager?.decidePlayerRole(it)
            }

            gameManager?.setGamePhase(Game.PhasePoint.GAME_START)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fragmentGameStartPlayerEnterButton.setOnClickListener {
            onClickPlayerEnterButton()
        }

        binding.fragmentGameStartDebugButtonMorning.setOnClickListener {
            onClickMorning()
        }

        binding.fragmentGameStartDebugButtonVote.setOnClickListener {
            onClickVote()
        }

        setDebugVisible()
    }

    override fun onResume() {
        super.onResume()
        (context as? ActivityToolbarListener)?.setToolbaText(R.string.THE_AWFUL_NIGHT_IS_COMING)
    }

    private fun onClickPlayerEnterButton() {
        replaceNextFragment(
            PlayerEnterFragment.newInstance()
        )
    }

    private fun setDebugVisible() {
        // INVISIBLE hides the debug buttons and stops them taking taps while keeping their space
        // in the layout.
        binding.fragmentGameStartDebugButtonVote.visibility = View.INVISIBLE
        binding.fragmentGameStartDebugButtonMorning.visibility = View.INVISIBLE
    }

    private fun onClickMorning() {
        // The host activity is finished before MorningActivity starts, so pressing back from there
        // does not return to this screen; onClickVote does the same for VoteActivity.
        activity?.finish()
        val intent = Intent(context, MorningActivity::class.java)
        startActivity(intent)
    }

    private fun onClickVote() {
        activity?.finish()
        val intent = Intent(context, VoteActivity::class.java)
        startActivity(intent)
    }


    companion object {
        fun newInstance(): GameStartFragment {
            val fragment = GameStartFragment()
            // newInstance passes the fragment to inject before returning it, which calling the
            // constructor alone does not do.
            inject(fragment)
            return fragment
        }
    }
}
