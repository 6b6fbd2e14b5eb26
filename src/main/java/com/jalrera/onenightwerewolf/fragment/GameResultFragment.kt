/*
 * Shows the end-of-game result screen. When the view is created it records the GAME_RESULT phase
 * and builds a merged list: the GameResultListAdapter rows, followed by a single OK button cell.
 * The merged adapter is filled in onCreateView but only attached to the RecyclerView in
 * onViewCreated, which also sets the winning team's name. Tapping OK replaces this fragment with
 * ScoreFragment.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.GameResultListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentGameResultBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.utils.AdmobUtil
import kotlinx.coroutines.async

class GameResultFragment: BaseGameFragment() {
    private var _binding: FragmentGameResultBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val mergeAdapter: MergeAdapter = MergeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The phase update runs in a coroutine tied to the view lifecycle, so it is cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.async {
            gameManager?.setGamePhase(Game.PhasePoint.GAME_RESULT)
        }
        _binding = FragmentGameResultBinding.inflate(inflater, container, false)

        val okButtonCell: View? =
            inflater.inflate(R.layout.cell_single_button, null)
        val button = okButtonCell?.findViewById<View>(R.id.cell_single_button)
        button?.setOnClickListener {
            onClickOkButton()
        }


        // If the player manager is not a PlayerManagerOperator, or roleManager or context is
        // missing, this returns getView(), which is still null while onCreateView is running.
        val playerManager = (playerManager as? PlayerManagerOperator) ?: return getView()
        val roleManager = roleManager ?: return getView()
        mergeAdapter.addAdapter(
            GameResultListAdapter(
                context ?: return getView(),
                roleManager,
                playerManager
            )
        )
        // Added after the result adapter, so the OK button appears at the end of the list.
        mergeAdapter.addView(okButtonCell)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentGameResultRecyclerView.adapter = mergeAdapter
        (playerManager as? PlayerManagerOperator)?.let { manager ->
            manager.getWinnerRoleSection()?.let {
                binding.fragmentGameResultWinTeamText.text = roleManager?.roleConst?.roleTeamName?.get(it)
                AdmobUtil.loadBanner(binding.fragmentGameResultAdView)
            }
        }
    }

    private fun onClickOkButton() {
        replaceNextFragment(
            ScoreFragment.newInstance()
        )
    }


    companion object {
        fun newInstance(): GameResultFragment {
            val fragment =
                GameResultFragment()
            inject(fragment)
            return fragment
        }
    }
}
