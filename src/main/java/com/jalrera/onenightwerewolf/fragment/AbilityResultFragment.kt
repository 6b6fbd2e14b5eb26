/*
 * Shows the confirming player the result of their night ability, applies any card exchange it
 * caused, then hands control to the next player or to the morning. onCreateView reads the player's
 * order, role and chosen row, builds a MergeAdapter of result lists plus a confirm button, and
 * runs the exchange update. onViewCreated then attaches that adapter.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.BaseActivityListener
import com.jalrera.onenightwerewolf.MorningActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.AbilityResultListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentAbilityResultBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import kotlinx.coroutines.launch

class AbilityResultFragment : BaseGameFragment() {

    /**
     * The binding getter throws IllegalStateException while this is null, so binding may only be
     * read after onCreateView has set it.
     */
    private var _binding: FragmentAbilityResultBinding? = null
    private val binding: FragmentAbilityResultBinding
        get() = checkNotNull(_binding)

    /**
     * Order of the player now confirming, read from gameManager; it is also the key for looking up
     * that player's role.
     */
    private var confirmOrder: Int? = null
    /**
     * Row picked on the ability action screen, stored under
     * AbilityActionFragment.KEY_ABILITY_ACTION_SELECT_ROW in arguments and in saved state.
     */
    private var selectedRow: Int? = null
    private var abilityUserRoleId: Role.RoleConstIds? = null
    private var mergeAdapter: MergeAdapter? = null

    companion object {
        fun newInstance(): AbilityResultFragment =
            AbilityResultFragment().apply {
                BaseFragment.inject(this)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAbilityResultBinding.inflate(inflater, container, false)
        // Must run first: initAdapter and setExchangedRoleId read the values set here and return
        // early while any of them is null.
        initResultValues()
        initAdapter(inflater)
        setExchangedRoleId()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentAbilityResultListView.adapter = mergeAdapter
    }

    override fun onResume() {
        super.onResume()
        (context as? ActivityToolbarListener)?.setToolbaText(R.string.ACTION_RESULT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        selectedRow?.let {
            outState.putInt(AbilityActionFragment.KEY_ABILITY_ACTION_SELECT_ROW, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // With no saved bundle this leaves selectedRow null.
        this.selectedRow = savedInstanceState?.getInt(AbilityActionFragment.KEY_ABILITY_ACTION_SELECT_ROW)
        super.onViewStateRestored(savedInstanceState)
    }

    private fun initResultValues() {
        this.selectedRow = arguments?.getInt(AbilityActionFragment.KEY_ABILITY_ACTION_SELECT_ROW)
        confirmOrder = gameManager?.gameConfirmOrder
        confirmOrder?.let {
            // abilityUserRoleId stays null when confirmOrder or playerManager is null, which later
            // turns off both the result lists and the exchange.
            abilityUserRoleId = playerManager?.let { pr ->
                pr.getPlayerRoleId(it)
            }
        }
    }

    private fun initAdapter(inflater: LayoutInflater) {
        // Created before the guards so onViewCreated always has an adapter to attach; if any guard
        // below returns, the list has no rows and no confirm button.
        mergeAdapter = MergeAdapter()

        val playerManagerOperator = playerManager as? PlayerManagerOperator ?: return
        val confirmOrder = confirmOrder ?: return
        val roleId = abilityUserRoleId ?: return
        val roleManager = roleManager ?: return
        val context = context ?: return

        val resultAdapter = AbilityResultListAdapter(
            context = context,
            playerManagerOperator = playerManagerOperator,
            roleManager = roleManager,
            confirmOrder = confirmOrder,
            abilityUserRoleId = roleId
        )
        resultAdapter.injectResultType(selectedRow)
        mergeAdapter?.addAdapter(resultAdapter)

        // Only BIG_WEREWOLF gets a second list for the cemetery result, placed between the main
        // result and the button.
        if (roleId == Role.RoleConstIds.BIG_WEREWOLF) {
            val cemetaryResultAdapter = AbilityResultListAdapter(
                context = context,
                playerManagerOperator = playerManagerOperator,
                roleManager = roleManager,
                confirmOrder = confirmOrder,
                abilityUserRoleId = roleId
            )
            cemetaryResultAdapter.injectCemetaryResultType()
            mergeAdapter?.addAdapter(cemetaryResultAdapter)
        }

        val buttonCell = inflater.inflate(R.layout.cell_single_button, null)
        buttonCell.findViewById<Button>(R.id.cell_single_button)?.setOnClickListener { onClickResultConfirmButton() }
        mergeAdapter?.addView(buttonCell)
    }

    private fun onClickResultConfirmButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            gameManager?.increaseConfirmOrder()
            val confirmOrder = gameManager?.gameConfirmOrder ?: 0
            // With playerCount 4, a confirmOrder of 3 after the increase goes back to
            // PlayerEnterFragment and 4 goes on to MorningActivity; a null playerManager gives -1,
            // so play moves straight to the morning.
            val allPlayerCount = playerManager?.playerCount ?: -1
            if (confirmOrder < allPlayerCount) {
                // 残り人数の確認が残っているのでPlayerEnterFragmentに戻る
                super.replaceNextFragment(PlayerEnterFragment.newInstance())
            } else {
                // 全員の確認完了
                (activity as? BaseActivityListener)?.startNextActivityWithFinish(MorningActivity::class.java)
            }
        }
    }

    // 役割の交換を実行した場合、交換先のカードの持ち主のroleを変更する
    private fun setExchangedRoleId() {
        // 対象の役割以外は処理しない
        if (abilityUserRoleId !in listOf(Role.RoleConstIds.PHANTOM_CHIEF, Role.RoleConstIds.VAMPIRE, Role.RoleConstIds.WHITE_PHANTOM_THIEF, Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF, Role.RoleConstIds.INFECTOR)) return

        // VAMPIRE is left out here because for it the extra row means a cemetery swap further
        // down, not skipping.
        if (abilityUserRoleId in listOf(Role.RoleConstIds.PHANTOM_CHIEF, Role.RoleConstIds.WHITE_PHANTOM_THIEF, Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF, Role.RoleConstIds.INFECTOR) &&
                selectedRow == context?.resources?.getInteger(R.integer.ability_action_selected_row_extra)
            ) {
            // 処理なし
            return
        }

        val selectedRow = selectedRow ?: return
        val confirmOrder = confirmOrder ?: return

        // Branches are tried in order, so VAMPIRE with any other row and every thief role fall
        // through to the plain exchange with the selected row.
        viewLifecycleOwner.lifecycleScope.launch {
            // 更新処理
            when {
                // 悪魔の場合は墓地と役割の交換をする
                abilityUserRoleId == Role.RoleConstIds.VAMPIRE && context?.resources?.getInteger(R.integer.ability_action_selected_row_extra) == selectedRow -> {
                    // A null roleManager ends only this coroutine and leaves the cemetery
                    // unchanged.
                    val roleManager = roleManager ?: return@launch
                    playerManager?.setExchangedCemetaryRoleId(confirmOrder, roleManager)
                }
                abilityUserRoleId == Role.RoleConstIds.INFECTOR -> {
                    (playerManager as? PlayerManagerOperator)?.setInfector(selectedRow)
                }
                else -> {
                    // 選択した対象先と現在のカードを交換する
                    playerManager?.setExchangedRoleId(confirmOrder, selectedRow)
                }
            }
        }
    }
}
