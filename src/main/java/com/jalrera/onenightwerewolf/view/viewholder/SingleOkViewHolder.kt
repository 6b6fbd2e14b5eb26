/*
 * Wraps a single-button cell. Taps are forwarded, with the cell position, to viewHolderListener
 * when one is set.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import com.jalrera.onenightwerewolf.databinding.CellSingleButtonBinding

class SingleOkViewHolder(
    private val binding: CellSingleButtonBinding
) : BaseViewHolder(binding.root) {

    internal fun onClickCustomButton() {
        viewHolderListener?.onClickListButton(cellPosition)
    }

    init {
        binding.cellSingleButton.setOnClickListener {
            onClickCustomButton()
        }
    }
}
