/*
 * Result cell with two halves. The use case supplies the AbilityResult for cellPosition, which
 * fills the player's name, role and image. bindPhantomRole then derives the phantom-thief half
 * from that result. Both images load through Glide with the use case's context.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellAbilityResultPhantomThiefBinding
import com.jalrera.onenightwerewolf.model.AbilityResult
import com.jalrera.onenightwerewolf.model.AbilityResultUseCase

class AbilityResultPhantomRoleViewHolder(private val binding: CellAbilityResultPhantomThiefBinding,
                                         private val abilityResultUseCase: AbilityResultUseCase) : BaseViewHolder(binding.root) {

    override fun bindView(position: Int) {
        super.bindView(position)

        // super.bindView must run first because this reads cellPosition. A null result returns
        // early and leaves the views as a previous bind set them.
        val abilityResult = abilityResultUseCase.bindPlayerRole(cellPosition) ?: return
        bindPlayerRole(abilityResult)

        val phantomThief = abilityResultUseCase.bindPhantomRole(abilityResult)
        binding.cellAbilityResultPhantomThiefName.text = phantomThief.playerName
        Glide.with(abilityResultUseCase.context).load(phantomThief.roleImageUri)
                .into(binding.cellAbilityResultPhantomThiefImage)
        binding.cellAbilityResultPhantomThiefRoleName.text = phantomThief.roleName
        binding.cellAbilityResultPhantomThiefRoleDescriptionText.text = phantomThief.description
    }

    private fun bindPlayerRole(abilityResult: AbilityResult) {
        // INVISIBLE keeps the text's space in the layout, so the cell does not change size with
        // descriptionVisible.
        binding.cellAbilityResultPlayerDescriptionText.visibility = if (abilityResult.descriptionVisible) View.VISIBLE else View.INVISIBLE
        binding.cellAbilityResultPlayerName.text = abilityResult.playerName
        Glide.with(abilityResultUseCase.context).load(abilityResult.roleImageUri)
                .into(binding.cellAbilityResultPlayerImage)
        binding.cellAbilityResultPlayerRoleName.text = abilityResult.roleName
    }

}
