/*
 * Shows the voting list for the player whose turn it is, confirms the pick in a dialog, records
 * it, then moves on to the next voter or to judgement. onViewCreated joins the player rows and a
 * no-vote row into one list and passes this fragment to both adapters as the click listener, so
 * onClickListButton receives the tapped position. Confirming runs onClickedPositive, which reads
 * gameManager.gameConfirmOrder as the current voter and then advances it. Once that order reaches
 * the player count, executed players are set and JudgementActivity replaces the current activity.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.BaseActivityListener
import com.jalrera.onenightwerewolf.JudgementActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.NoVoteListAdapter
import com.jalrera.onenightwerewolf.adapter.VoteListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentVoteBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.launch

class VoteFragment: BaseGameFragment(), RecyclerViewHolderListener {
    companion object {
        fun newInstance(): VoteFragment {
            val fragment = VoteFragment()
            // Creating the fragment through newInstance makes sure BaseFragment.inject runs on it;
            // a plain constructor call would skip that step.
            BaseFragment.inject(fragment)
            return fragment
        }
    }

    // View Binding
    private var _binding: FragmentVoteBinding? = null
    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private var mergeAdapter = MergeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If gameManager, playerManager or context is null, no adapter is attached and the toolbar
        // title is left unchanged.
        gameManager?.let { gameManager ->
            val order = gameManager.gameConfirmOrder
            playerManager?.let { playerManager ->
                context?.let { context ->
                    val voteListAdapter = VoteListAdapter(context, this, order, playerManager)
                    val noVoteListAdapter = NoVoteListAdapter(context, this)

                    // Order sets the list layout: player rows first, then the single "no vote" row
                    // at the end. A view made again gets a new adapter, so no row is added twice.
                    mergeAdapter = MergeAdapter()
                    mergeAdapter.addAdapter(voteListAdapter)
                    mergeAdapter.addAdapter(noVoteListAdapter)
                    binding.fragmentVoteListView.adapter = mergeAdapter

                    // The title is only set when the hosting context implements
                    // ActivityToolbarListener.
                    val toolbarListener = context as? ActivityToolbarListener
                    toolbarListener?.setToolbaText(R.string.PLEASE_VOTE)
                }
            }
        }
    }

    /**
     * position is either a player index from VoteListAdapter or PlayerManager.NoVoteOrder from the
     * no-vote row.
     */
    override fun onClickListButton(position: Int) {
        val context = context ?: return

        // position -1 is the "no vote" entry
        val name = when (position == PlayerManager.NoVoteOrder) {
            true -> {
                context.resources.getString(R.string.JUDGEMENT_PEACEFUL)
            }
            false -> {
                val playerManager = playerManager ?: return
                // A null name returns from the whole method, so no dialog is shown for that row.
                playerManager.getPlayerName(position) ?: return
            }
        }

        val format = context.resources.getString(R.string.vote_player)
        val description = String.format(format, name)

        AppDialog(context)
            .title(R.string.CONFIRM_PLAYER_TITLE)
            .message(null, description)
            .positiveButton(R.string.yes) {
                // Nothing is recorded until the player confirms; the "no" button just closes the
                // dialog.
                onClickedPositive(position)
            }
            .negativeButton(R.string.no)
            .show()
    }

    private fun onClickedPositive(position: Int) {
        // Runs in the view's lifecycle scope, so the work is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val gameManager = this@VoteFragment.gameManager ?: return@launch
            val order = gameManager.gameConfirmOrder

            // A no-vote records nothing but still advances the confirm order below.
            if (position != PlayerManager.NoVoteOrder) {
                playerManager?.votePlayer(order, position)
            }
            this@VoteFragment.gameManager?.increaseConfirmOrder()
            val nextOrder = this@VoteFragment.gameManager?.gameConfirmOrder ?: 0
            // If playerManager is null, playerCount is -1, so the check below is false and the
            // flow goes straight to judgement. Example: with 4 players, when the order reads 2
            // after the increase, 2 < 4 opens the next voter's entry screen; when it reads 4, the
            // game moves to judgement.
            val playerCount = playerManager?.playerCount ?: -1

            if (nextOrder < playerCount) {
                replaceNextFragment(PlayerVoteEnterFragment.newInstance())
            } else {
                (playerManager as? PlayerManagerOperator)?.setExecutedPlayers()

                (activity as? BaseActivityListener)?.startNextActivityWithFinish(JudgementActivity::class.java)
            }
        }
    }


}
