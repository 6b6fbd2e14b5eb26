/*
 * Cell of the judgement screen. It shows either a player with an optional executing mark or,
 * through bindPeacefulView, a peaceful-village entry that uses the theme's icon and never shows
 * the mark.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellJudgementBinding
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator

class JudgementViewHolder(private val binding: CellJudgementBinding): BaseViewHolder(binding.root) {
    init {
        // Centering and flex grow apply only when the root already carries
        // FlexboxLayoutManager.LayoutParams at construction; otherwise the layout is left as it
        // is.
        val layoutParams = binding.root.layoutParams
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.setAlignSelf(AlignItems.CENTER)
            layoutParams.setFlexGrow(1.0f)
        }
    }
    fun bindView(playerOrder: Int, playerManager: PlayerManagerOperator, context: Context, isExecuting: Boolean){
        Glide.with(context).load(playerManager.getPlayerImage(playerOrder, false)).into(binding.cellJudgementImage)
        binding.cellJudgementNameText.text = playerManager.getPlayerName(playerOrder)
        // INVISIBLE keeps the mark's space, so the cells keep the same layout.
        binding.cellJudgementExecutingImage.visibility = if (isExecuting) View.VISIBLE else View.INVISIBLE
    }

    fun bindPeacefulView(context: Context) {
        // The icon comes from the current theme through a new ThemeChanger built on each call.
        val themeChanger = ThemeChanger(context)
        Glide.with(context).load(themeChanger.getThemeImageUri("icon_peaceful_2x")).into(binding.cellJudgementImage)
        binding.cellJudgementNameText.text = context.resources.getString(R.string.PEACEFUL_VILLAGE)
        binding.cellJudgementExecutingImage.visibility = View.INVISIBLE
    }
}
