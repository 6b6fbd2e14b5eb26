/*
 * Supplies exactly one row, the no-vote choice placed under the player list. It uses the same vote
 * cell as a player row but is bound through bindPeacefulView instead of by position. Its list
 * selection is disabled, so the tap reaches the listener only through the holder's button.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellVotePlayerBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.view.viewholder.VoteViewHolder

/**
 * The single "no vote" row under the players; its button reports position -1.
 */
class NoVoteListAdapter(
    private val context: Context,
    private val voteViewListener: RecyclerViewHolderListener
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the VoteViewHolder kept in a recycled cell's tag, or inflates a new vote cell and
        // tags it.
        val view = convertView ?: CellVotePlayerBinding.inflate(inflater, parent, false).let { binding ->
            binding.root.also { it.tag = VoteViewHolder(binding) }
        }
        (view.tag as VoteViewHolder).bindPeacefulView(voteViewListener, context)
        return view
    }

    override fun isEnabled(position: Int): Boolean = false

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * There is always a single row, whatever the player count.
     */
    override fun getCount(): Int = 1
}
