package com.jalrera.onenightwerewolf.adapter

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager

import kotlinx.coroutines.launch

/**
 * Drag a row up or down to reorder the players, swipe it aside to remove the player.
 */
class PlayerSettingTouchHelper(
    private val playerManager: PlayerManager,
    private val roleManager: RoleManager,
    private val listener: PlayerSettingTouchListener
) {

    interface PlayerSettingTouchListener {
        fun onMove(fromPosition: Int, toPosition: Int)
        fun onSwiped(position: Int)
    }

    fun setTouchHelper(recyclerView: RecyclerView) {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // The main dispatcher runs this at once, as the manager call does not suspend.
                recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    if (!playerManager.movePlayer(from, to)) return@launch
                    listener.onMove(from, to)
                    recyclerView.adapter?.notifyItemMoved(from, to)
                } ?: return false
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                    // At the minimum player count nothing is removed and the row comes back.
                    if (!playerManager.removePlayerAtIndex(position)) {
                        recyclerView.adapter?.notifyItemChanged(position)
                        return@launch
                    }
                    // A role goes with the player, as with the minus button on player ready.
                    roleManager.removeRole()
                    listener.onSwiped(position)
                    recyclerView.adapter?.notifyItemRemoved(position)
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Rebinds the rows after a drag or swipe so each holder knows its new position.
                // Posted, as this may be called during a layout.
                recyclerView.post { recyclerView.adapter?.notifyDataSetChanged() }
            }
        }).attachToRecyclerView(recyclerView)
    }
}
