/*
 * Shows the players of a saved game in a grid. The adapter creates its own PlayerManager on the
 * given realm and binds it to the game, and getCount comes from that manager. Each cell's
 * ContinuePlayerViewHolder shares the same manager and binds its player by position. resetGame
 * detaches the game from the manager.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalrera.onenightwerewolf.databinding.CellContinuePlayerBinding
import com.jalrera.onenightwerewolf.model.realm.Game
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.view.viewholder.ContinuePlayerViewHolder
import io.realm.Realm

class ContinuePlayerGridAdapter(private val context: Context, private val game: Game, realm: Realm)
    : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The game is injected during construction, so playerCount is ready before the grid first
     * calls getCount.
     */
    private val playerManager : PlayerManager = PlayerManager(realm, context).apply {
        injectGame(game)
    }

    override fun getCount(): Int {
        return playerManager.playerCount
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        var viewHolder : ContinuePlayerViewHolder
        if (convertView == null) {
            val binding =
                    CellContinuePlayerBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = ContinuePlayerViewHolder(binding, context, playerManager)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ContinuePlayerViewHolder
            // Clears what the recycled cell showed for its previous player before bindView fills
            // in the new one.
            viewHolder.bindReset()
        }

        viewHolder.bindView(position)

        return view
    }

    /**
     * Injects null into the shared manager. From then on, getCount and any later getView depend on
     * the manager having no game.
     */
    fun resetGame() {
        playerManager.injectGame(null)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
