/*
 * Builds the list of players that the acting player can target with their night ability. The
 * acting player's role is read once when the adapter is built. getCount shows every player for
 * roles with a targeted action and no rows for any other role. The acting player's own row is a
 * blank cell. Every other row gets an AbilityActionPlayerViewHolder, which receives the row index,
 * the listener and playerManager. No row is enabled as a list item.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalrera.onenightwerewolf.databinding.CellAbilityActionPlayerBinding
import com.jalrera.onenightwerewolf.databinding.CellNullBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.view.viewholder.AbilityActionPlayerViewHolder

class AbilityActionListAdapter(private val context: Context,
                               private val abilityActionViewListener: RecyclerViewHolderListener,
                               private val playerOrder: Int,
                               private val playerManager: PlayerManager)
    : BaseAdapter() {

    /**
     * Read only once, so a later change to this player's role does not change getCount until a new
     * adapter is created.
     */
    private val roleId = playerManager.getPlayerRoleId(playerOrder)
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The acting player's own row is a fresh blank cell with no tag. When such a cell is
        // recycled, the tag check below catches it.
        if (position == playerOrder) {
            val cellNullBinding = CellNullBinding.inflate(inflater, parent, false)
            return cellNullBinding.root
        }

        val view: View
        val viewHolder : AbilityActionPlayerViewHolder
        // A recycled empty cell has no holder, so a new cell is inflated in its place.
        if (convertView?.tag !is AbilityActionPlayerViewHolder) {
            val binding = CellAbilityActionPlayerBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = AbilityActionPlayerViewHolder(binding)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as AbilityActionPlayerViewHolder
        }

        // Runs for new and recycled holders alike, so a reused cell is always rebound to its new
        // position.
        viewHolder.bindView(position, abilityActionViewListener, playerOrder, playerManager, context)

        return view
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * For example, a DIVINER in a five-player game gets five rows, one of them blank. A role not
     * listed here gets an empty list.
     */
    override fun getCount() : Int {
        return when (this.roleId) {
            Role.RoleConstIds.DIVINER,
            Role.RoleConstIds.PHANTOM_CHIEF,
            Role.RoleConstIds.LITTLE_WITCH,
            Role.RoleConstIds.VAMPIRE,
            Role.RoleConstIds.WHITE_PHANTOM_THIEF,
            Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF,
            Role.RoleConstIds.INFECTOR -> playerManager.playerCount
            else -> 0
        }
    }

    override fun isEnabled(position: Int): Boolean = false
}
