/*
 * Shown when the discussion time runs out. It records the DISCUSSION_FINISHED phase, resets the
 * confirm order and player state, and then offers two ways forward: a vote or an immediate
 * execution. The resets run in a coroutine started from onCreateView. Immediate execution asks for
 * confirmation in a dialog only when the village mayor role exists; otherwise it goes straight to
 * ImmediateExecuteFragment.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentDiscussionFinishedBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.async

class DiscussionFinishedFragment : BaseGameFragment() {

    private var _binding: FragmentDiscussionFinishedBinding? = null

    private val binding get() = _binding!!

    companion object {
        fun newInstance(): DiscussionFinishedFragment {
            return DiscussionFinishedFragment().apply {
                inject(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionFinishedBinding.inflate(inflater, container, false)

        // Runs in the view lifecycle's scope, so it is cancelled if the view is destroyed first;
        // the returned Deferred is not kept or awaited.
        viewLifecycleOwner.lifecycleScope.async {
            // ゲームフェーズを「議論時間終了」に更新
            gameManager?.setGamePhase(Game.PhasePoint.DISCUSSION_FINISHED)

            // ゲームの確認順をリセット
            gameManager?.resetConfirmOrder()

            // プレイヤー情報をリセット
            playerManager?.resetPlayer(false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentDiscussionFinishedVoteButton.setOnClickListener { onClickStartVoteButton() }
        binding.fragmentDiscussionFinishedImmediateExecuteButton.setOnClickListener { onClickStartImmediateExecuteButton() }

        (context as? ActivityToolbarListener)?.setToolbaText(R.string.DISCUSSION_TIME_FINISHED)
    }

    private fun onClickStartVoteButton() {
        super.replaceNextFragment(PlayerVoteEnterFragment.newInstance())
    }

    private fun onClickStartImmediateExecuteButton() {
        // A null role manager counts as having no mayor, so the dialog is skipped.
        val noVillageMayor: Boolean = roleManager?.existsRole(Role.RoleConstIds.VILLAGE_MAYOR)?.not() ?: true

        if (noVillageMayor) {
            super.replaceNextFragment(ImmediateExecuteFragment.newInstance())
            return
        }

        // With a mayor present but no context, the tap does nothing.
        context?.let { safeContext ->
            AppDialog(safeContext)
                .title(R.string.CONFIRM_IMMEDIATE_EXECUTE_TITLE)
                .message(R.string.CONFIRM_IMMEDIATE_EXECUTE_MESSAGE)
                .positiveButton(R.string.SELECT_EXECUTED_PERSON) {
                    // The dialog's positive button leads to the same screen as the no-mayor path,
                    // so the mayor case only adds a confirmation step.
                    super.replaceNextFragment(ImmediateExecuteFragment.newInstance())
                }
                .negativeButton(R.string.cancel)
                .show()
        }
    }
}
