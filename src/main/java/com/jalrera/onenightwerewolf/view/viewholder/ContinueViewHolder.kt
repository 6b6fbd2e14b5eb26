/*
 * Binds one saved-game row: its 1-based order, its save time, and a grid of that game's players
 * through ContinuePlayerGridAdapter. A tap on the cover view passes the Game to the listener.
 * resetGame passes a reset on to the grid's adapter.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.text.format.DateFormat

import com.jalrera.onenightwerewolf.adapter.ContinuePlayerGridAdapter
import com.jalrera.onenightwerewolf.databinding.CellContinueBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.GameManager

import io.realm.Realm

class ContinueViewHolder(private val binding: CellContinueBinding, private val gameManager: GameManager, private val context: Context, private val realm: Realm, private val listener: ContinueViewHolderListener): BaseViewHolder(binding.root) {

    interface ContinueViewHolderListener {
        fun onTapContinueCell(game: Game)
    }

    override fun bindView(position: Int){
        super.bindView(position)

        // The handler reads cellPosition when tapped, not when bound, and skips the call if that
        // entry is null.
        binding.cellContinueEventCover.setOnClickListener {
            val game = gameManager.gameList()[cellPosition] ?: return@setOnClickListener
            listener.onTapContinueCell(game)
        }

        // This is set before the null check below, so the label is filled even when no game is
        // found; position 0 shows "1".
        binding.cellContinueGameOrderLabel.text = (position + 1).toString()

        val game = gameManager.gameList()[position] ?: return
        val saveDate = game.saveDate
        // The kk field gives hours 1 to 24.
        binding.cellContinueSaveDate.text = DateFormat.format("yyyy/MM/dd kk:mm:ss", saveDate)

        // プレイヤーがセットされる
        val adapter = ContinuePlayerGridAdapter(context, game, realm)
        binding.cellContinueGridView.adapter = adapter
    }

    /**
     * Does nothing while the grid has no adapter or has an adapter of another type.
     */
    fun resetGame() {
        val adapter = binding.cellContinueGridView.adapter
        if (adapter is ContinuePlayerGridAdapter) {
            adapter.resetGame()
        }
    }

}
