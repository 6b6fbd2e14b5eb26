/*
 * Builds the rows and heading text shown after a role uses its night ability, reading players from
 * PlayerManagerOperator and role names and images from RoleManager. The constructor fixes the
 * acting role, the selected row (null if none) and confirmOrder, a player order that is kept out
 * of player rows and named in phantom results. Each bind call with a list position yields one row,
 * or null when that row is skipped. bindPlayerRole can rewrite the revealed role by the madman
 * setting, the werewolf team rule and exchange roles, and bindPhantomRole wraps such a row into
 * the acting role's own result.
 */
package com.jalrera.onenightwerewolf.model

import android.content.Context
import android.net.Uri
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleManager

class AbilityResultUseCase(
        private val playerManagerOperator: PlayerManagerOperator,
        private val roleManager: RoleManager,
        private val abilityUserRoleId: Role.RoleConstIds,
        private val selectedRow: Int?,
        private val confirmOrder: Int,
        val context: Context
) {
    /**
     * Returns null when getCemetaryRoleId has no role for the position; only position 0 shows the
     * shared description, so the heading appears once above the list. A missing name becomes an
     * empty string.
     */
    fun bindCemetaryView(position: Int): AbilityResult? {
        val cemetaryRoleId = playerManagerOperator.getCemetaryRoleId(position) ?: return null

        val descriptionVisible = position == 0
        val roleName = roleManager.roleConst.roleNameList[cemetaryRoleId] ?: ""
        val roleImageUri = roleManager.roleConst.getRoleImageUri(cemetaryRoleId)
        val description = context.resources.getString(R.string.THERE_ARE_THESE_ROLES_AT_CEMETARY)

        return AbilityResult(
                description,
                descriptionVisible,
                "",
                roleName,
                roleImageUri
        )

    }

    /**
     * True only when the selection equals the resource-defined extra row value and the acting role
     * is VAMPIRE; another role picking that row is not treated as a cemetery pick.
     */
    fun isSelectedCemetary(): Boolean {
        return selectedRow != null && selectedRow == context.resources.getInteger(R.integer.ability_action_selected_row_extra)
                && abilityUserRoleId == Role.RoleConstIds.VAMPIRE
    }

    fun bindPlayerRole(position: Int): AbilityResult? {

        if (selectedRow == null)
            return null

        // The list position is mapped to a player order through the acting role and selection; if
        // that order is confirmOrder the row is skipped.
        val playerOrder = playerManagerOperator.getWerewolfPlayerOrder(abilityUserRoleId, selectedRow, position)
        if (playerOrder == confirmOrder) {
            return null
        }

        // A vampire cemetery pick ignores the position and shows the role from
        // bindVampireCemetary.
        if (isSelectedCemetary())
            return bindVampireCemetary()

        var roleId: Role.RoleConstIds? = playerManagerOperator.getPlayerRoleId(playerOrder)

        //Madman Settings
        if (GameSettingManager(context).doesMadmanVilagger && roleId == Role.RoleConstIds.MADMAN && listOf(Role.RoleConstIds.DIVINER, Role.RoleConstIds.LITTLE_WITCH).contains(abilityUserRoleId))
            // Example: with the setting on, a DIVINER looking at a MADMAN sees CITIZEN, while any
            // other acting role still sees MADMAN.
            roleId = Role.RoleConstIds.CITIZEN

        // When both the seen role and the acting role are on the werewolf team by
        // isWerewolfTeamWithCia, or are LITTLE_RED_RIDING_HOOD, the seen role is shown as
        // WEREWOLF. This runs after the madman step, so a MADMAN already turned CITIZEN is judged
        // as CITIZEN.
        roleId?.let { id ->
            if ((roleManager.roleConst.isWerewolfTeamWithCia(id) || id == Role.RoleConstIds.LITTLE_RED_RIDING_HOOD)
                    && (roleManager.roleConst.isWerewolfTeamWithCia(abilityUserRoleId) || abilityUserRoleId == Role.RoleConstIds.LITTLE_RED_RIDING_HOOD)
            ) {
                roleId = Role.RoleConstIds.WEREWOLF
            }
        }

        // For these four roles the result is replaced by the role getExchangedBeforePlayerRoleId
        // returns for the selected row, overriding both rewrites above.
        if (listOf(Role.RoleConstIds.PHANTOM_CHIEF, Role.RoleConstIds.VAMPIRE, Role.RoleConstIds.WHITE_PHANTOM_THIEF, Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF).contains(abilityUserRoleId)) {
            roleId = playerManagerOperator.getExchangedBeforePlayerRoleId(selectedRow)
        }

        val roleName = if (roleId != null) roleManager.roleConst.roleNameList[roleId] ?: "" else ""
        val roleImageUri = if (roleId != null) roleManager.roleConst.getRoleImageUri(roleId) else null

        return AbilityResult(
                "",
                true,
                playerManagerOperator.getPlayerName(playerOrder),
                roleName,
                roleImageUri
        )
    }

    /**
     * The result names the player at confirmOrder and shows the acting role's icon and name, while
     * the description carries the target's name, or the cemetery label after a vampire cemetery
     * pick, and the target row's role name.
     */
    fun bindPhantomRole(afterResult: AbilityResult): AbilityResult {

        val resultFirstName = if (isSelectedCemetary()) context.resources.getString(R.string.CEMETARY) else afterResult.playerName
        val resultSecondName = afterResult.roleName

        val confirmedPlayerName = playerManagerOperator.getPlayerName(confirmOrder)
        val roleImageUri = roleManager.roleConst.getRoleImageUri(abilityUserRoleId)
        val roleName = roleManager.roleConst.roleNameList[abilityUserRoleId] ?: ""
        var description = context.resources.getString(R.string.ROLE_ABILITY_RESULT_PHANTOM_CHIEF)

        // The format string takes two arguments in this order: target name, then role name.
        description = String.format(description, resultFirstName, resultSecondName)

        return AbilityResult(
                description,
                true,
                confirmedPlayerName,
                roleName,
                roleImageUri
        )
    }

    /**
     * Starts from the acting role's result text, or an empty string if none is listed.
     */
    fun bindDescription(position: Int): String {
        var description = roleManager.roleConst.roleAbilityResultDescriptionList[abilityUserRoleId] ?: ""

        // For MOB_UNCLE the text is formatted with the name mobUncleVisitPlayerName gives for
        // confirmOrder, or with an empty string.
        if (abilityUserRoleId == Role.RoleConstIds.MOB_UNCLE) {
            val playerName = playerManagerOperator.mobUncleVisitPlayerName(confirmOrder) ?: ""
            return String.format(description, playerName)
        }

        if (abilityUserRoleId == Role.RoleConstIds.INFECTOR)
            return getInfectorRoleDescription(description)

        return description
    }

    private fun bindVampireCemetary(): AbilityResult? {
        // Shows the role getPlayerRoleId returns for confirmOrder with the flag true, without a
        // player name; null if no role is found.
        val roleId = playerManagerOperator.getPlayerRoleId(confirmOrder, true) ?: return null
        val roleName = roleManager.roleConst.roleNameList[roleId] ?: ""
        val roleImageUri = roleManager.roleConst.getRoleImageUri(roleId)

        return AbilityResult(
                "",
                true,
                "",
                roleName,
                roleImageUri
        )
    }

    private fun getInfectorRoleDescription(description: String): String {
        var description = description

        // A selected player row formats the text with that player's name; no selection or the
        // extra row replaces it with a fixed extra text.
        if (selectedRow != null && selectedRow != context.resources.getInteger(R.integer.ability_action_selected_row_extra)) {
            val playerName = playerManagerOperator.getPlayerName(selectedRow)
            description = String.format(description, playerName)
        } else {
            description = context.resources.getString(R.string.ROLE_ABILITY_RESULT_DESCRIPTION_INFECTOR_EXTRA)
        }

        return description
    }
}
