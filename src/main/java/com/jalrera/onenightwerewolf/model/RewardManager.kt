/*
 * Loads a rewarded ad and shows it for a chosen role. When the user earns the reward, that role is
 * unlocked in memory and the reward is counted in preferences, with a per-day cap taken from
 * Remote Config. Construction first resets a count left from an earlier day, then starts loading.
 * An ad is used once: dismissal or a failure to show clears it, so another loadRequest must
 * succeed before presentReward can show again.
 */
package com.jalrera.onenightwerewolf.model

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.model.preference.RewardPreference
import com.jalrera.onenightwerewolf.model.realm.Role.RoleConstIds
import com.jalrera.onenightwerewolf.utils.AdmobUtil

import java.util.Calendar
import java.util.Date

class RewardManager(private val context: Context) {

    interface RewardListener {
        fun onRewardedVideoAdLoaded()
        fun rewardCompletion()
    }

    interface RewardControllerListener {
        fun confirmBackToTitle()
    }

    interface RewardManagerActivityListener {
        fun rewardManager(): RewardManager?
    }

    private var isLoading = false
    private var rewardedAd: RewardedAd? = null
    private var listener: RewardListener? = null
    private var enabledRoleId: RoleConstIds? = null
    /**
     * Holds the role passed to presentReward until the earned-reward callback copies it into
     * enabledRoleId.
     */
    private var tmpRoleId: RoleConstIds? = null

    private val preference = RewardPreference(context)

    private val rewardMax = RemoteConstant.rewradMaxCount ?: 1
    private val requestMax = 3

    /**
     * Each failed load decrements this and retries while it stays above zero: 3, then 2, then 1,
     * then 0, which gives three attempts in all. A success sets it to 0, so a later failure does
     * not retry.
     */
    private var retryCount = requestMax

    init {
        resetRewardCount()
        loadRequest()
    }

    fun injectListener(listener: RewardListener?) {
        this.listener = listener
    }

    fun canStartReward() = this.rewardedAd != null

    /**
     * For example, with rewardMax 1 the button shows at count 0 and hides after one reward, when
     * the count is 1 and a role is unlocked.
     */
    fun canShowRewardButton() = rewardedAd != null
            && enabledRoleId == null
            && preference.rewardCount < rewardMax

    /**
     * Remaining rewards for today; for example, a maximum of 3 with a count of 1 gives 2.
     */
    fun countOfRewardable() = this.rewardMax - preference.rewardCount

    /**
     * Returns the current time only for the unlocked role, and null for any other role or when
     * none is unlocked.
     */
    fun trialExpireDate(roleId: RoleConstIds): Date? {
        if (enabledRoleId == null) return null
        if (enabledRoleId != roleId) return null
        return Date()
    }

    fun hasEnableRoleId() = enabledRoleId != null

    fun loadRequest() {
        if (isLoading) return
        isLoading = true
        RewardedAd.load(
            context,
            context.getString(R.string.admob_reward_id),
            AdmobUtil.adRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    setRewardCompletion()
                    isLoading = false
                    retryCount = 0
                    listener?.onRewardedVideoAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@RewardManager.rewardedAd = null
                    isLoading = false
                    if (--retryCount > 0) loadRequest()
                }
            })
    }

    /**
     * Clearing the ad on dismissal or on a failure to show makes canStartReward false until the
     * next successful load.
     */
    private fun setRewardCompletion() {
        rewardedAd?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    rewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("rewarded ads", "Ad showed fullscreen content.")
                }

                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                }
            }
        }
    }

    /**
     * With no loaded ad this starts a load and returns without showing; a non-Activity context
     * returns silently.
     */
    fun presentReward(roleId: RoleConstIds) {
        val ad = this.rewardedAd
        if (ad == null) {
            loadRequest()
            return
        }
        val activity = context as? Activity ?: return

        tmpRoleId = roleId

        ad.show(activity, object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                enabledRoleId = tmpRoleId
                preference.rewardDate = Date().time
                preference.rewardCount = preference.rewardCount+1
                listener?.rewardCompletion()
                // Clearing the listener means rewardCompletion fires only once per injectListener
                // call.
                listener = null
            }
        })
    }

    /**
     * Removes the unlocked role and rechecks whether the stored reward day has passed.
     */
    fun resetEnableRole() {
        tmpRoleId = null
        enabledRoleId = null
        resetRewardCount()
    }

    private fun resetRewardCount() {
        val rewardTimestamp = preference.rewardDate

        // 初回起動時は処理しない
        if (rewardTimestamp == 0L) {
            preference.rewardCount = 0
            return
        }

        val rewardDate = Calendar.getInstance().apply { timeInMillis = rewardTimestamp }
        val currentDate = Calendar.getInstance()

        // 日をまたいだ(日付が異なる)
        if (compareByDate(rewardDate, currentDate) != 0) {
            preference.rewardCount = 0
            preference.rewardDate = 0L
        }
    }

    /**
     * Returns 0 only for the same calendar day. For Dec 31 against Jan 1 the year difference gives
     * -1, and any nonzero result counts as a different day.
     */
    private fun compareByDate(c1: Calendar, c2: Calendar): Int {
        val yearDiff = c1[Calendar.YEAR] - c2[Calendar.YEAR]
        return if (yearDiff == 0) {
            c1[Calendar.DAY_OF_YEAR] - c2[Calendar.DAY_OF_YEAR]
        } else {
            yearDiff
        }
    }
}
