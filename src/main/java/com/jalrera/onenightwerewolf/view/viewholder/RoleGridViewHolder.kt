/*
 * Shows one role in a grid cell: the role's name in black or white text, as the caller chooses,
 * and its image loaded through Glide. bindReset empties the image view.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.graphics.Color
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellRolePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.RoleManager

class RoleGridViewHolder(
    private val binding: CellRolePlayerBinding
) : BaseViewHolder(binding.root) {

    fun bindView(position: Int, roleManager: RoleManager, context: Context, isTextBlack: Boolean) {
        super.bindView(position)

        binding.cellRolePlayerName.text = roleManager.getRoleName(position)
        binding.cellRolePlayerName.setTextColor(if (isTextBlack) Color.BLACK else Color.WHITE)
        Glide.with(context).load(roleManager.getRoleImageUri(position)).into(binding.cellRolePlayerImage)
    }

    fun bindReset() {
        // Both the bitmap and the drawable are cleared, so the image view is left showing nothing.
        binding.cellRolePlayerImage.setImageBitmap(null)
        binding.cellRolePlayerImage.setImageDrawable(null)
    }
}
