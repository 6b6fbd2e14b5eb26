/*
 * Shows the night-action screen for the player whose turn it is. The screen has a role description
 * header, selectable rows from AbilityActionListAdapter and, for every role but the little witch,
 * an extra button footer, all joined in one MergeAdapter. onCreateView builds that chain and
 * stores it in a field, and onViewCreated then attaches it to the recycler view. On resume it sets
 * the toolbar text and shows dialogs for things delivered to this player. Tapping a row or the
 * extra button passes the chosen row value to a new AbilityResultFragment in its arguments.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.AbilityActionListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentAbilityActionBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.utils.AppDialog

class AbilityActionFragment : BaseGameFragment(), RecyclerViewHolderListener {


    companion object {
        /**
         * Bundle key under which the chosen row value travels to AbilityResultFragment.
         */
        val KEY_ABILITY_ACTION_SELECT_ROW = "key_ability_action_select_row"

        fun newInstance(): AbilityActionFragment {
            val fragment = AbilityActionFragment()
            // Creating the fragment here passes it to BaseFragment.inject before use, which a
            // plain constructor call would skip.
            BaseFragment.inject(fragment)
            return fragment
        }
    }

    private var _binding: FragmentAbilityActionBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private var mergeAdapter: MergeAdapter? = null
    private var actionAdapter: AbilityActionListAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAbilityActionBinding.inflate(inflater, container, false)

        val view = binding.root
        // Header and footer are inflated without a parent because they become standalone rows of
        // the merge adapter, not children of the binding layout.
        val headerView: View? = inflater.inflate(R.layout.cell_description, null)
        val footerView: View? = inflater.inflate(R.layout.cell_single_button, null)
        val extraButton: Button? = footerView?.findViewById(R.id.cell_single_button)
        extraButton?.setOnClickListener {
            this.onClickExtraButton()
        }
        // If a manager or the context is missing, the bare view is returned with mergeAdapter
        // still null, so onViewCreated attaches no rows.
        val gm = this.gameManager ?: return view
        val confirmOrder = gm.gameConfirmOrder
        val playerManager = this.playerManager ?: return view
        val roleManager = this.roleManager ?: return view
        // The role of the player at confirmOrder picks both the header text and the extra button
        // label.
        val roleId = playerManager.getPlayerRoleId(confirmOrder)
        // roleId has to be a valid key into both the description and extra-button lists.
        headerView?.findViewById<TextView>(R.id.cell_description_text)?.text =
            roleManager.roleConst.roleActionDescriptionList[roleId]
        extraButton?.text = roleManager.roleConst.roleActionExtraButtonList[roleId]
        val context = this.context ?: return view

        // Passing this fragment as the listener routes row taps to onClickListButton.
        val adapter = AbilityActionListAdapter(context, this, confirmOrder, playerManager)
        this.actionAdapter = adapter
        // Rows appear in the order they are added: header, then the adapter's rows, then the
        // optional footer.
        this.mergeAdapter = MergeAdapter()
        this.mergeAdapter?.addView(headerView)
        this.mergeAdapter?.addAdapter(adapter)

        // The little witch gets no extra button row
        if (roleId != Role.RoleConstIds.LITTLE_WITCH) {
            this.mergeAdapter?.addView(footerView)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentAbilityActionRecyclerView.adapter = this.mergeAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Kept on the back stack, this fragment lets go of the old view tree and its rows.
        _binding = null
        mergeAdapter = null
    }

    override fun onResume() {
        super.onResume()

        (this.context as? ActivityToolbarListener)?.setToolbaText(R.string.PLEASE_DO_NIGHT_ACTION)

        val context = this.context ?: return
        val gm = this.gameManager ?: return
        val confirmOrder = gm.gameConfirmOrder
        // Visits and deliveries are only read through PlayerManagerOperator; any other player
        // manager shows no dialogs.
        val playerManagerOperator = this.playerManager as? PlayerManagerOperator ?: return

        // A non-null name fills the ENTER_UNCLE format string. The three checks are independent,
        // so up to three dialogs can open in turn.
        val uncleName = playerManagerOperator.visitedMobUncleName(confirmOrder)
        uncleName?.let {
            val format = context.getString(R.string.ENTER_UNCLE)
            val title = String.format(format, uncleName)
            AppDialog(context).title(text = title).show()
        }
        if (playerManagerOperator.hasBread(confirmOrder)) {
            AppDialog(context).title(R.string.DELIVERIED_BREAD).show()
        }
        if (playerManagerOperator.hasNotice(confirmOrder)) {
            AppDialog(context).title(R.string.DELIVERIED_NOTICE).show()
        }

    }

// ↓ make Fragmet Method(Extra Button)
    private fun onClickExtraButton() {

        val context = this.context ?: return
        // The extra button sends a row value read from resources instead of a list position, so
        // the result screen can tell the two kinds of choice apart.
        val row = context.resources.getInteger(R.integer.ability_action_selected_row_extra)
        val nextFm = this.generateAbilityResultFragment(row)
        this.replaceNextFragment(nextFm)
    }

    // ↓ make Fragmet Method(List Button)
    override fun onClickListButton(position: Int) {
        // The position reported by the list adapter is forwarded as is.
        val nextFm = this.generateAbilityResultFragment(position)
        this.replaceNextFragment(nextFm)
    }

    private fun generateAbilityResultFragment(selectedRow: Int): AbilityResultFragment {
        // The row is put in the arguments before the fragment is returned, so the result screen
        // can read it once it starts.
        val nextFm = AbilityResultFragment.newInstance()
        val bundle = Bundle()
        bundle.putInt(KEY_ABILITY_ACTION_SELECT_ROW, selectedRow)
        nextFm.arguments = bundle
        return nextFm
    }




}
