/*
 * Lists the players for an immediate execution, each with a checkbox, and keeps one selection flag
 * per player. The view holder reports each checkbox change through onClickCheckBox. That method
 * records the change but undoes it and alerts the listener when more than half the players would
 * be selected. Each row is bound from the stored flag, so recycled rows show their own position's
 * state.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellImmediateExecutePlayerBinding
import com.jalrera.onenightwerewolf.listener.CheckBoxListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.view.viewholder.ImmediateExecuteViewHolder

class ImmediateExecuteListAdapter(
    private val context: Context,
    private val playerManager: PlayerManager,
    private val alertListener: AlertCheckListener
) : BaseAdapter(), CheckBoxListener {

    interface AlertCheckListener {
        fun alertCheckPlayer()
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds one flag per player position, sized from the player count at construction and all
     * false at first.
     */
    val selectedPlayers = MutableList(playerManager.playerCount) { false }

    /**
     * The flag is set before the limit check so that the new choice is counted. If the check
     * fails, the listener is alerted, the flag is reset to false and false is returned to the
     * holder.
     */
    override fun onClickCheckBox(position: Int, selected: Boolean): Boolean {
        selectedPlayers[position] = selected
        if (!canSelectExecutedPlayer()) {
            alertListener.alertCheckPlayer()
            selectedPlayers[position] = false
            return false
        }

        return true
    }

    private fun canSelectExecutedPlayer(): Boolean {
        val currentExecutedCount = selectedPlayers.count { it }
        // Uses integer division, so 5 players allow at most 2 selections and 6 allow 3. With 5
        // players and 2 already checked, a third check gives a count of 3, which is more than 2,
        // so it is rejected.
        return (playerManager.playerCount / 2) >= currentExecutedCount
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view has its holder stored in its tag, so the cast below always finds one on both
        // new and recycled views.
        val view = convertView ?: CellImmediateExecutePlayerBinding.inflate(inflater, parent, false).let { binding ->
            binding.root.also {
                it.tag = ImmediateExecuteViewHolder(binding)
            }
        }
        val holder = view.tag as ImmediateExecuteViewHolder
        // Passing the stored flag keeps a recycled row from showing the checkbox state of the
        // position it held before.
        holder.bindView(position, selectedPlayers[position], this, playerManager, context)
        return view
    }

    override fun getItem(position: Int): Any = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = playerManager.playerCount

    /**
     * Rows do not respond to list clicks, so selection happens only through the checkbox
     * callbacks.
     */
    override fun isEnabled(position: Int): Boolean = false
}
