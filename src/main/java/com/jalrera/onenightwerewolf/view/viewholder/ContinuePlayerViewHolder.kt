/*
 * Shows one player's picture and name in a saved-game grid cell, both looked up by player order
 * from PlayerManager; bindReset clears the picture.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellContinuePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManager

class ContinuePlayerViewHolder(private val binding: CellContinuePlayerBinding,
                                private val context: Context,
                                private val playerManager: PlayerManager
): BaseViewHolder(binding.root){
    override fun bindView(playerOrder: Int) {
        Glide.with(context).load(playerManager.getPlayerImage(playerOrder, true)).into(binding.cellContinuePlayerImage)
        binding.cellContinuePlayerNameText.text = playerManager.getPlayerName(playerOrder)
    }

    /**
     * Clears both the bitmap and the drawable, so the image is empty whichever way it was last
     * set.
     */
    fun bindReset() {
        binding.cellContinuePlayerImage.setImageBitmap(null)
        binding.cellContinuePlayerImage.setImageDrawable(null)
    }
}
