/*
 * Fills a grid with one cell per role of roleManager, each cell showing a role with its name in
 * the colour that isTextBlack picks. A new cell is inflated and given a RoleGridViewHolder in its
 * tag. A recycled cell reuses that holder after bindReset, and then every cell is bound by its
 * position.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalrera.onenightwerewolf.databinding.CellRolePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.view.viewholder.RoleGridViewHolder

/**
 * Grid of the game's roles. isTextBlack picks the colour of the role names.
 */
class RoleGridAdapter(
    private val context: Context,
    private val roleManager: RoleManager,
    private val isTextBlack: Boolean
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The cell count comes from roleManager each time the grid asks, so it follows added or
     * removed roles once the grid is notified.
     */
    override fun getCount(): Int = roleManager.allRoleCount()

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: RoleGridViewHolder
        if (convertView == null) {
            val binding = CellRolePlayerBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = RoleGridViewHolder(binding)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled cell always carries its holder in the tag, set when the cell was first
            // inflated.
            viewHolder = view.tag as RoleGridViewHolder
            // Clears the image of the role this cell showed before.
            viewHolder.bindReset()
        }
        // isTextBlack is fixed for the life of the adapter, so every cell uses the same text
        // colour.
        viewHolder.bindView(position, roleManager, context, isTextBlack)
        return view
    }
}
