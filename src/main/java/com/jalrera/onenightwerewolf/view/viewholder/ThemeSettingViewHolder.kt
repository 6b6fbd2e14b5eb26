/*
 * Binds one row of the theme list. The theme's suffix picks its werewolf icon and display name,
 * the check view marks the selected theme, and taps go to the listener.
 */
package com.jalrera.onenightwerewolf.view.viewholder

import android.content.Context
import com.bumptech.glide.Glide
import com.jalrera.onenightwerewolf.databinding.CellThemeSettingBinding
import com.jalrera.onenightwerewolf.model.ThemeChanger

class ThemeSettingViewHolder(
    private val binding: CellThemeSettingBinding,
    private val themeChanger: ThemeChanger,
    private val context: Context,
    private val listener: ThemeViewHolderListener
) : BaseViewHolder(binding.root) {

    interface ThemeViewHolderListener {
        fun onTapCell(position: Int)
        fun onTapDownloadButton(position: Int)
    }

    override fun bindView(position: Int) {
        super.bindView(position)
        val themeImageSuffix = themeChanger.suffixName(position)
        val isSelected = themeChanger.isSelectedTeheme(position)
        // The icon asset name is fixed, and only the theme suffix varies between rows.
        val themeIconUri = themeChanger.getThemeImageUri("icon_werewolf_2x", themeImageSuffix)
        Glide.with(context).load(themeIconUri).into(binding.cellThemeIconImage)
        binding.cellThemeNameText.text = themeChanger.getThemeName(themeImageSuffix)
        binding.cellThemeCheckView.isChecked = isSelected
        // The cover and the icon both report onTapCell. All three listeners read cellPosition at
        // tap time rather than capturing the bound position.
        binding.cellThemeEventCover.setOnClickListener {
            listener.onTapCell(cellPosition)
        }
        binding.cellThemeDownloadButton.setOnClickListener {
            listener.onTapDownloadButton(cellPosition)
        }
        binding.cellThemeIconImage.setOnClickListener {
            listener.onTapCell(cellPosition)
        }
    }
}
