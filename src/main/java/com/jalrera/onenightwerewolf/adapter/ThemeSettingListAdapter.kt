/*
 * Lists one row per ThemeChanger.ThemeSuffix value and also serves as the listener that its
 * ThemeSettingViewHolder rows report taps to. A single ThemeChanger is created per adapter and
 * handed to every holder. A tap in onTapCell writes through that same instance, and then all rows
 * are redrawn. Holders are created once per inflated cell and kept in the view tag.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellThemeSettingBinding
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.ThemeChanger.ThemeSuffix
import com.jalrera.onenightwerewolf.view.viewholder.ThemeSettingViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.ThemeSettingViewHolder.ThemeViewHolderListener

class ThemeSettingListAdapter(private val context: Context) : BaseAdapter() ,ThemeViewHolderListener{

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This one instance is passed to every holder and is also the object that onTapCell writes
     * through.
     */
    private val themeChanger = ThemeChanger(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ThemeSettingViewHolder

        if (convertView == null) {
            val binding = CellThemeSettingBinding.inflate(inflater, parent, false)
            view = binding.root
            // Passing this adapter as the listener routes the holder's cell taps and
            // download-button taps back here.
            viewHolder = ThemeSettingViewHolder(
                binding,
                themeChanger,
                context,
                this
            )
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ThemeSettingViewHolder
        }

        // The holder is rebound on both paths, so a reused view reflects the row now at this
        // position.
        viewHolder.bindView(position)

        return view
    }

    /**
     * No row is selectable as a list item; taps reach the adapter only through the holder's
     * listener calls.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    /**
     * Position doubles as item and id, e.g. row 1 gives item 1 and id 1L.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // One row per ThemeSuffix value.
        return ThemeSuffix.values().size
    }

    override fun onTapCell(position: Int) {
        // The tapped position is stored as the theme, screens inflated from now on take its font;
        // notifyDataSetChanged then rebinds all visible rows.
        themeChanger.setThemeSuffix(position)
        themeChanger.setThemeFont()
        notifyDataSetChanged()
    }

    override fun onTapDownloadButton(position: Int) {
        TODO("not implemented")
    }
}
