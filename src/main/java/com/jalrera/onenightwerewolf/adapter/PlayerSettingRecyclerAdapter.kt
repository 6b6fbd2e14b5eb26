/*
 * Backs the player settings RecyclerView with one row per player of playerManager. Each
 * PlayerSettingViewHolder gets the shared listener when it is created. It is rebound with its
 * position, the manager and the context on every bind. The item count is read live from the
 * manager, so any change there has to be followed by a notify call on this adapter.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrera.onenightwerewolf.databinding.CellPlayerSettingBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.view.viewholder.PlayerSettingViewHolder

/**
 * One row per player, for editing the name and photo.
 */
class PlayerSettingRecyclerAdapter(
    private val context: Context,
    private val listener: PlayerSettingViewHolder.PlayerSettingListener,
    private val playerManager: PlayerManager
) : RecyclerView.Adapter<PlayerSettingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSettingViewHolder =
        PlayerSettingViewHolder(
            CellPlayerSettingBinding.inflate(LayoutInflater.from(context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: PlayerSettingViewHolder, position: Int) {
        holder.bindView(position, playerManager, context)
    }

    /**
     * Read on each layout pass, so a move or removal is only reflected once a notify call has been
     * made.
     */
    override fun getItemCount(): Int = playerManager.playerCount
}
