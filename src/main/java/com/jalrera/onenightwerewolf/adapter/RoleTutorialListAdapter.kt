/*
 * Lists the roles of one RoleSection as read-only tutorial cells, drawing only on RoleConstManager
 * for its data. Each CellRoleTutorial view carries its RoleTutorialViewHolder in its tag, so a
 * recycled view does not need a new holder. The holder receives the section, position, roleConst
 * and context on every bind.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.jalrera.onenightwerewolf.databinding.CellRoleTutorialBinding
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager.RoleSection
import com.jalrera.onenightwerewolf.view.viewholder.RoleTutorialViewHolder

class RoleTutorialListAdapter(
    private val context: Context,
    private val roleConst: RoleConstManager,
    private val roleSection: RoleSection
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: RoleTutorialViewHolder

        // The holder is created only with a newly inflated cell; a recycled view is cast back to
        // the holder it already carries.
        if (convertView == null) {
            val binding = CellRoleTutorialBinding.inflate(inflater, parent, false)
            view = binding.root
            viewHolder = RoleTutorialViewHolder(binding)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as RoleTutorialViewHolder
        }

        // Rebinding on every call replaces whatever role a recycled view showed before.
        viewHolder.bindView(roleSection, position, roleConst, context)

        return view
    }

    override fun isEnabled(position: Int): Boolean {
        return false
    }

    /**
     * Item and id are both the plain position, for example row 0 gives item 0 and id 0L.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * TERUTERU takes its row total from otherRoleIdCount; every other section asks getRoleIdCount
     * for its own count.
     */
    override fun getCount(): Int {
        return if (roleSection == RoleSection.TERUTERU) {
            roleConst.otherRoleIdCount
        } else {
            roleConst.getRoleIdCount(roleSection)
        }
    }
}
