/*
 * Cell that shows the description text the use case builds for the bound position.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import com.jalrera.onenightwerewolf.databinding.CellDescriptionBinding
import com.jalrera.onenightwerewolf.model.AbilityResultUseCase

class AbilityResultDescriptionViewHolder(private val binding: CellDescriptionBinding,
                                         private val useCase: AbilityResultUseCase): BaseViewHolder(binding.root) {
    override fun bindView(position: Int) {
        super.bindView(position)
        binding.cellDescriptionText.text = useCase.bindDescription(position)
    }
}
