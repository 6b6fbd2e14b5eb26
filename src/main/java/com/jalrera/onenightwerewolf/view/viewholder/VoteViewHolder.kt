/*
 * Binds one row of the voting list, either for a player or for the extra "no vote" choice, and
 * reports taps on the row's vote button. Both bind methods pass an order and the listener to the
 * base bind. The click handler is wired once in init and forwards cellPosition to whichever
 * listener the last bind stored.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellVotePlayerBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.PlayerManager

class VoteViewHolder(private val binding: CellVotePlayerBinding): BaseViewHolder(binding.root) {

    init {
        // Set only once at construction; the handler reads cellPosition and the listener when
        // tapped, so a recycled row reports its current binding.
        binding.cellVotePlayerVoteButton.setOnClickListener { _ ->
            onClickVoteButton()
        }
    }

    fun bindView(position: Int, voteViewListener: RecyclerViewHolderListener, playerManager: PlayerManager, context: Context) {
        super.bindView(position, voteViewListener)

        Glide.with(context)
                .load(playerManager.getPlayerImage(position, true))
                .into(binding.cellVotePlayerImage)

        binding.cellVotePlayerName.setText(playerManager.getPlayerName(position))
    }

    fun bindPeacefulView(voteViewListener: RecyclerViewHolderListener, context: Context) {
        // The "no vote" option is not tied to a player, so it uses position -1
        super.bindView(PlayerManager.NoVoteOrder, voteViewListener)
        val themeChanger = ThemeChanger(context)
        val resources = context.resources

        // The icon URI is looked up by name through ThemeChanger, which is built anew on each
        // bind.
        Glide.with(context)
                .load(themeChanger.getThemeImageUri("icon_peaceful_2x"))
                .into(binding.cellVotePlayerImage)

        binding.cellVotePlayerName.setText(resources.getString(R.string.NO_VOTE))
    }

    private fun onClickVoteButton() {
        // A local copy lets the null check smart-cast; with no listener the tap is ignored.
        val viewHolderListener = viewHolderListener
        if ( viewHolderListener != null) {
            viewHolderListener.onClickListButton(cellPosition)
        }
    }
}
