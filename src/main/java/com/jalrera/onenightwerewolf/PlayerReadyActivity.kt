/*
 * Drives the pre-game setup screens behind a toolbar and banner ad. onCreate builds the purchase
 * manager, runs the inherited initialization, prepares the reward state and shows
 * PlayerReadyFragment. Fragments reach the purchase and reward managers through the listener
 * methods and move forward through replaceNextFragment in one container. The toolbar's up button
 * either leaves the activity or steps back one fragment. Leaving asks first while a reward role is
 * enabled, and stepping back off the role setting screen is refused while the role manager says
 * the game cannot start.
 */
package com.jalrera.onenightwerewolf

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalrera.onenightwerewolf.databinding.ActivityPlayerReadyBinding
import com.jalrera.onenightwerewolf.fragment.PlayerReadyFragment
import com.jalrera.onenightwerewolf.fragment.RoleSettingFragment
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.listener.PurchaseMemberListener
import com.jalrera.onenightwerewolf.model.PurchaseManager
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.utils.AdmobUtil
import com.jalrera.onenightwerewolf.utils.AppDialog
import kotlinx.coroutines.launch

class PlayerReadyActivity : BaseActivity(), BaseActivity.NextFragmentListener,
    ActivityToolbarListener, PurchaseMemberListener,
    RewardManager.RewardManagerActivityListener,
    RewardManager.RewardControllerListener {

    // region Property
    override val purchaseManager: PurchaseManager? get() = _purchaseManager
    /**
     * Backing field for purchaseManager, set in onCreate and its connection ended in onDestroy.
     */
    private var _purchaseManager: PurchaseManager? = null
    private var rewardManager: RewardManager? = null

    private lateinit var binding: ActivityPlayerReadyBinding
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerReadyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before initializeObjects, so purchaseManager is already non-null by the time the
        // inherited setup runs.
        _purchaseManager = PurchaseManager(this)
        initializeObjects()

        // 報酬機能準備
        setupReward()

        setSupportActionBar(binding.activityPlayerReadyToolBar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.beginTransaction().replace(R.id.activity_player_ready_container,
            PlayerReadyFragment.newInstance()).commit()

        AdmobUtil.loadBanner(binding.activityPlayerReadyAdView)
    }

    override fun onDestroy() {
        _purchaseManager?.endConnection()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 遷移で進んでいるfragmentがない時.タイトルに戻動作せずに終了する
        if (item.itemId == android.R.id.home) { // アクションバーの戻るの場合
            if (supportFragmentManager.backStackEntryCount == 0) { // 現在のFragmentが開始のFragmentか

                // 報酬対象のタイトルを閉じるかを確認する
                if (rewardManager?.hasEnableRoleId() == true) {
                    confirmBackToTitle()
                } else {
                    finish()
                }

            } else { // ゲーム開始の確認などをさせる
                // Example: on RoleSettingFragment with canStart false, the toast shows and the
                // fragment stays. A null roleManager also counts as unable to start, so it blocks
                // leaving that screen too.
                val isRoleSettingFragment = supportFragmentManager.findFragmentById(R.id.activity_player_ready_container) is RoleSettingFragment
                val canStart = roleManager?.canStart() ?: false
                if (isRoleSettingFragment && !canStart) {
                    Toast.makeText(this, R.string.ROLE_WEREWOLF_TOO_MANY_MESSAGE, Toast.LENGTH_SHORT).show()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
            // Returns true in every home case so the superclass does not also handle the up press.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun replaceNextFragment(nextFragment: Fragment) = super.replaceNextFragment(R.id.activity_player_ready_container, nextFragment)

    override fun setToolbaText(stringId: Int) { findViewById<Toolbar>(R.id.activity_player_ready_tool_bar)?.setTitle(stringId) }

    /**
     * Null until setupReward runs during onCreate.
     */
    override fun rewardManager(): RewardManager? = rewardManager

    override fun confirmBackToTitle() {
        AppDialog(this)
            .message(R.string.CONFIRM_BACK_TITLE)
            .positiveButton(R.string.yes) { finish() }
            .negativeButton(R.string.no)
            .show()
    }

    private fun setupReward() {
        val manager = roleManager
        // The check runs before removeRewardRole below is launched, so the thanks dialog reflects
        // the reward role state from before this screen clears it.
        if (manager != null && manager.hasRewardRole()) {
            AppDialog(this).message(R.string.THANKS_TRIAL_ROLE).show()
        }

        rewardManager = RewardManager(this).also {
            it.resetEnableRole()
        }

        // 報酬役職の使用履歴を削除
        lifecycleScope.launch {
            roleManager?.removeRewardRole()
        }
    }

}
