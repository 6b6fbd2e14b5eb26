/*
 * Adds swipe-to-delete to the saved game list. A left or right swipe launches a coroutine in the
 * view tree's lifecycle scope. The coroutine removes the game at the swiped position from the game
 * manager and passes null to the optional player and role managers. It then resets the row's
 * holder and notifies the adapter. Dragging rows is disabled.
 */
package com.jalrera.onenightwerewolf.adapter

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.view.viewholder.ContinueViewHolder

import kotlinx.coroutines.launch

/**
 * The player and role managers may be null, in which case their injectGame step is skipped.
 */
class ContinueTouchHelper(
    private val gameManager: GameManager,
    private val playerManager: PlayerManager?,
    private val roleManager: RoleManager?
) {

    fun setTouchHelper(recyclerView: RecyclerView) {
        // The drag flags given here have no effect, because getMovementFlags below replaces them
        // with horizontal swipes only.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // A drag flag of 0 disables dragging, leaving only left and right swipes.
                return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                // リスト内のスワイプされたアイテムの位置をgetする
                val lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
                // If no lifecycle owner is found on the view tree, nothing is launched and the
                // game stays in the manager.
                lifecycleOwner?.lifecycleScope?.launch {
                    // The position is read inside the coroutine, so it is the holder's adapter
                    // position when the coroutine runs.
                    val position = viewHolder.getAdapterPosition()
                    // If removeGame reports failure, no manager, holder or adapter is touched.
                    if (!gameManager.removeGame(position)) return@launch
                    playerManager?.injectGame(null)
                    roleManager?.injectGame(null)
                    if(viewHolder is ContinueViewHolder) viewHolder.resetGame()
                    recyclerView.adapter?.notifyItemRemoved(position)
                    // Rebinds the rows from the removed position onward. For example, removing
                    // position 2 with 5 games left rebinds 3 rows starting at 2.
                    recyclerView.adapter?.notifyItemRangeChanged(position, gameManager.gameListCount - position)
                    // A full refresh after the item and range notifications redraws every row once
                    // more.
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false means no move is ever applied.
                return false
            }
        }).attachToRecyclerView(recyclerView)
    }
}
