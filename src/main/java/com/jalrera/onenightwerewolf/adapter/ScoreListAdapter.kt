/*
 * Shows one row per player, taking the total from PlayerManagerOperator.playerCount and letting
 * ScoreViewHolder fill each CellScorePlayer cell from the row position. The operator and context
 * are fixed in the holder when a cell is first inflated, and the holder is kept in the view tag
 * for reuse.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellScorePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.view.viewholder.ScoreViewHolder

/**
 * プレイヤースコア一覧を表示するAdapter
 */
class ScoreListAdapter(
    private val context: Context,
    private val playerManagerOperator: PlayerManagerOperator
) : BaseAdapter() {

    /**
     * Obtained as the system layout inflater service; the cast to a non-null LayoutInflater throws
     * if the context returns none.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;

    override fun getCount(): Int = playerManagerOperator.playerCount

    override fun isEnabled(position: Int): Boolean {
        return false;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder  : ScoreViewHolder
        if(convertView == null){
            val binding = CellScorePlayerBinding.inflate(inflater, parent,false)
            view = binding.root
            viewHolder = ScoreViewHolder(binding,playerManagerOperator, context )
            view.tag = viewHolder
        }else{
            view = convertView
            viewHolder = view.tag as ScoreViewHolder
        }
        // Every call rebinds, so a recycled cell shows the player at the new position.
        viewHolder.bindView(position)

        return view
    }

    /**
     * No item object or stable id is offered: every row yields null and 0L.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0L

}
