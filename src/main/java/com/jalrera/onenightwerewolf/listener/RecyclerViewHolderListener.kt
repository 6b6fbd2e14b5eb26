/*
 * Callback for a button press in a list row, given the row's position.
 */
package com.jalrera.onenightwerewolf.listener

interface RecyclerViewHolderListener {
    fun onClickListButton(position: Int)
}
