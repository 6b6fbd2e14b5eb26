/*
 * Shows the given text in a description cell and holds no other state.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import com.jalrera.onenightwerewolf.databinding.CellDescriptionBinding

class DescriptionViewHolder(private val binding: CellDescriptionBinding): BaseViewHolder(binding.root) {
    fun bindView(text: String) {
        binding.cellDescriptionText.text = text
    }
}
