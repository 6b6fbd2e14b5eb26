/*
 * Builds the voting list for one player. Every player gets a row, but the row at playerOrder is an
 * empty CellNull view, so positions keep matching player indices. Vote rows are CellVotePlayer
 * cells with a VoteViewHolder in the tag, bound on each call with the position, listener,
 * playerManager and context.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellNullBinding
import com.jalrera.onenightwerewolf.databinding.CellVotePlayerBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.view.viewholder.VoteViewHolder

/**
 * 投票表示
 */
class VoteListAdapter(
    private val context: Context,
    private val voteViewListener: RecyclerViewHolderListener,
    private val playerOrder: Int,
    private val playerManager: PlayerManager
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: VoteViewHolder

        // The voter's own position always gets a newly inflated blank cell with no tag, whatever
        // convertView is passed; with playerOrder 2, the third row is blank.
        if (position == playerOrder) {
            val binding = CellNullBinding.inflate(inflater, parent, false)
            return binding.root
        }

        // The branch depends on the tag, not on convertView itself: a recycled blank cell has a
        // null tag, so it is replaced by a freshly inflated vote cell instead of being cast.
        val view = when(convertView?.tag){
            null -> {
                val binding = CellVotePlayerBinding.inflate(inflater, parent, false)
                val view = binding.root
                viewHolder = VoteViewHolder(binding)
                view.tag = viewHolder
                view
            }
            else -> {
                viewHolder =  convertView.tag as VoteViewHolder
                convertView
            }
        }

        viewHolder.bindView(position, voteViewListener, playerManager, context)
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return false
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Counts every player, including the voter, because the voter's row stays in the list as a
     * blank placeholder.
     */
    override fun getCount(): Int {
        return playerManager.playerCount
}

}
