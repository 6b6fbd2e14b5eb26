/*
 * Check-box row for choosing players to execute at once. The CheckBoxListener decides whether each
 * change is allowed, and a refused check is undone by unchecking the box. A tap anywhere on the
 * row toggles the box and takes the same path.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context

import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellImmediateExecutePlayerBinding
import com.jalrera.onenightwerewolf.listener.CheckBoxListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManager

class ImmediateExecuteViewHolder(private val binding: CellImmediateExecutePlayerBinding): BaseViewHolder(binding.root) {
    private var checkBoxListener: CheckBoxListener? = null
    init {
        binding.cellImmediateExecuteCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedExecuteBox(isChecked)
        }
    }

    fun bindView(position: Int, checked: Boolean, immediateCheckBoxListener: CheckBoxListener, playerManager: PlayerManager, context: Context) {
        super.bindView(position)
        Glide.with(context).load(playerManager.getPlayerImage(position, true)).into(binding.cellImmediateExecutePlayerImage)
        binding.cellImmediateExecutePlayerName.text = playerManager.getPlayerName(position)
        // Set with no listener, so the bound state is neither refused nor taken as a tap.
        this.checkBoxListener = null
        binding.cellImmediateExecuteCheckbox.isChecked = checked

        // Changing isChecked fires the change listener, so a row tap is judged by the
        // CheckBoxListener just like a tap on the box.
        binding.root.setOnClickListener {
            binding.cellImmediateExecuteCheckbox.isChecked = !binding.cellImmediateExecuteCheckbox.isChecked
        }

        // The listener is replaced on every bind, so a reused row reports to the listener of its
        // latest bind.
        this.checkBoxListener = immediateCheckBoxListener
    }

    private fun onCheckedExecuteBox(checked: Boolean) {
        // Without a listener (while binding) the box keeps the state it was set to.
        val changeableResult = (this.checkBoxListener ?: return).onClickCheckBox(cellPosition, checked)
        // A null answer counts as a refusal too. Unchecking fires the change listener again with
        // false, and that false is also reported to the listener.
        if (changeableResult != true) {
            //チェックが入るのはNGとなる指定枚数以上になっている状態なので外す
            binding.cellImmediateExecuteCheckbox.isChecked = false
        }
    }
}
