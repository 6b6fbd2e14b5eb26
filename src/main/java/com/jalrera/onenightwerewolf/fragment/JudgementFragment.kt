/*
 * Shows the judgement screen, lays out the players in a centered, wrapping flexbox list, and moves
 * the game on when the button is pressed. Creating the view records the JUDGEMENT phase on the
 * game manager. A press puts the adapter into its executing state and plays the judgement sound
 * unless the village is peaceful. After a two-second pause it opens the hunter screen or the red
 * hood screen, or scores all players and opens the result activity.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalrera.onenightwerewolf.GameResultActivity
import com.jalrera.onenightwerewolf.JudgementActivity
import com.jalrera.onenightwerewolf.adapter.JudgementRecyclerAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentJudgementBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JudgementFragment : BaseGameFragment() {

    interface SoundEvent {
        fun onJudgementSE()
    }

    // ///////////////////////
    // Life Cycle
    // ///////////////////////

    private var _binding: FragmentJudgementBinding? = null

    /**
     * Throws IllegalStateException if read while _binding is null, so it is only usable from
     * onCreateView onward.
     */
    private val binding: FragmentJudgementBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJudgementBinding.inflate(inflater, container, false)
        // Runs on the view's lifecycle scope, so the phase update is dropped if the view is
        // destroyed first; a null gameManager skips it.
        viewLifecycleOwner.lifecycleScope.async {
            gameManager?.setGamePhase(Game.PhasePoint.JUDGEMENT)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            alignItems = AlignItems.CENTER
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }

        // Without a PlayerManagerOperator or a context, setup stops here: the list gets no adapter
        // and the button gets no listener.
        val playerManagerOperator = (playerManager as? PlayerManagerOperator) ?: return
        val context = this.context ?: return
        val judgementRecyclerAdapter = JudgementRecyclerAdapter(context, playerManagerOperator)

        binding.fragmentJudgementRecyclerView.setHasFixedSize(false)

        binding.fragmentJudgementRecyclerView.adapter = judgementRecyclerAdapter
        binding.fragmentJudgementButton.setOnClickListener {
            onClickJudgementButton()
        }

        binding.fragmentJudgementRecyclerView.layoutManager = flexboxLayoutManager
    }

    private fun onClickJudgementButton() {
        val judgementRecyclerAdapter =
            binding.fragmentJudgementRecyclerView.adapter as? JudgementRecyclerAdapter
        // Setting isExecuting and rebinding every row lets the adapter redraw each player cell for
        // the executing state.
        judgementRecyclerAdapter?.isExecuting = true
        binding.fragmentJudgementRecyclerView.invalidate()
        binding.fragmentJudgementRecyclerView.adapter?.notifyDataSetChanged()

        val judgementActivity = activity as? JudgementActivity
        val playerManagerOperator = (playerManager as? PlayerManagerOperator) ?: return
        // A null activity skips the sound without stopping the rest of the flow.
        if (playerManagerOperator.isPeaceVillage(null).not())
            judgementActivity?.onJudgementSE()

        // Hiding the button keeps a second tap from starting another delayed transition.
        binding.fragmentJudgementButton.isInvisible = true

        // The wait is cancelled if the view is destroyed, and the next step waits for the screen
        // to be in front again if it was left meanwhile.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(SLEEP_TIME)
            viewLifecycleOwner.withResumed {
                // Order matters: a hunter's death is handled before the red hood chance, and
                // scoring happens only when neither applies.
                if (playerManagerOperator.didHunterKilled()) {
                    replaceNextFragment(HunterExecuteFragment.newInstance())
                } else if (playerManagerOperator.shouldGiveRedHoodChanceToWerewolf()) {
                    replaceNextFragment(LittleRedRidingHoodExecuteFragment.newInstance())
                } else {
                    // The block given to withResumed cannot suspend, so scoring and the activity
                    // switch run in a new coroutine on the same view scope.
                    viewLifecycleOwner.lifecycleScope.launch {
                        playerManagerOperator.addScoreToAllPlayer()
                        judgementActivity?.startNextActivityWithFinish(GameResultActivity::class.java)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): JudgementFragment = JudgementFragment().also { it.inject() }

        // 判定ボタン押下から次の処理へ移るまでの待機時間 (ms)
        private const val SLEEP_TIME = 2000L
    }
}
