/*
 * Adapts the player list to a ListView, rebuilding each row through a view holder kept in the row
 * view's tag. Every bind passes executeOrder, so a change to it only shows once rows are redrawn.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellLittleRedRidingHoodExecuteBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.view.viewholder.LittleRedRidingHoodExecuteViewHolder

/**
 * One row per player to pick the red riding hood; executed players are hidden by the holder.
 */
class LittleRedRidingHoodExecuteListAdapter(
    private val context: Context,
    private val listener: RecyclerViewHolderListener,
    private val playerManager: PlayerManagerOperator
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The row last picked; -1 until one is.
     */
    var executeOrder = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view already carries its holder in the tag; only a new view is inflated and
        // given one, so the cast below always finds a holder.
        val view = convertView ?: CellLittleRedRidingHoodExecuteBinding.inflate(inflater, parent, false).let { binding ->
            binding.root.also { it.tag = LittleRedRidingHoodExecuteViewHolder(binding) }
        }
        (view.tag as LittleRedRidingHoodExecuteViewHolder).bindView(position, listener, playerManager, context, executeOrder)
        return view
    }

    /**
     * The item is only its position; the row's data comes from playerManager through the holder.
     */
    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Follows the manager's count at each layout, so the list needs a notify after players change.
     */
    override fun getCount(): Int = playerManager.playerCount

    /**
     * False for every row, so the ListView neither reports item clicks nor highlights a selection.
     */
    override fun isEnabled(position: Int): Boolean = false
}
