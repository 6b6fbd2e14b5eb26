/*
 * Builds the end-of-game score screen as one list view. A MergeAdapter stacks the per-player score
 * rows from ScoreListAdapter above up to three single-button cells: start the next game, return to
 * game settings, and tell friends. The cells are inflated and wired in onCreateView, but the
 * adapter is attached to the list only in onViewCreated. The next-game cell is added only when the
 * role manager reports no reward role. Navigation goes through the base class's activity
 * replacement, and the rating prompt and banner ad are triggered while the screen is built.
 */
package com.jalrera.onenightwerewolf.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.GameStartActivity
import com.jalrera.onenightwerewolf.PlayerReadyActivity
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.ScoreListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentScoreBinding
import com.jalrera.onenightwerewolf.model.IntroduceFriendsManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.utils.AdmobUtil

import hotchemi.android.rate.AppRate

class ScoreFragment: BaseGameFragment() {

    private var _binding: FragmentScoreBinding? = null
    private val binding get() = _binding!!

    /**
     * Filled in onCreateView and handed to the list view in onViewCreated, so the two must run in
     * that order.
     */
    private val mergeAdapter = MergeAdapter()

    companion object {
        fun newInstance(): ScoreFragment {
            val fragment = ScoreFragment()
            fragment.inject()
            return fragment
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentScoreBinding.inflate(inflater, container, false)

        // Each button is a separate inflation of the same cell layout, so all three contain a
        // Button with id cell_single_button and are told apart only by their parent view; they are
        // inflated without a parent, which the InflateParams suppression covers.
        val nextGameButton = inflater.inflate(R.layout.cell_single_button, null)
        val backGameSettingButton = inflater.inflate(R.layout.cell_single_button, null)
        val tellFriendsButton = inflater.inflate(R.layout.cell_single_button, null)
        // With no context, or when the player manager is not a PlayerManagerOperator, the bare
        // layout is returned and nothing is added to mergeAdapter, so the list stays empty.
        val context = context ?: return binding.root
        val playerManagerOperator = (playerManager as? PlayerManagerOperator) ?: return binding.root

        nextGameButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.text = context.resources.getText(R.string.NEXT_GAME)
        nextGameButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.setOnClickListener { onClickNextGameButton() }

        backGameSettingButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.text = context.resources.getText(R.string.BACK_GAME_SETTING)
        backGameSettingButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.setOnClickListener { onClickBackGameSettingButton() }

        tellFriendsButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.text = context.resources.getText(R.string.TELL_YOUR_FRIENDS)
        tellFriendsButton
            ?.findViewById<Button>(R.id.cell_single_button)
            ?.setOnClickListener { onClickTellFriendsButton() }


        val scoreListAdapter = ScoreListAdapter(context, playerManagerOperator)
        mergeAdapter.addAdapter(scoreListAdapter)

        // Compared with false so that a null roleManager (null == false is false) also hides the
        // next-game button, just as a reward role does.
        if (roleManager?.hasRewardRole() == false) {
            mergeAdapter.addView(nextGameButton)
        }
        mergeAdapter.addView(backGameSettingButton)
        mergeAdapter.addView(tellFriendsButton)

        // The library shows the rating dialog only when its own launch conditions are met.
        AppRate.showRateDialogIfMeetsConditions(activity)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches whatever mergeAdapter received in onCreateView; after an early return there it
        // is empty.
        binding.fragmentScoreListView.adapter = mergeAdapter
        AdmobUtil.loadBanner(binding.fragmentScoreAdView)
    }

    /**
     * ゲームを最初から行う時
     */
    private fun onClickNextGameButton() {
        super.replaceNextActivity(GameStartActivity::class.java)
    }

    /**
     * ゲームのセッティング画面に戻る時
     */
    private fun onClickBackGameSettingButton() {
        super.replaceNextActivity(PlayerReadyActivity::class.java)
    }

    private fun onClickTellFriendsButton() {
        // Does nothing while the fragment has no context or activity; otherwise the manager
        // decides whether the dialog is actually shown.
        val context = context ?: return
        val activity = activity ?: return
        IntroduceFriendsManager(context).showIntroduceFriendsIfNeeds(activity)
    }
}
