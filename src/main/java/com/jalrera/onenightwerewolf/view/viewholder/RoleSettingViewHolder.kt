/*
 * Binds one cell of the role-setting list. bindView resolves the role id from the section and
 * index, stores it in the roleId field, and fills in the name, image, current count and
 * description. It then calls setButtonStatus and setupPurchaseView, which both read that field and
 * return early if it is null, so the field must be set first. The plus and minus buttons report
 * the role to the listener and are enabled by count and game-start rules. The purchase overlay
 * appears only for purchasable roles that are neither bought nor on trial.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellRoleSettingBinding
import com.jalrera.onenightwerewolf.model.PurchaseManager
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import com.jalrera.onenightwerewolf.model.realm.RoleManager

class RoleSettingViewHolder(
    private val binding: CellRoleSettingBinding,
    private val purchaseManager: PurchaseManager,
    private val rewardManager: RewardManager?,
    private val listener: RoleSettingViewHolderListener
) : BaseViewHolder(binding.root) {

    interface RoleSettingViewHolderListener {
        fun onClickRolePlusButton(roleId: RoleConstIds)
        fun onClickRoleMinusButton(roleId: RoleConstIds)
        fun onClickRolePurchaseButton(roleId: RoleConstIds)
        fun onClickTryRoleButton(roleId: RoleConstIds)
    }

    private var roleId: RoleConstIds? = null

    fun bindView(roleSection: RoleSection, position: Int, roleManager: RoleManager, context: Context) {
        super.bindView(position)
        // The TERUTERU section is indexed through the other-role list rather than within its own
        // section.
        val roleId = if (roleSection == RoleSection.TERUTERU) {
            roleManager.roleConst.getOtherRoleIdByIndex(position)
        } else {
            roleManager.roleConst.getRoleIdByIndex(position, roleSection)
        }
        this.roleId = roleId

        binding.cellRoleSettingRoleName.text = roleManager.roleConst.roleNameList[roleId]
        Glide.with(context).load(roleManager.roleConst.getRoleImageUri(roleId)).into(binding.cellRoleSettingRoleImage)
        binding.cellRoleSettingRoleNumberText.text = roleManager.getRoleCount(roleId).toString()
        binding.cellRoleSettingRoleDescriptionText.text = roleManager.roleConst.roleDescriptionList[roleId]
        this.setButtonStatus(roleManager)
        this.setupPurchaseView()
    }

    private fun setupPurchaseView() {
        val roleId = this.roleId ?: return
        // With no reward manager, the trial check compares null with null and passes, so an
        // unbought purchase role still shows the overlay.
        val showPurchaseView = (this.purchaseManager.isPurchaseRole(roleId)
                && !this.purchaseManager.didPurchaseRole(roleId)
                && this.rewardManager?.trialExpireDate(roleId) == null)

        // INVISIBLE keeps the overlay's space in the layout, while the try button below is removed
        // with GONE.
        binding.cellRoleSettingPurchaseView.visibility = if (showPurchaseView) View.VISIBLE else View.INVISIBLE

        if (!showPurchaseView) {
            binding.cellRoleSettingTryRoleButton.visibility = View.GONE
            return
        }

        binding.cellRoleSettingTryRoleButton.visibility = if (this.rewardManager?.canShowRewardButton() == true) View.VISIBLE else View.GONE
        // These listeners capture the local roleId and are attached only when the overlay is
        // shown.
        binding.cellRoleSettingPurchaseButton.setOnClickListener {
            this.listener.onClickRolePurchaseButton(roleId)
        }
        binding.cellRoleSettingTryRoleButton.setOnClickListener {
            this.listener.onClickTryRoleButton(roleId)
        }
    }

    private fun setButtonStatus(roleManager: RoleManager) {
        val roleId = this.roleId ?: return
        // Plus and minus read the roleId field at tap time, so they act on whatever role the cell
        // was last bound to.
        binding.cellRoleSettingPlusButton.setOnClickListener {
            this.roleId?.also {
                listener.onClickRolePlusButton(it)
            }
        }

        binding.cellRoleSettingMinusButton.setOnClickListener {
            this.roleId?.also {
                listener.onClickRoleMinusButton(it)
            }
        }

        // For citizens, both buttons are hidden and their enabled state is left unchanged.
        if (roleId == RoleConstIds.CITIZEN) {
            binding.cellRoleSettingPlusButton.visibility = View.INVISIBLE
            binding.cellRoleSettingMinusButton.visibility = View.INVISIBLE
            return
        }

        binding.cellRoleSettingPlusButton.visibility = View.VISIBLE
        binding.cellRoleSettingMinusButton.visibility = View.VISIBLE

        val status = _isEnableAddButton(roleManager, roleId)
        binding.cellRoleSettingPlusButton.isEnabled = status
        binding.cellRoleSettingMinusButton.isEnabled = _isEnableMinusButton(roleManager, roleId)
    }

    /**
     * Returns false at the first rule that fails. For example, HUNTER with a count of 1 is
     * disabled even when a citizen exists, and WEREWOLF is disabled whenever canStart(true) is
     * false.
     */
    private fun _isEnableAddButton(roleManager: RoleManager, roleId: RoleConstIds): Boolean {
        // 市民が存在しない場合はプラスボタンは押せなくする
        if (roleManager.getFirstCitizenRole() == null) {
            return false
        }

        // 以下の役職は最大1つまでの制限があるためボタンを無効にする
        val uniqueRoleIds = listOf(
            RoleConstIds.PHANTOM_CHIEF,
            RoleConstIds.TERUTERU,
            RoleConstIds.HUNTER,
            RoleConstIds.VAMPIRE,
            RoleConstIds.WHITE_PHANTOM_THIEF,
            RoleConstIds.WEREWOLF_PHANTOM_THIEF,
            RoleConstIds.SERIAL_KILLER
        ).contains(roleId)
        if (uniqueRoleIds && roleManager.getRoleCount(roleId) > 0) {
            return false
        }

        // 開始条件を満たさない場合は人狼追加ボタンを無効にする
        if (RoleConstIds.WEREWOLF == roleId && !roleManager.canStart(true)) {
            return false
        }

        return true
    }

    /**
     * Returns true only when the role's count is above zero and isMinWerewolf is false for it.
     */
    private fun _isEnableMinusButton(roleManager: RoleManager, roleId: RoleConstIds): Boolean {
        // 人数0人の場合マイナスボタンは押せなくする
        if (roleManager.getRoleCount(roleId) == 0) {
            return false
        }

        // 人狼が最小数の場合はマイナスボタンを無効化する
        if (roleManager.isMinWerewolf(roleId)) {
            return false
        }

        return true
    }
}
