/*
 * Base for the game's fragments: it holds the game, player and role managers plus an analytics
 * helper, all taken from a host that implements ActivityObjectManager, and it offers navigation
 * helpers. The analytics helper is picked up in onAttach and used in onResume to send the screen
 * name. The managers are filled only when a subclass calls initializeObjects. Each `?:` assignment
 * keeps a value that is already set, so an earlier assignment is never overwritten. Fragment swaps
 * go through a host implementing BaseActivity.NextFragmentListener and do nothing for any other
 * host.
 */
package com.jalrera.onenightwerewolf.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.BaseActivity
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.utils.AnalyticsUtils

/**
 * FragmentはAndroidX.fragmentからインポートする
 */
open class BaseFragment : Fragment() {

    internal var gameManager: GameManager? = null
    internal var playerManager: PlayerManager? = null
    internal var roleManager: RoleManager? = null
    internal var analytics: AnalyticsUtils? = null
    /**
     * A subclass sets this to false before onResume to skip sending the screen name.
     */
    internal var shouldSendScreenName: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityObjectManager) {
            // If the host is not an ActivityObjectManager, analytics stays null and onResume sends
            // nothing.
            analytics = analytics ?: context.analyticsUtils
        }
    }

    override fun onResume() {
        super.onResume()

        // スクリーン名を送信する。
        if (shouldSendScreenName) {
            analytics?.sendScreenName(this)
        }
    }

    protected fun initializeObjects(activity: Context?) {
        if (activity is ActivityObjectManager) {
            // A null context or a host of another type leaves all three managers as they were,
            // possibly null.
            gameManager = gameManager ?: activity.gameManager
            playerManager = playerManager ?: activity.playerManager
            roleManager = roleManager ?: activity.roleManager
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    protected fun replaceNextFragment(nextFragment: Fragment) {
        (activity as? BaseActivity.NextFragmentListener)?.replaceNextFragment(nextFragment)
    }

    /**
     * 現在のアクティビティを終了し、指定したアクティビティを起動する。
     */
    protected fun replaceNextActivity(activity: Class<*>) {
        (this.activity)?.finish()
        // finish() only asks the host to close, so the fragment is still attached and can start
        // the next activity.
        startActivity(Intent(context, activity))
    }

    /**
     * 引数を注入するための関数 : Fragmentの引数バンドルを初期化して注入する
     */
    fun inject() = inject(this)

    companion object {
        fun inject(fragment: Fragment) {
            // Replaces any arguments already set with an empty Bundle, so call it before putting
            // values in.
            fragment.arguments = Bundle()
        }
    }

}
