/*
 * Lets the hunter pick a player to execute from a list headed by a description cell, using a
 * MergeAdapter that combines that cell with a HunterExecuteListAdapter. onCreateView builds both
 * adapters, and onViewCreated then attaches the merged one to the list view. Tapping a row stores
 * its position on the hunter adapter and opens a confirmation dialog. Confirming blocks further
 * taps, plays the judgement sound and, after a delay, records the execution. It then moves either
 * to the red hood execution screen or to the results screen.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.GameResultActivity
import com.jalrera.onenightwerewolf.JudgementActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.HunterExecuteListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentHunterExexuteBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HunterExecuteFragment : BaseGameFragment(), RecyclerViewHolderListener {

    private var _binding: FragmentHunterExexuteBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used from onCreateView onward.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when there is no context or the player manager is not a PlayerManagerOperator,
     * and the list view then gets a null adapter.
     */
    private var mergeAdapter: MergeAdapter? = null

    /**
     * Its executeOrder carries the chosen position from the tap to the delayed execution.
     */
    var hunterAdapter: HunterExecuteListAdapter? = null

    /**
     * Checked in both onClickListButton and executePlayer, so taps and a second confirmation are
     * ignored once execution has started.
     */
    private var isExecuting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHunterExexuteBinding.inflate(inflater, container, false)
        val view = binding.root

        val playerManager = playerManager
        if (playerManager is PlayerManagerOperator) {
            val descView = inflater.inflate(R.layout.cell_description, null)
            // A missing name becomes an empty string, so the description is still formatted, only
            // with a blank name.
            val playerName = playerManager.executedHunterPlayerName() ?: ""
            context?.let { context ->
                descView?.findViewById<TextView>(R.id.cell_description_text)?.run {
                    text = String.format(context.resources.getString(R.string.HUNTER_EXECUTE_DESCRIPTION), playerName)
                }

                val adapter = HunterExecuteListAdapter(context, this, playerManager)
                hunterAdapter = adapter
                val mergeAdapter = MergeAdapter()
                // The description view is added before the player adapter, so it sits above the
                // player rows.
                mergeAdapter.addView(descView)
                this.mergeAdapter = mergeAdapter
                mergeAdapter.addAdapter(adapter)
            }
        }

        return view
    }

    companion object {
        private const val SLEEP_TIME = 3000L

        fun newInstance() : HunterExecuteFragment = HunterExecuteFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentHunterExecuteListView.adapter = mergeAdapter
    }

    override fun onClickListButton(position: Int) {
        if (isExecuting) {
            return
        }
        // Set before the dialog opens, so even a cancelled tap leaves its position here, and the
        // last tapped row is the one executed.
        hunterAdapter?.executeOrder = position

        context?.let { context ->
            playerManager?.getPlayerName(position)?.let { playerName ->
                AppDialog(context)
                    .run {
                        title(null, String.format(context.resources.getString(R.string.CONFIRM_EXECUTE_TITLE), playerName))
                        message(null, String.format(context.resources.getString(R.string.CONFIRM_EXECUTE_MESSAGE), playerName))
                        positiveButton(R.string.yes) {
                            executePlayer()
                        }
                        negativeButton(R.string.no)
                    }
                    .show()
            }
        }
    }

    private fun executePlayer() {
        if (isExecuting) {
            return
        }
        isExecuting = true
        // Forces the list to redraw now that execution has begun.
        binding.fragmentHunterExecuteListView.invalidate()
        mergeAdapter?.notifyDataSetChanged()

        // A host that is not a JudgementActivity skips the sound, but the timer still runs.
        val activity = activity as? JudgementActivity
        activity?.onJudgementSE()

        // Waits SLEEP_TIME (3000 ms) after the sound effect before recording the execution.
        // isExecuting is never reset, so each fragment instance executes at most once.
        // Scoped to the view lifecycle, so the wait and the work are cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(SLEEP_TIME)
            val playerManager = playerManager
            // The manager is read again after the delay; if it is not an operator, nothing is
            // recorded and no navigation happens.
            if (playerManager !is PlayerManagerOperator) return@launch

            // A null hunterAdapter also ends the coroutine, before any execution is recorded.
            playerManager.setExecutedPlayer(hunterAdapter?.executeOrder ?: return@launch)

            if (playerManager.shouldGiveRedHoodChanceToWerewolf()) {
                // 赤ずきんの処刑画面へ (once the screen is in front, if it was left meanwhile)
                viewLifecycleOwner.withResumed { replaceNextFragment(LittleRedRidingHoodExecuteFragment.newInstance()) }
            } else {
                // リザルトに移管する前にスコアの計算を一度する
                playerManager.addScoreToAllPlayer()

                // 決着なのでリザルト画面へ
                activity?.startNextActivityWithFinish(
                    GameResultActivity::class.java)
            }
        }
    }
}
