/*
 * Shows a night ability's result to the player at confirmOrder. What it shows depends on the
 * ability user's role and the row that player picked. One of the two inject methods must run
 * before the list draws. Until then resultType is null and getCount returns 0. The chosen
 * ResultType drives three things: the row count in getCount, whether a row is blank in
 * inflateView, and which holder and layout generateAbilityResultViewHolder builds. Each new holder
 * receives an AbilityResultUseCase built from the current state.
 */
package com.jalrera.onenightwerewolf.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.databinding.CellAbilityResultPhantomThiefBinding
import com.jalrera.onenightwerewolf.databinding.CellAbilityResultPlayerBinding
import com.jalrera.onenightwerewolf.databinding.CellDescriptionBinding
import com.jalrera.onenightwerewolf.databinding.CellNullBinding
import com.jalrera.onenightwerewolf.model.AbilityResultUseCase
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.view.viewholder.AbilityResultDescriptionViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.AbilityResultPhantomRoleViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.BaseViewHolder
import com.jalrera.onenightwerewolf.view.viewholder.AbilityResultPlayerRoleViewHolder

class AbilityResultListAdapter(private val context: Context,
                               private val playerManagerOperator: PlayerManagerOperator,
                               private val roleManager: RoleManager,
                               private val confirmOrder: Int,
                               private val abilityUserRoleId: Role.RoleConstIds) : BaseAdapter() {

    /**
     * These are the display modes. CEMETARY shows the extra row's cards, RESULT_DESCRIPTION a
     * single text row, PLAYER_ROLE one row per revealed player, and RESULT_PHANTOM_CHIEF a single
     * phantom-thief cell.
     */
    enum class ResultType(val rawValue: Int) {
        CEMETARY(0),
        RESULT_DESCRIPTION(1),
        PLAYER_ROLE(2),
        RESULT_PHANTOM_CHIEF(3)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Null until injectResultType or injectCemetaryResultType runs.
     */
    private var resultType: ResultType? = null
    /**
     * This is the row picked on the action screen, or the ability_action_selected_row_extra value
     * when the extra row was picked. It is null when nothing was picked.
     */
    private var selectedRow: Int? = null

    /**
     * The branches are tested in order, so the werewolf-team check wins over every role-specific
     * branch below it.
     */
    fun injectResultType(row: Int?) {
        this.selectedRow = row
        if (shouldShowWerewolfAlliy()) {
            val werewolfAlliyCount = this.playerManagerOperator.getNumberOfWerewolfAlly()
            // A LITTLE_RED_RIDING_HOOD with no werewolf allies gets a description. Any other
            // werewolf-side role gets one when the ally count is exactly 1. For example, a CIA
            // with a count of 3 gets PLAYER_ROLE, and getCount then shows three rows.
            if ((abilityUserRoleId == Role.RoleConstIds.LITTLE_RED_RIDING_HOOD && werewolfAlliyCount == 0)
                    || (abilityUserRoleId != Role.RoleConstIds.LITTLE_RED_RIDING_HOOD && werewolfAlliyCount == 1)) {
                this.resultType = ResultType.RESULT_DESCRIPTION
            } else {
                this.resultType = ResultType.PLAYER_ROLE
            }
        } else if (listOf(Role.RoleConstIds.DIVINER, Role.RoleConstIds.LITTLE_WITCH).contains(abilityUserRoleId)) {
            // DIVINER and LITTLE_WITCH see the cemetery only when the extra row was picked. Any
            // other row, or none, shows a single player's role.
            val cemetaryRow = context.resources.getInteger(R.integer.ability_action_selected_row_extra)
            if (selectedRow == null || selectedRow != cemetaryRow) {
                this.resultType = ResultType.PLAYER_ROLE
            } else {
                this.resultType = ResultType.CEMETARY
            }
        } else if (listOf(Role.RoleConstIds.PHANTOM_CHIEF,
                        Role.RoleConstIds.VAMPIRE,
                        Role.RoleConstIds.WHITE_PHANTOM_THIEF,
                        Role.RoleConstIds.WEREWOLF_PHANTOM_THIEF).contains(abilityUserRoleId)
                && (selectedRow == null
                        || selectedRow != context.resources.getInteger(R.integer.ability_action_selected_row_extra))) {
            // If one of these roles picked the extra row, it falls through. VAMPIRE lands on the
            // next branch and still gets the phantom cell. The other three reach the final else
            // and get a description.
            this.resultType = ResultType.RESULT_PHANTOM_CHIEF
        } else if (abilityUserRoleId == Role.RoleConstIds.VAMPIRE) {
            // ヴァンパイアは鬼とランダムで選出された人間を表示する
            this.resultType = ResultType.RESULT_PHANTOM_CHIEF
        } else if (abilityUserRoleId == Role.RoleConstIds.PROFILER) {
            // シリアルキラーがいない場合は説明を表示する
            val serialKillers = playerManagerOperator.getPlayersRoleCount(listOf(Role.RoleConstIds.SERIAL_KILLER), false)
            // The PROFILER sees one row per serial killer, and a description when there are none.
            if (serialKillers != 0) {
                this.resultType = ResultType.PLAYER_ROLE
            } else {
                this.resultType = ResultType.RESULT_DESCRIPTION
            }
        } else {
            this.resultType = ResultType.RESULT_DESCRIPTION
        }
    }

    /**
     * Sets selectedRow to the extra-row value along with the type. This keeps getCount,
     * inflateView and the holder choice in agreement.
     */
    fun injectCemetaryResultType() {
        this.resultType = ResultType.CEMETARY
        this.selectedRow = context.resources.getInteger(R.integer.ability_action_selected_row_extra)
    }

    /**
     * Returns null when a recycled, tagged view can be reused as is. Otherwise it returns the
     * layout the row needs. getView only checks whether that layout is cell_null.
     */
    private fun inflateView(convertView: View?, parent: ViewGroup, position: Int) : Int? {
        // PlayerRole画面における他プレイヤーの場合、既にViewがインフレートされている場合はスキップ
        // ただし、複数選択したときに余計なものが重ならないようにプレイヤー役職選択の場合は除く
        if (convertView?.tag != null && resultType != ResultType.PLAYER_ROLE) return null

        return when(resultType) {
            ResultType.CEMETARY -> R.layout.cell_ability_result_player
            ResultType.RESULT_DESCRIPTION -> R.layout.cell_description
            ResultType.PLAYER_ROLE -> {
                this.selectedRow?.let {
                    // Maps the picked row and this position to a player order. A row resolving to
                    // the viewing player is left blank, and so is every row when nothing was
                    // picked.
                    when (playerManagerOperator.getWerewolfPlayerOrder(abilityUserRoleId, it, position)) {
                        confirmOrder -> R.layout.cell_null
                        else -> R.layout.cell_ability_result_player
                    }
                } ?: R.layout.cell_null
            }
            ResultType.RESULT_PHANTOM_CHIEF -> R.layout.cell_ability_result_phantom_thief
            else -> R.layout.cell_description
        }
    }

    /**
     * The use case captures selectedRow and the other state at the moment the holder is made. With
     * no selection, a description holder is built whatever resultType is.
     */
    private fun generateAbilityResultViewHolder(parent: ViewGroup) : Pair<BaseViewHolder, ViewBinding> {
        val aruc = AbilityResultUseCase(playerManagerOperator, roleManager, abilityUserRoleId,
                selectedRow, confirmOrder, context)

        if (selectedRow == null) {
            val binding = CellDescriptionBinding.inflate(inflater, parent, false)
            return Pair(AbilityResultDescriptionViewHolder(binding, aruc), binding)
        }

        when(resultType) {
            ResultType.CEMETARY -> {
                val binding =
                        CellAbilityResultPlayerBinding.inflate(inflater, parent, false)
                return Pair(AbilityResultPlayerRoleViewHolder(binding, aruc), binding)
            }
            ResultType.RESULT_DESCRIPTION  -> {
                val binding = CellDescriptionBinding.inflate(inflater, parent, false)
                return Pair(AbilityResultDescriptionViewHolder(binding, aruc), binding)
            }
            ResultType.PLAYER_ROLE  -> {
                val binding =
                        CellAbilityResultPlayerBinding.inflate(inflater, parent, false)
                return Pair(AbilityResultPlayerRoleViewHolder(binding, aruc), binding)
            }
            ResultType.RESULT_PHANTOM_CHIEF -> {
                val binding = CellAbilityResultPhantomThiefBinding.inflate(inflater, parent, false)
                return Pair(AbilityResultPhantomRoleViewHolder(binding, aruc), binding)
            }
            else -> {
                val binding = CellDescriptionBinding.inflate(inflater, parent, false)
                return Pair(AbilityResultDescriptionViewHolder(binding, aruc), binding)
            }
        }
    }

    /**
     * This is true for werewolf-team roles as roleConst defines them, plus CIA and
     * LITTLE_RED_RIDING_HOOD. Both injectResultType and getCount use it, so their decisions line
     * up.
     */
    private fun shouldShowWerewolfAlliy() : Boolean {
        // 人狼チームの場合の処理
        return roleManager.roleConst.isWerewolfTeamWithoutAlliy(abilityUserRoleId) ||
                listOf(Role.RoleConstIds.CIA, Role.RoleConstIds.LITTLE_RED_RIDING_HOOD)
                        .contains(abilityUserRoleId)
    }

    private fun bindView(viewHolder :  BaseViewHolder, position: Int) {
        when {
            // Only the player-role holder has a cemetery binding. Any other holder in CEMETARY
            // mode falls back to bindView.
            resultType == ResultType.CEMETARY && viewHolder is AbilityResultPlayerRoleViewHolder -> {
                viewHolder.bindCemetaryView(position)
            }
            else -> {
                viewHolder.bindView(position)
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // インフレートする必要が無い場合はCellNullを返す
        val type = this.inflateView(convertView, parent, position)
        // This amounts to type != cell_null. A null type, meaning reuse, also takes this branch.
        if (type == null || type != R.layout.cell_null) {
            val view: View
            val viewHolder: BaseViewHolder
            // A recycled empty cell has no holder, so a new cell is made in its place.
            if (convertView?.tag !is BaseViewHolder) {
                val generated = generateAbilityResultViewHolder(parent)
                viewHolder = generated.first
                view = generated.second.root
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as BaseViewHolder
            }

            this.bindView(viewHolder, position)

            return view
        }

        // A new untagged blank cell is inflated on every call and is never reused by the branch
        // above.
        val cellNullBinding = CellNullBinding.inflate(inflater, parent, false)
        return cellNullBinding.root
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * For example, a DIVINER who picked the extra row reaches CEMETARY and gets number_of_cemetary
     * rows. A werewolf-side player in PLAYER_ROLE gets one row per ally.
     */
    override fun getCount(): Int {
        return when (this.resultType) {
            ResultType.CEMETARY -> context.resources.getInteger(R.integer.number_of_cemetary)
            ResultType.RESULT_DESCRIPTION -> 1
            ResultType.PLAYER_ROLE -> {
                when {
                    shouldShowWerewolfAlliy() ->
                        // 人狼の味方はいない場合があるので、対応
                        // リトル赤ずきんの場合も味方人狼がいない場合、０のことがあるので対応
                        playerManagerOperator.getNumberOfWerewolfAlly()
                    listOf(Role.RoleConstIds.DIVINER, Role.RoleConstIds.LITTLE_WITCH).contains(abilityUserRoleId) -> {
                        val cemetaryRow = context.resources.getInteger(R.integer.ability_action_selected_row_extra)
                        if (selectedRow == null || selectedRow != cemetaryRow) {
                            1
                        } else {
                            context.resources.getInteger(R.integer.number_of_cemetary)
                        }
                    }
                    // This is the same serial-killer count that selected PLAYER_ROLE in
                    // injectResultType, so it is at least 1 here.
                    this.abilityUserRoleId == Role.RoleConstIds.PROFILER -> playerManagerOperator.getPlayersRoleCount(listOf(Role.RoleConstIds.SERIAL_KILLER), false)
                    else -> 1
                }
            }
            ResultType.RESULT_PHANTOM_CHIEF -> 1
            else -> 0
        }
    }

    /**
     * No row is enabled as a list item.
     */
    override fun isEnabled(position: Int): Boolean = false
}
