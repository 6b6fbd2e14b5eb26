/*
 * Builds the list of players shown for the hunter's execution choice, one row per player. A player
 * the manager reports as executed gets an empty cell. Every other row reuses or creates a tagged
 * view holder and binds it with the listener, the manager and the current executeOrder. The list
 * rows are not enabled for clicks.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellHunterExecuteBinding
import com.jalrera.onenightwerewolf.databinding.CellNullBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.view.viewholder.HunterExecuteViewHolder

class HunterExecuteListAdapter(
    private val context: Context,
    private val hunterExecuteViewListener: RecyclerViewHolderListener,
    private val playerManager: PlayerManagerOperator
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts at -1 and is passed unchanged into every bind, so it must be set before the list is
     * redrawn.
     */
    var executeOrder = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // An executed player's row is always a freshly inflated empty cell, and convertView is
        // ignored.
        if (playerManager.doesPlayerExecuted(position)) {
            val binding = CellNullBinding.inflate(inflater, parent, false)
            return binding.root
        }
        var view = convertView
        // A recycled view without a tag gets a new hunter cell, so the cast in the else branch
        // only sees views tagged here. This includes an empty cell, because this code never tags
        // one.
        val holder = if (view?.tag == null) {
            val binding = CellHunterExecuteBinding.inflate(inflater, parent, false)
            view = binding.root
            HunterExecuteViewHolder(binding).also { view.tag = it }
        } else view.tag as HunterExecuteViewHolder
        holder.bindView(position, hunterExecuteViewListener, playerManager, context, executeOrder)
        // view is non-null here, since both branches either keep a tagged view or assign a new
        // root.
        return view!!
    }

    /**
     * The item is simply its position, which is also used as the id.
     */
    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = playerManager.playerCount

    override fun isEnabled(position: Int): Boolean = false
}
