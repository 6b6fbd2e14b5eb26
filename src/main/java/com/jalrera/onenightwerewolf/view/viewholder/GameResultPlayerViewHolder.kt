/*
 * Fills one row of the game result list for a player: picture, name, vote, win and executed marks,
 * notice and bread icons, mob-uncle visits and the role the player ended with. Player data comes
 * from PlayerManagerOperator, and role names and images come from RoleManager. bindView runs the
 * steps in order, and setupExecuting, setupExtraInfo and setupRole each fill only their own views.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellGameResultPlayerBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleManager

class GameResultPlayerViewHolder(private val binding: CellGameResultPlayerBinding,
                                  private val roleManager: RoleManager,
                                  private val playerManagerOperator: PlayerManagerOperator,
                                  private val context: Context
): BaseViewHolder(binding.root) {

    override fun bindView(playerOrder: Int) {
        super.bindView(playerOrder)
        // If the player has no role id, nothing below runs, and the row keeps whatever it showed
        // when it was last bound.
        val playerRoleId = playerManagerOperator.getPlayerRoleId(cellPosition) ?: return
        // INVISIBLE rather than GONE keeps the mark's space, so the rows stay aligned.
        binding.cellGameResultPlayerWinImage.visibility = if (playerManagerOperator.doesPlayerWin(playerOrder)) View.VISIBLE else View.INVISIBLE
        Glide.with(context).load(playerManagerOperator.getPlayerImage(cellPosition, true)).into(binding.cellGameResultPlayerImage)
        binding.cellGameResultPlayerName.text = playerManagerOperator.getPlayerName(cellPosition)
        val playerVoteName = playerManagerOperator.getVotePlayerName(cellPosition)
        binding.cellGameResultPlayerVote.text = playerVoteName
        setupExecuting()
        var exchangedRoleId = playerManagerOperator.getPlayerExchangedRoleId(cellPosition)
        val playerFirstRoleName = roleManager.roleConst.roleNameList[playerRoleId]

        // The mayor check uses the role after exchange when there is one, and the first role
        // otherwise. For a mayor the vote name is then shown twice, so a vote for A shows "A A".
        if ((exchangedRoleId != null && exchangedRoleId == Role.RoleConstIds.VILLAGE_MAYOR) || (exchangedRoleId == null && playerRoleId == Role.RoleConstIds.VILLAGE_MAYOR)) {
            binding.cellGameResultPlayerVote.text = "$playerVoteName $playerVoteName"
        }

        setupExtraInfo(playerOrder)

        if (exchangedRoleId != null) {

            var exchangedRoleHistoryString = ""
            val roleIdHistory = playerManagerOperator.getExchangedRoleHistory(playerOrder)
            // Role names are joined with " => " in history order, and then the first role is put
            // in front. For example, first role R1 with history R2, R3 gives "R1 => R2 => R3".
            for (roleHistoryId in roleIdHistory) {
                val roleName = roleManager.getRoleName(roleHistoryId)
                if (exchangedRoleHistoryString == "") {
                    exchangedRoleHistoryString = roleName
                } else {
                    exchangedRoleHistoryString = "%1\$s => %2\$s".format(exchangedRoleHistoryString, roleName)
                }
            }
            exchangedRoleHistoryString = "%1\$s => %2\$s".format(playerFirstRoleName, exchangedRoleHistoryString)
            // The image shows the role after exchange, while the text carries the whole chain.
            setupRole(exchangedRoleId, exchangedRoleHistoryString)
        } else {
            setupRole(playerRoleId, playerFirstRoleName ?: "")
        }

    }

    private fun setupExtraInfo(playerOrder: Int) {
        // These use GONE, so a missing notice or bread icon takes no space.
        binding.cellGameResultPlayerNotice.visibility = if (playerManagerOperator.hasNotice(playerOrder)) View.VISIBLE else View.GONE
        binding.cellGameResultPlayerBread.visibility = if (playerManagerOperator.hasBread(playerOrder)) View.VISIBLE else View.GONE

        val visitPlayer = playerManagerOperator.mobUncleVisitPlayerName(playerOrder)
        val visitedPlayer = playerManagerOperator.visitedMobUncleName(playerOrder)
        // Starts empty, so a player with neither kind of visit shows no extra text.
        var mobUncleInfo = ""
        if (visitPlayer != null) {
            val string = context.getString(R.string.UNCLE_RESULT_VISIT)
            mobUncleInfo = string.format(visitPlayer)
        }
        // When both apply, the two texts are joined by a space. With only the visited text, the
        // result begins with a space.
        if (visitedPlayer != null) {
            val string = context.getString(R.string.UNCLE_RESULT_VISITED)
            val visitedString = string.format(visitedPlayer)
            mobUncleInfo = "%s %s".format(mobUncleInfo, visitedString)
        }
        binding.cellGameResultPlayerExtraInfo.text = mobUncleInfo
    }

    private fun setupExecuting() {
        // In a peaceful village the executed mark stays hidden, even for a player counted as
        // executed.
        binding.cellGameResultPlayerExecutedImage.visibility =
            if (playerManagerOperator.doesPlayerExecuted(cellPosition) && !playerManagerOperator.isPeaceVillage(null)) View.VISIBLE else View.INVISIBLE
    }

    private fun setupRole(playerRoleId: Role.RoleConstIds, playerRoleName: String) {
        Glide.with(context).load(roleManager.getRoleImageUri(playerRoleId)).into(binding.cellGameResultPlayerRoleImage)
        binding.cellGameResultPlayerRole.text = playerRoleName
    }

}
