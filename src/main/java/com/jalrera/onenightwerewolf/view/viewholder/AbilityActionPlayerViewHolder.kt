/*
 * RecyclerView cell in the ability-action list. It shows the thumbnail and name of the player at
 * position, and titles the button by the role of the player at playerOrder. A cell whose acting
 * role has no title is hidden. A click forwards cellPosition to the listener stored by
 * BaseViewHolder.bindView.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellAbilityActionPlayerBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role

class AbilityActionPlayerViewHolder(private val binding: CellAbilityActionPlayerBinding, itemView: View = binding.root) : BaseViewHolder(itemView) {

    /**
     * Attached once at construction; the listener is read at click time, so rebinding changes
     * where clicks go.
     */
    init {
        binding.cellAbilityActionPlayerButton.setOnClickListener {
            onClickCustomButton()
        }
    }

    /**
     * position selects the player shown; playerOrder selects whose role decides the button title.
     */
    fun bindView(position: Int,
                 listener: RecyclerViewHolderListener?,
                 playerOrder: Int,
                 playerManager: PlayerManager,
                 context: Context) {
        super.bindView(position, listener)
        // Recycled cells may be GONE from an earlier bind, so visibility is restored before the
        // role is checked.
        visibleCell(true)

        val uri = playerManager.getPlayerImage(index = position, isThumbnail = true)
        Glide.with(context).load(uri).into(binding.cellAbilityActionPlayerImage)

        val playerName = playerManager.getPlayerName(position)
        binding.cellAbilityActionPlayerName.text = playerName

        val roleId = playerManager.getPlayerRoleId(playerOrder)
        val title = when (roleId) {
            Role.RoleConstIds.DIVINER -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_DIVINER)
            Role.RoleConstIds.PHANTOM_CHIEF -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_PHANTOM_CHIEF)
            Role.RoleConstIds.LITTLE_WITCH -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_LITTLE_WITCH)
            Role.RoleConstIds.VAMPIRE -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_PHANTOM_CHIEF)
            Role.RoleConstIds.WHITE_PHANTOM_THIEF -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_WHITE_PHANTOM_THIEF)
            Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_WEREWOLF_PHANTOM_THIEF)
            Role.RoleConstIds.INFECTOR -> context.getString(R.string.ABILITY_ACTION_BUTTON_TITLE_INFECTOR)
            else -> {
                visibleCell(false)
                ""
            }
        }
        binding.cellAbilityActionPlayerButton.text = title
    }

    private fun visibleCell(visible: Boolean) {
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing if no listener has been stored yet.
     */
    internal fun onClickCustomButton() {
        viewHolderListener?.onClickListButton(cellPosition)
    }

}
