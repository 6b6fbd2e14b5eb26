/*
 * Fills one row of the player-setup list. The row's display order comes from the player manager,
 * and the row shows the order number and the saved name. The player image is loaded into the image
 * button. Taps and text edits go back through the listener with the cell position. A placeholder
 * name is shown as an empty field with a numbered hint.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.widget.EditText
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellPlayerSettingBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.utils.afterTextChanged

class PlayerSettingViewHolder(
    private val binding: CellPlayerSettingBinding,
    private val listener: PlayerSettingListener
) : BaseViewHolder(binding.root) {

    interface PlayerSettingListener {
        fun getPlayerName(position: Int): String
        fun onTouchPlayerImageEdit(position: Int)
        fun afterPlayerNameChanged(position: Int, playerName: String)
    }

    private var nameEditText: EditText? = null

    fun bindView(position: Int, playerManager: PlayerManager, context: Context) {
        super.bindView(position)

        // The order label and the name are looked up by display order, while the image below is
        // looked up by the raw position.
        val orderPosition = playerManager.getPlayerOrder(position)
        this.setupPlayerName(orderPosition)

        // A load is started only when an image is returned.
        playerManager.getPlayerImage(position, true)?.also {
            Glide.with(context).load(it).into(binding.cellPlayerSettingImageButton)
        }

        binding.cellPlayerSettingImageButton.setOnClickListener {
            listener.onTouchPlayerImageEdit(cellPosition)
        }
        binding.cellPlayerSettingNameEditText.afterTextChanged {
            listener.afterPlayerNameChanged(cellPosition, it)
        }
    }

    fun setupPlayerName(position: Int) {
        binding.cellPlayerSettingOrderLabel.text = "${position + 1}"
        nameEditText = binding.cellPlayerSettingNameEditText
        val playerName = listener.getPlayerName(position)
        // An empty name, or a name still carrying the initial prefix, counts as unset. For
        // example, order 0 gives an empty field whose hint is the prefix followed by 1.
        if (!playerName.startsWith(PlayerManager.INIT_PLAYER_PREFIX) && playerName != "") {
            nameEditText?.setText(playerName)
        } else {
            nameEditText?.hint = "${PlayerManager.INIT_PLAYER_PREFIX}${position + 1}"
            nameEditText?.setText("")
        }
    }
}
