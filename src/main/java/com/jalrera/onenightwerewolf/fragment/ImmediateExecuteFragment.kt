/*
 * Lets players pick whom to execute, then either confirm those executions or declare a peaceful
 * village before the judgement screen opens. onCreateView builds a MergeAdapter holding the player
 * selection list followed by two single-button rows, and onViewCreated attaches it to the list
 * view. The judgement button requires at least one selected player, shows the chosen names for
 * confirmation, then records them through the player manager and moves to JudgementActivity. The
 * peaceful button asks for confirmation and moves on without recording anyone. The list adapter
 * calls back through alertCheckPlayer to show a warning dialog.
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
import com.jalrera.onenightwerewolf.JudgementActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.ImmediateExecuteListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentImmediateExecuteBinding
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.launch

class ImmediateExecuteFragment : BaseGameFragment(), ImmediateExecuteListAdapter.AlertCheckListener {
    companion object {
        fun newInstance(): ImmediateExecuteFragment {
            return ImmediateExecuteFragment().also {
                inject(it)
            }
        }
    }

    private var _binding: FragmentImmediateExecuteBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var immediateExecuteAdapter: ImmediateExecuteListAdapter? = null
    private var mergeAdapter: MergeAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentImmediateExecuteBinding.inflate(inflater, container, false)
        // Order of additions sets display order: player rows first, then the judgement button,
        // then the peaceful button.
        mergeAdapter = MergeAdapter()

        val judgementCell = inflater.inflate(R.layout.cell_single_button, null)?.apply {
            val button = findViewById<Button>(R.id.cell_single_button)
            button?.apply {
                setOnClickListener {
                    onClickJudgementButton()
                }
                setText(R.string.JUDGEMENT)
            }
        }

        val peacefulCell = inflater.inflate(R.layout.cell_single_button, null)?.apply {
            val button = findViewById<Button>(R.id.cell_single_button)
            button?.apply {
                setOnClickListener {
                    onClickPeacefulButton()
                }
                setText(R.string.PEACEFUL_VILLAGE)
            }
        }
        // Without a context, the root is returned before any adapter or button cell is added, so
        // the list shows nothing.
        context?: return binding.root
        // If playerManager is null, no player rows are added, but both button cells are still
        // added below.
        playerManager?.also { manager ->
            immediateExecuteAdapter = ImmediateExecuteListAdapter(context!!, manager, this)
            mergeAdapter?.addAdapter(immediateExecuteAdapter!!)
        }
        mergeAdapter?.addView(judgementCell)
        mergeAdapter?.addView(peacefulCell)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentImmediateExecuteListView.adapter = mergeAdapter
    }

    /**
     * Invoked by ImmediateExecuteListAdapter through AlertCheckListener; it only shows a message
     * dialog.
     */
    override fun alertCheckPlayer() {
        val ctx = context?: return
        AppDialog(ctx).message(R.string.CAN_NOT_SELECT_EXECUTE_PLAYER).show()
    }

    private fun onClickJudgementButton() {
        val ctx = context?: return
        // canJudgement is false when nothing is selected or the adapter is missing, so
        // confirmation never runs on an empty selection.
        if (!canJudgement()) {
            AppDialog(ctx).message(R.string.SELECT_EXECUTED_PLAYERS).show()
            return
        }
        // Maps each selection flag to a name with the MR suffix, or null. For example, flags
        // [true, false, true] keep players 0 and 2, and joinTo writes them separated by ", ".
        val selectedPlayers = immediateExecuteAdapter?.selectedPlayers?.withIndex()?.map { idx ->
            if (idx.value) {
                String.format("%s%s", playerManager?.getPlayerName(idx.index), ctx.resources.getString(R.string.MR))
            } else {
                null
            }
        }?.filterNotNull()?.joinTo(StringBuilder())
        val alertStr = ctx.resources.getString(R.string.DO_YOU_EXECUTE_FOLLOWING_PLAYER)
                .format(selectedPlayers)
        AppDialog(ctx).message(null, alertStr).
        positiveButton(R.string.yes) {
            // The executions are recorded first, then the next activity is started.
            setExecutePlayerFromSelected()
            startJudgementActivity()
        }.
        negativeButton(R.string.no).
        show()
    }

    private fun onClickPeacefulButton() {
        val ctx = context?: return
        AppDialog(ctx).
                message(R.string.IS_THIS_VILLAGE_PEACEFUL).
                positiveButton(R.string.yes) {
                    startJudgementActivity()
                }.
                negativeButton(R.string.no).
                show()
    }

    private fun setExecutePlayerFromSelected() {
        val manager = playerManager
        // Only a PlayerManagerOperator can record executions. Otherwise nothing is recorded,
        // though the caller still starts the next activity.
        if (manager !is PlayerManagerOperator) return
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val adapter = immediateExecuteAdapter?: return@launch
            adapter.selectedPlayers?.withIndex()?.forEach {
                if (it.value) {
                    manager.setExecutedPlayer(it.index)
                }
            }
        }
    }

    /**
     * Does nothing if the host activity does not implement BaseActivityListener.
     */
    private fun startJudgementActivity() {
        (activity as? BaseActivityListener)?.startNextActivityWithFinish(JudgementActivity::class.java)
    }

    /**
     * Counts true flags. A null adapter or null list returns false through the elvis, and
     * otherwise the result is true only for one or more selections.
     */
    private fun canJudgement(): Boolean {
        return (immediateExecuteAdapter?.selectedPlayers?.filter {
            it
        }?.size?: return false) > 0
    }


}
