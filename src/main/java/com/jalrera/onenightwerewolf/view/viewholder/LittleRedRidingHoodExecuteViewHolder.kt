/*
 * Execution choice row. Players already executed are hidden; any other player gets a picture, a
 * name and an execute button whose taps report cellPosition to the RecyclerViewHolderListener.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellLittleRedRidingHoodExecuteBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator

class LittleRedRidingHoodExecuteViewHolder(private val binding: CellLittleRedRidingHoodExecuteBinding): BaseViewHolder(binding.root) {
    
    init {
        binding.cellLittleRedRidingHoodExecuteButton.setOnClickListener({
            onClickVoteButton()
        })
    }
    
    fun bindView(position: Int, voteViewListener: RecyclerViewHolderListener, playerManager: PlayerManagerOperator, context: Context, executeOrder: Int){
        super.bindView(position, voteViewListener)

        // Visibility is set on every bind in both directions, so a reused row hidden for an
        // executed player appears again for a living one. INVISIBLE keeps the row's space.
        binding.root.visibility = if (playerManager.doesPlayerExecuted(position)) View.INVISIBLE else View.VISIBLE
        if (binding.root.visibility == View.INVISIBLE) {
            // Hidden rows skip the rest of the bind, so they keep whatever image and name they
            // last held.
            return
        }

        Glide.with(context).load(playerManager.getPlayerImage(position, true)).into(binding.cellLittleRedRidingHoodExecutePlayerImage)
        binding.cellLittleRedRidingHoodExecuteName.text = playerManager.getPlayerName(position)
        binding.cellLittleRedRidingHoodExecuteButton.setText(context.resources.getString(R.string.EXECUTE))
    }

    private fun onClickVoteButton(){
        viewHolderListener ?: return
        viewHolderListener?.onClickListButton(cellPosition)
    }
}
