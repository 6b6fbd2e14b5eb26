/*
 * Shows one row per saved game held by the game manager. Each row is inflated from its cell
 * binding, and the view holder receives the manager, Realm instance and listener and binds itself
 * by position. The row count is read from the manager on every call, so the adapter must be
 * notified whenever the game list changes.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrera.onenightwerewolf.databinding.CellContinueBinding
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.view.viewholder.BaseViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.ContinueViewHolder

import io.realm.Realm

class ContinueRecyclerAdapter(
    private val context: Context,
    private val gameManager: GameManager,
    private val realm: Realm,
    private val listener: ContinueViewHolder.ContinueViewHolderListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CellContinueBinding.inflate(inflater, parent, false)
        return ContinueViewHolder(binding, gameManager, context, realm, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // onCreateViewHolder only ever creates continue holders, so this check only narrows the
        // base type before binding.
        if (holder !is ContinueViewHolder) return
        holder.bindView(position)
    }

    /**
     * Reads the manager's current game count on every call, so it matches the list after a
     * removal.
     */
    override fun getItemCount(): Int = gameManager.gameListCount
}
