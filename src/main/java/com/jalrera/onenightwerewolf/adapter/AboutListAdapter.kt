/*
 * Lists the about-screen entries, one row for each map in aboutItems. Each row is shown by an
 * AboutViewHolder that holds aboutListener and is bound with its position and the whole list.
 * Views are recycled by keeping the holder in the view's tag.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalrera.onenightwerewolf.databinding.CellAboutBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.view.viewholder.AboutViewHolder

class AboutListAdapter(private val context: Context,
                       private val aboutItems: ArrayList<HashMap<String, Any>>,
                       private val aboutListener: RecyclerViewHolderListener)
    : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder : AboutViewHolder
        // This adapter only ever creates tagged AboutViewHolder views, so a non-null convertView
        // can be cast directly.
        if (convertView == null) {
            val binding = CellAboutBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = AboutViewHolder(binding, aboutListener)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as AboutViewHolder
        }

        // The holder is given the full list and picks its own entry by position.
        viewHolder.bindView(position, aboutItems)

        return view
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return aboutItems.size
    }

    /**
     * No row is enabled as a list item.
     */
    override fun isEnabled(position: Int): Boolean = false
}
