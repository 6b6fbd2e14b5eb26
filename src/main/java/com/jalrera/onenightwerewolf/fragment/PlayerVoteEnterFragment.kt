/*
 * Shows whose turn it is, taken from gameManager.gameConfirmOrder, by name and picture, and asks
 * that person to confirm who they are before moving on to the vote. onCreateView inflates the
 * binding and runs initializeObjects, and onViewCreated then wires the confirm button and fills in
 * the name and image. A press builds a yes/no dialog with the player's name, and only "yes"
 * replaces this screen with VoteFragment. The toolbar title is cleared when the view is created
 * and again on every resume.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.FragmentPlayerVoteEnterBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.utils.AppDialog

/**
 * プレイヤーに投票してもらうための画面
 */
class PlayerVoteEnterFragment : BaseGameFragment() {

    companion object {

        /** 自身のインスタンスを生成して返す */
        fun newInstance(): PlayerVoteEnterFragment {
            val fragment = PlayerVoteEnterFragment()
            BaseFragment.inject(fragment)
            return fragment
        }
    }

    // region variables.

    /** bindingクラス */
    private var _binding: FragmentPlayerVoteEnterBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // endregion

    // region override methods.

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerVoteEnterBinding.inflate(inflater, container, false)
        initializeObjects(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before the gameManager check, so the button still responds when
        // the name and image below are skipped.
        binding.fragmentPlayerVoteEnterConfirmButton.setOnClickListener { onClickConfirmButton() }

        // With no gameManager the whole block is skipped, leaving the name, image and toolbar
        // unchanged.
        gameManager?.also {
            val position = it.gameConfirmOrder
            binding.fragmentPlayerVoteEnterPlayerName.text = playerManager?.getPlayerName(position)
            val imageUri = playerManager?.getPlayerImage(position, false)
            // A null context returns from onViewCreated here, so the image load and toolbar update
            // are skipped, but the name set above stays.
            Glide.with(context ?: return).load(imageUri)
                .into(binding.fragmentPlayerVoteEnterPlayerImage)
            // The title only changes when the host context implements ActivityToolbarListener.
            val toolbarListener = context as? ActivityToolbarListener
            toolbarListener?.setToolbaText(R.string.empty)
        }

    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume so the title is cleared again when this screen comes back into
        // view.
        val toolbarListener = context as? ActivityToolbarListener
        toolbarListener?.setToolbaText(R.string.empty)
    }

    // endregion

    // region private methods.

    /** 決定ボタンが押されたとき. */
    private fun onClickConfirmButton() {
        // The dialog only appears when gameManager, playerManager and a non-null name for the
        // current position all exist; otherwise a press does nothing.
        gameManager?.also { gameManager ->
            val position = gameManager.gameConfirmOrder
            playerManager?.also { playerManager ->
                playerManager.getPlayerName(position)?.also {
                    val context = this.context ?: return
                    // The player's name is filled into the format argument of the localized
                    // question.
                    val message = String.format(
                        context.resources.getString(R.string.are_you_a_player),
                        it
                    )
                    AppDialog(context).title(R.string.CONFIRM_PLAYER_TITLE)
                        .message(
                            null,
                            message
                        )
                        .positiveButton(R.string.yes) {
                            // Only "yes" moves on; "no" has no callback, so the player stays on
                            // this screen.
                            onClickedPositive()
                        }
                        .negativeButton(R.string.no)
                        .show()
                }
            }
        }
    }

    /** はいを選択したとき. */
    private fun onClickedPositive() {
        replaceNextFragment(VoteFragment.newInstance())
    }

    // endregion
}
