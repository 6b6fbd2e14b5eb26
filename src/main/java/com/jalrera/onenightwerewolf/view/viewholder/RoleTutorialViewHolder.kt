/*
 * Shows one role in the tutorial list with its name, image and description. It uses the same
 * section-and-index lookup as the role-setting cell, but reads only the constant role data, with
 * no counts or buttons.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellRoleTutorialBinding
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection

class RoleTutorialViewHolder(
    private val binding: CellRoleTutorialBinding
) : BaseViewHolder(binding.root) {

    private var roleId: RoleConstIds? = null

    fun bindView(roleSection: RoleSection, position: Int, roleConst: RoleConstManager, context: Context) {
        super.bindView(position)
        // Roles in the TERUTERU section are looked up in the other-role list, and every other
        // section is indexed within itself.
        val roleId = if (roleSection == RoleSection.TERUTERU) {
            roleConst.getOtherRoleIdByIndex(position)
        } else {
            roleConst.getRoleIdByIndex(position, roleSection)
        }
        this.roleId = roleId

        binding.cellRoleTutorialName.text = roleConst.roleNameList[roleId]
        Glide.with(context).load(roleConst.getRoleImageUri(roleId)).into(binding.cellRoleTutorialImage)
        binding.cellRoleTutorialDescriptionText.text = roleConst.roleDescriptionList[roleId]
    }
}
