/*
 * About-list cell showing a title and a name button, read from the map at position by the keys
 * "title" and "name".
 */
package com.jalrera.onenightwerewolf.view.viewholder

import com.jalrera.onenightwerewolf.databinding.CellAboutBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener

class AboutViewHolder(private val binding: CellAboutBinding, private val listener: RecyclerViewHolderListener) : BaseViewHolder(binding.root) {

    fun bindView(position: Int, aboutItems: ArrayList<HashMap<String, Any>>) {
        super.bindView(position)

        // Set on every bind, before the checks below, so the button reports cellPosition even when
        // the texts are not updated.
        binding.cellAboutNameButton.setOnClickListener {
            listener.onClickListButton(cellPosition)
        }

        val title = aboutItems[position]["title"]
        // If a value is missing or is not a String, binding stops and the previous texts stay.
        if (title !is String) {
            return
        }

        val name = aboutItems[position]["name"]
        if (name !is String) {
            return
        }

        binding.cellAboutTitleText.text = title
        binding.cellAboutNameButton.text = name
    }
}
