/*
 * Feeds a list of game-result rows, one per player, with the row count read from
 * playerManagerOperator each time the list asks. Each row view is inflated once and keeps a
 * GameResultPlayerViewHolder in its tag. A recycled view reuses that holder and rebinds it to the
 * new position, and the holder reads the player and role data from the two managers itself.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellGameResultPlayerBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.view.viewholder.GameResultPlayerViewHolder

/**
 * One result row per player.
 */
class GameResultListAdapter(
    private val context: Context,
    private val roleManager: RoleManager,
    private val playerManagerOperator: PlayerManagerOperator
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A null convertView means a new row, so a cell is inflated and its holder stored in the
        // tag. The cast below depends on every row view carrying that tag.
        val view = convertView ?: CellGameResultPlayerBinding.inflate(inflater, parent, false).let { binding ->
            binding.root.also { it.tag = GameResultPlayerViewHolder(binding, roleManager, playerManagerOperator, context) }
        }
        (view.tag as GameResultPlayerViewHolder).bindView(position)
        return view
    }

    /**
     * An item is just its position, because the holder looks the player up by index.
     */
    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = playerManagerOperator.playerCount

    /**
     * Rows cannot be selected in the list, so they only show results.
     */
    override fun isEnabled(position: Int): Boolean = false
}
