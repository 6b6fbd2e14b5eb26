/*
 * Builds the role-setting screen as one list that stacks a header view and a role adapter for each
 * of the werewolf, citizen and teruteru sections through a MergeAdapter, and handles the plus,
 * minus, purchase and try buttons of each row. The purchase and reward managers come from the host
 * context when it implements the matching listener interface. This fragment registers itself as
 * their listener while the view is created and detaches in onDestroyView and onDestroy. A change
 * to role counts, a purchase result, a loaded reward video or a finished reward leads to
 * invalidating the list and notifying the merge adapter. The back key is blocked while the role
 * setup cannot start.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide
import com.commonsware.cwac.merge.MergeAdapter
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.adapter.RoleSettingListAdapter
import com.jalrera.onenightwerewolf.databinding.FragmentRoleSettingBinding
import com.jalrera.onenightwerewolf.listener.ActivityToolbarListener
import com.jalrera.onenightwerewolf.listener.PurchaseMemberListener
import com.jalrera.onenightwerewolf.model.IntroduceFriendsManager
import com.jalrera.onenightwerewolf.model.PurchaseManager
import com.jalrera.onenightwerewolf.model.RewardManager
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.Role
import com.jalrera.onenightwerewolf.model.realm.RoleConstManager
import com.jalrera.onenightwerewolf.utils.AppDialog
import com.jalrera.onenightwerewolf.view.viewholder.RoleSettingViewHolder

import kotlinx.coroutines.launch

class RoleSettingFragment() : BaseFragment()
    , RoleSettingViewHolder.RoleSettingViewHolderListener
    , PurchaseManager.CompletionListener, RewardManager.RewardListener {

    companion object {
        /**
         * Takes no arguments; everything the fragment needs is read from its host context during
         * view creation.
         */
        fun newInstance() = RoleSettingFragment()
    }


    private var _binding: FragmentRoleSettingBinding? = null
    // Valid only while _binding is set, from onCreateView onward; reading it while _binding is
    // null throws.
    private val binding get() = _binding!!

    // Built in onCreateView and attached to the list in onViewCreated, which runs afterwards; it
    // stays null when the context or purchase manager is missing, so the list gets no adapter.
    private var mergeAdapter: MergeAdapter? = null
    private var purchaseManager: PurchaseManager? = null
    private var rewardManager: RewardManager? = null


    private var themeChanger: ThemeChanger? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRoleSettingBinding.inflate(inflater, container, false)
        val view = binding.root
        initializeObjects(context)
        // Reward setup runs before the purchase check, so the reward listener is registered even
        // when the method returns early below.
        initRewardAd(context)
        if (context is PurchaseMemberListener) {
            purchaseManager = (context as PurchaseMemberListener).purchaseManager
        }
        // The early exit still installs the back-key guard, but no sections are built.
        if (context == null || purchaseManager == null) return setupBackButton(view)
        themeChanger = ThemeChanger(context as Context)

        // Header views are inflated without a parent because the merge adapter supplies them to
        // the list as plain rows.
        val werewolfVw = inflater.inflate(R.layout.view_team_header, null)
        val citizenVw = inflater.inflate(R.layout.view_team_header, null)
        val teruteruVw = inflater.inflate(R.layout.view_team_header, null)

        val manager = roleManager
        if (manager != null) {
            // All three adapters share one role manager and differ only in section, so they show
            // parts of the same role configuration; this fragment receives their row clicks.
            werewolfAdapter = RoleSettingListAdapter(requireContext(), manager, RoleConstManager.RoleSection.WEREWOLF, purchaseManager!!, rewardManager, this)
            citizenAdapter = RoleSettingListAdapter(requireContext(), manager, RoleConstManager.RoleSection.CITIZEN, purchaseManager!!, rewardManager, this)
            teruteruAdapter = RoleSettingListAdapter(requireContext(), manager, RoleConstManager.RoleSection.TERUTERU, purchaseManager!!, rewardManager, this)
            // Only the citizen and teruteru headers get an image loaded here; werewolfVw keeps
            // whatever its layout shows.
            val citizenHeaderImageView = citizenVw?.findViewById<ImageView>(R.id.view_team_header_image)
            if (citizenHeaderImageView != null) {
                Glide.with(requireContext()).load(manager.roleConst.getHeaderRoleSectionImage(RoleConstManager.RoleSection.CITIZEN)).into(citizenHeaderImageView)
            }
            val teruteruHeaderImageView = teruteruVw?.findViewById<ImageView>(R.id.view_team_header_image)
            if (teruteruHeaderImageView != null) {
                Glide.with(requireContext()).load(manager.roleConst.getHeaderRoleSectionImage(RoleConstManager.RoleSection.TERUTERU)).into(teruteruHeaderImageView)
            }
        }

        // The order of adds is the on-screen order, with each header directly above its section's
        // rows.
        mergeAdapter = MergeAdapter()
        mergeAdapter!!.addView(werewolfVw)
        mergeAdapter!!.addAdapter(werewolfAdapter)
        mergeAdapter!!.addView(citizenVw)
        mergeAdapter!!.addAdapter(citizenAdapter)
        mergeAdapter!!.addView(teruteruVw)
        mergeAdapter!!.addAdapter(teruteruAdapter)

        return setupBackButton(view)
    }

    override fun onResume() {
        super.onResume()
        (context as? ActivityToolbarListener)?.setToolbaText(R.string.ROLE_SETTING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        purchaseManager?.resetListener()
    }

    // Set only when roleManager is present during onCreateView.
    private var werewolfAdapter: RoleSettingListAdapter? = null
    private var citizenAdapter: RoleSettingListAdapter? = null
    private var teruteruAdapter: RoleSettingListAdapter? = null

    // 役職構成で開始できない場合はバックキーを無効にし、警告を表示する
    private fun setupBackButton(view: View): View? {
        // Only the release of the back key is judged; its press and every other key pass through
        // unhandled.
        view.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    // A null manager counts as startable, because null != false, and returning
                    // false lets back navigation proceed; only an explicit false from canStart
                    // shows the toast and consumes the key.
                    if (roleManager?.canStart() != false) return@OnKeyListener false
                    Toast.makeText(context,R.string.ROLE_WEREWOLF_TOO_MANY_MESSAGE,Toast.LENGTH_SHORT).show()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
        // The key listener fires only while the view has focus, so the view is made focusable in
        // touch mode and focused.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentRoleSettingList.adapter = mergeAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the injectListener(this) made in initRewardAd.
        rewardManager?.injectListener(null)
    }

    /**
     * 役職を１つ追加します
     */
    override fun onClickRolePlusButton(roleId: Role.RoleConstIds) {
        val context = this.context ?: return
        val activity = this.activity ?: return

        val introduceFriendsManager = IntroduceFriendsManager(context)
        // Adding a teruteru requires a prior share; otherwise a dialog offers the share screen and
        // no role is added.
        if (roleId == Role.RoleConstIds.TERUTERU && !introduceFriendsManager.didShare()) {
            AppDialog(context).message(R.string.PLEASE_SHARE_MESSAGE_FOR_TERUTERU)
                    .positiveButton(R.string.ok) {
                        introduceFriendsManager.showIntroduceFriendsIfNeeds(activity)
                    }.show()
            return
        }
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch{
            // Passes the role's trial expiry from the reward manager, or null when there is no
            // reward manager.
            roleManager?.addAbilityRole(roleId, rewardManager?.trialExpireDate(roleId))
            binding.fragmentRoleSettingList.invalidate()
            mergeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 役職を１つ減らします
     */
    override fun onClickRoleMinusButton(roleId: Role.RoleConstIds) {
        viewLifecycleOwner.lifecycleScope.launch{
            roleManager?.minusAbilityRole(roleId)
            binding.fragmentRoleSettingList.invalidate()
            mergeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 役職を購入します
     */
    override fun onClickRolePurchaseButton(roleId: Role.RoleConstIds) {

        // The role's display name and price fill the two placeholders of the confirmation string.
        val roleName: String? = roleManager?.roleConst?.roleNameList?.get(roleId)
        val price = purchaseManager?.price(roleId)

        context?.let {
            val format = it.resources.getString(R.string.PURCHASE_CONFIRM)
            val message = String.format(format, roleName, price)
            AppDialog(it).message(null, message)
                    .positiveButton(R.string.yes) {
                        // This fragment is passed as the completion listener, so the result
                        // arrives in notifyPurchaseMessage.
                        purchaseManager?.startBillingFlow(roleId, this)
                    }
                    .negativeButton(R.string.no)
                    .show()
        }
    }

    /**
     * 動画広告を視聴して役職をお試し利用します
     */
    override fun onClickTryRoleButton(roleId: Role.RoleConstIds) {

        // A missing context, manager, role name or reward manager cancels the action without any
        // message.
        val checkedContext = context ?: return

        val manager = roleManager ?: return

        // CM指定回数分で見れるトライ権の説明
        val roleName = manager.roleConst?.roleNameList?.get(roleId) ?: return
        val rewardManager = rewardManager ?: return
        // The number of ads to watch is shown in the message next to the role name.
        val cmCount = rewardManager.countOfRewardable()
        val format = checkedContext.getString(R.string.TRY_ROLE_AFTER_WATCH_MOVIE)
        val message = String.format(format, roleName, cmCount)
        val dialog = AppDialog(checkedContext).message(null, message)

        dialog.positiveButton(R.string.yes) {
            // Presenting the reward is posted to the main looper, so it runs after the dialog's
            // click handler has returned.
            Handler(Looper.getMainLooper()).post {
                rewardManager.presentReward(roleId)
            }
        }.negativeButton(R.string.no).show()
    }

    /**
     * Purchaseのトライが終了した
     */
    override fun notifyPurchaseMessage(responseCode: Int, message: String) {
        // The list is refreshed only on an OK response, while the message dialog appears for every
        // response as long as a context remains.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            updateRoleSettingList()
        }

        val context = this.context ?: return
        AppDialog(context).message(null, message)
            .positiveButton(R.string.yes)
            .show()
    }

    /**
     * リストのコンテンツを更新します
     */
    private fun updateRoleSettingList() {
        // Posting to the list view queues the refresh on the main thread, whichever thread the
        // manager callback ran on.
        binding.fragmentRoleSettingList.post {
            binding.fragmentRoleSettingList.invalidate()
            mergeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * RewardManagerの初期化
     */
    private fun initRewardAd(activity: Context?) {
        if (activity is RewardManager.RewardManagerActivityListener) {
            // A reward manager is obtained only from a host that implements this listener;
            // otherwise rewardManager stays null and the method stops below.
            rewardManager = (activity as RewardManager.RewardManagerActivityListener).rewardManager()
        }
        val rewardManager = rewardManager ?: return
        rewardManager.injectListener(this)
        // When a reward can already start, no new load is requested; otherwise loadRequest runs,
        // and a loaded video is reported through onRewardedVideoAdLoaded.
        if (rewardManager.canStartReward()) {
            return
        }
        rewardManager.loadRequest()
    }

    /**
     * Rewardのロードが終了した
     */
    override fun onRewardedVideoAdLoaded() {
        // This callback and rewardCompletion both only trigger a redraw of the list.
        updateRoleSettingList()
    }

    /**
     * Rewardが終了した
     */
    override fun rewardCompletion() {
        updateRoleSettingList()
    }
}
