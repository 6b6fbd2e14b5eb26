/*
 * Shows the judgement result. There is one row per executed player, taken from the player manager,
 * or a single peaceful row when the manager judges that list to be a peaceful village. The item
 * count and the binding both ask the same question of the same stored list, so they agree on which
 * layout is shown.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrera.onenightwerewolf.databinding.CellJudgementBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.view.viewholder.BaseViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.JudgementViewHolder

class JudgementRecyclerAdapter(
    private val context: Context,
    private val playerManager: PlayerManagerOperator
) : RecyclerView.Adapter<BaseViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Fetched once when the adapter is created and reused by every count and bind. It may be null.
     */
    private val executedPlayers = playerManager.getExecutedPlayers()
    /**
     * Passed into every normal row bind, so it should be set before rows are bound.
     */
    var isExecuting: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = CellJudgementBinding.inflate(inflater, parent, false)
        return JudgementViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder !is JudgementViewHolder) return
        // In the peaceful case the count is 1, so only one row ever receives the peaceful binding.
        if (playerManager.isPeaceVillage(executedPlayers)) {
            holder.bindPeacefulView(context)
            return
        }
        // Falls back to player order 0 when the list or its entry at this position is null.
        val playerOrder = executedPlayers?.get(position)?.playerOrder ?: 0
        holder.bindView(playerOrder, playerManager, context, isExecuting)
    }

    override fun getItemCount(): Int {
        return if (playerManager.isPeaceVillage(executedPlayers)) {
            1
        } else {
            // A null list gives no rows.
            executedPlayers?.size ?: 0
        }
    }
}
