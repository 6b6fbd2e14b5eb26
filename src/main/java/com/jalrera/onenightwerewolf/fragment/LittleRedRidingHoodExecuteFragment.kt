/*
 * Lets the players choose who may be the Little Red Riding Hood after werewolves were executed,
 * then ends the game. A MergeAdapter joins a description header naming the executed werewolves
 * with the rows of LittleRedRidingHoodExecuteListAdapter. It is built in onCreateView and attached
 * in onViewCreated. Tapping a row stores its position and asks for confirmation. Confirming
 * executes that player only if they hold the red hood role, then scores everyone and opens the
 * result activity.
 */
package com.jalrera.onenightwerewolf.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.GameResultActivity
import com.jalrera.onenightwerewolf.JudgementActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.LittleRedRidingHoodExecuteListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentLittleRedRidingHoodExecuteListViewBinding
import com.jalrera.onenightwerewolf.listener.RecyclerViewHolderListener
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.launch

class LittleRedRidingHoodExecuteFragment : BaseGameFragment(),
    RecyclerViewHolderListener {

    companion object {
        fun newInstance(): LittleRedRidingHoodExecuteFragment = LittleRedRidingHoodExecuteFragment()
    }

    /**
     * Kept apart from the merge adapter so the chosen row index can be written to and read back
     * from its executeOrder.
     */
    private var redHoodAdapter: LittleRedRidingHoodExecuteListAdapter? = null
    private var mergeAdapter: MergeAdapter? = null

    // ///////////////////////
    // Life Cycle
    // ///////////////////////

    private var _binding: FragmentLittleRedRidingHoodExecuteListViewBinding? = null
    private val binding: FragmentLittleRedRidingHoodExecuteListViewBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLittleRedRidingHoodExecuteListViewBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // On this early return, and on the missing-context return below, mergeAdapter stays null,
        // so onViewCreated attaches no adapter and the list is empty.
        val pm = (playerManager as? PlayerManagerOperator) ?: return rootView

        val headerLayout = inflater.inflate(R.layout.cell_description, null)
        val werewolfNames = pm.executedWerewolfNames()
        val ctx = context ?: return rootView
        val headerNameText = headerLayout?.findViewById<TextView>(R.id.cell_description_text)

        // The same names string is passed for both format arguments.
        headerNameText?.text =
            String.format(ctx.resources.getString(R.string.SELECT_MAYBE_RED_HOOD), werewolfNames, werewolfNames)

        redHoodAdapter = LittleRedRidingHoodExecuteListAdapter(ctx, this, pm)
        // The header view is added before the adapter, so the description sits above the player
        // rows.
        mergeAdapter = MergeAdapter().apply {
            addView(headerLayout)
        }

        mergeAdapter?.addAdapter(redHoodAdapter)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentLittleRedRidingHoodExecuteListView.adapter = mergeAdapter
    }

    override fun onClickListButton(position: Int) {
        // executeOrder is set before the dialog opens and keeps this position even if the user
        // answers no, until another row is tapped.
        redHoodAdapter?.executeOrder = position
        val context = this.context ?: return
        val playerName = playerManager?.getPlayerName(position) ?: return
        val message = context.resources.getString(R.string.CONFIRM_SELECT_MESSAGE)
        AppDialog(context)
            .title(R.string.CONFIRM_SELECT_TITLE)
            .message(null, String.format(message, playerName))
            .positiveButton(R.string.yes) {
                executePlayer()
            }
            .negativeButton(R.string.no)
            .show()
    }

    private fun executePlayer() {
        val judgementActivity = activity as? JudgementActivity
        val playerManagerOperator = (playerManager as? PlayerManagerOperator) ?: return
        val myAdapter = redHoodAdapter ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            // For example, if the row at index 2 holds the red hood, setExecutedPlayer(2) runs; a
            // wrong pick leaves the executed player unchanged, and scoring and the move to
            // GameResultActivity happen either way.
            if (playerManagerOperator.isEqualRoleAtIndex(
                    myAdapter.executeOrder,
                    Role.RoleConstIds.LITTLE_RED_RIDING_HOOD,
                )
            ) {
                playerManagerOperator.setExecutedPlayer(myAdapter.executeOrder)
            }
            playerManagerOperator.addScoreToAllPlayer()
            judgementActivity?.startNextActivityWithFinish(GameResultActivity::class.java)
        }
    }
}
