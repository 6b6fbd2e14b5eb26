/*
 * Base holder that stores the bound position and an optional click listener for subclasses.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected var viewHolderListener: RecyclerViewHolderListener? = null
    protected var cellPosition: Int = 0

    /**
     * A null listener keeps the one stored earlier instead of clearing it.
     */
    open fun bindView(position: Int, listener: RecyclerViewHolderListener?) {
        this.cellPosition = position
        if (listener != null) {
            this.viewHolderListener = listener
        }
    }

    /**
     * Updates only the position; any stored listener is left as is.
     */
    open fun bindView(position: Int) {
        this.cellPosition = position
    }
}
