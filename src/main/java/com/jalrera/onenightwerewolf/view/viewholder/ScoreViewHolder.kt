/*
 * Shows one player's score row: the image, the name, the total score with the points added this
 * round, and a colour that marks whether any points were added.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellScorePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator

class ScoreViewHolder(
    private val binding: CellScorePlayerBinding,
    private val playerManagerOperator: PlayerManagerOperator,
    private val context: Context
) : BaseViewHolder(binding.root) {

    companion object {
        private val darkGreenColor = Color.rgb(0, 100, 0)
    }

    override fun bindView(position: Int) {
        super.bindView(position)
        // The image is fetched by cellPosition, while the name and scores below use the position
        // argument.
        Glide.with(context)
            .load(playerManagerOperator.getPlayerImage(cellPosition, true))
            .into(binding.cellScorePlayerImage)

        binding.cellScorePlayerName.text = playerManagerOperator.getPlayerName(position)
        val pt = playerManagerOperator.getPlayerAddScore(position)
        val totalPt = playerManagerOperator.getPlayerScore(position)
        // For a total of 12 and an added 3, this reads 12pt (+3pt).
        binding.cellScorePlayerPoint.text = String.format("%1\$dpt (+%2\$dpt)", totalPt, pt)
        // Black marks a row with no added points; any nonzero addition turns the text dark green.
        binding.cellScorePlayerPoint.setTextColor( if (pt == 0) Color.BLACK else darkGreenColor)
    }
}
