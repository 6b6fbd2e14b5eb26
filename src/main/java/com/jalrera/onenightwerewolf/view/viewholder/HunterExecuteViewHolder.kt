/*
 * Row for the hunter's execution choice. It shows a player and marks the row whose position equals
 * executeOrder. Its button reports the row's cellPosition to the RecyclerViewHolderListener.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellHunterExecuteBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager

class HunterExecuteViewHolder(private val binding: CellHunterExecuteBinding): BaseViewHolder(binding.root) {

    init {
        // The click listener is set once in init, so rebinding a reused row changes only the data
        // read at tap time.
        binding.cellHunterExecuteButton.setOnClickListener({
            onClickVoteButton()
        })
    }

    fun bindView(position: Int, voteViewListener: RecyclerViewHolderListener, playerManager: PlayerManager, context: Context, executeOrder: Int){
        super.bindView(position, voteViewListener)

        Glide.with(context).load(playerManager.getPlayerImage(position, true)).into(binding.cellHunterExecutePlayerImage)
        binding.cellHunterExecuteName.text = playerManager.getPlayerName(position)

        // Only the row equal to executeOrder shows the mark; each other row hides it but keeps its
        // space.
        binding.cellHunterExecuteNowImage.visibility = if (position == executeOrder) View.VISIBLE else View.INVISIBLE
    }


    private fun onClickVoteButton(){
        // Taps do nothing while no listener is held.
        viewHolderListener ?: return
        viewHolderListener?.onClickListButton(cellPosition)
    }
}
