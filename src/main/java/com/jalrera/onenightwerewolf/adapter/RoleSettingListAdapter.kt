/*
 * Supplies a ListView with one row per role in a single RoleSection, inflating CellRoleSetting
 * cells and keeping a RoleSettingViewHolder in each view's tag for reuse. The purchase manager,
 * reward manager and listener are handed to the holder only when it is created. The section, row
 * position, roleManager and context are passed on every bind, so the holder fills each row from
 * its position alone.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellRoleSettingBinding
import com.jalrera.onenightwerewolf.model.PurchaseManager
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.view.viewholder.RoleSettingViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.RoleSettingViewHolder.RoleSettingViewHolderListener

class RoleSettingListAdapter(
    private val context: Context,
    private val roleManager: RoleManager,
    private val roleSection: RoleSection,
    private val purchaseManager: PurchaseManager,
    private val rewardManager: RewardManager?,
    private val listener: RoleSettingViewHolderListener
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: RoleSettingViewHolder

        // A fresh cell gets its holder built once and stored in the tag, and a recycled cell
        // reuses that holder; the cast assumes every convertView came from this adapter.
        if (convertView == null) {
            val binding = CellRoleSettingBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = RoleSettingViewHolder(binding, purchaseManager, rewardManager, listener)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as RoleSettingViewHolder
        }

        // Binding runs on both paths because a recycled view still shows the row it last held.
        viewHolder.bindView(roleSection, position, roleManager, context)

        return view
    }

    /**
     * Returning false for every position makes the ListView treat no row as clickable or
     * selectable.
     */
    override fun isEnabled(position: Int): Boolean {
        return false
    }

    /**
     * The item is just the position, and getItemId mirrors it: row 3 gives item 3 and id 3L.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * TERUTERU is counted with otherRoleIdCount instead of the per-section count; for any other
     * section getRoleIdCount(roleSection) sets the row total.
     */
    override fun getCount(): Int {
        return if (roleSection == RoleSection.TERUTERU) {
            roleManager.roleConst.otherRoleIdCount
        } else {
            roleManager.roleConst.getRoleIdCount(roleSection)
        }
    }

}
