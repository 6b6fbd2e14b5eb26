/*
 * Shows one ability-result cell for a player or a cemetery slot. The use case turns the cell's
 * position into an AbilityResult, and one shared private routine writes it into the views. Both
 * bind entry points call the base bind before reading cellPosition.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellAbilityResultPlayerBinding
import com.jalrera.onenightwerewolf.model.AbilityResult
import com.jalrera.onenightwerewolf.model.AbilityResultUseCase

open class AbilityResultPlayerRoleViewHolder(
    private val binding: CellAbilityResultPlayerBinding, private val abilityResultUseCase: AbilityResultUseCase
) : BaseViewHolder(binding.root) {
    override fun bindView(position: Int) {
        super.bindView(position)
        // A null result returns early without touching the views, so they keep whatever an earlier
        // bind left in them.
        val result = abilityResultUseCase.bindPlayerRole(cellPosition) ?: return
        setupView(result)
    }

    fun bindCemetaryView(position: Int) {
        super.bindView(position)
        val result = abilityResultUseCase.bindCemetaryView(cellPosition) ?: return
        setupView(result)
    }

    private fun setupView(result: AbilityResult) {
        // INVISIBLE rather than GONE keeps the description's space in the layout, so hiding it
        // does not shift the other views.
        binding.cellAbilityResultPlayerDescriptionText.visibility =
            if (result.descriptionVisible) View.VISIBLE else View.INVISIBLE
        binding.cellAbilityResultPlayerDescriptionText.text = result.description

        binding.cellAbilityResultPlayerName.text = result.playerName

        Glide.with(abilityResultUseCase.context).load(result.roleImageUri)
            .into(binding.cellAbilityResultPlayerImage)

        binding.cellAbilityResultPlayerRoleName.text = result.roleName
    }
}
