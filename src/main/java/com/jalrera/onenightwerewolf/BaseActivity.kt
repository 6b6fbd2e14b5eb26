/*
 * Gives every screen of the app a shared base. It applies the theme before the layout exists and
 * keeps the screen on. It wraps the context for ViewPump and reports the screen name to analytics
 * on each resume. Subclasses call initializeObjects to open one default Realm and build the game,
 * player and role managers on it. That Realm is kept so onDestroy can close it. The class also
 * offers fading fragment replacement with a back stack, plus helpers that start the next activity.
 */
package com.jalrera.onenightwerewolf

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.jalrera.onenightwerewolf.fragment.ActivityObjectManager
import com.jalrera.onenightwerewolf.model.ThemeChanger
import com.jalrera.onenightwerewolf.model.realm.GameManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManager
import com.jalrera.onenightwerewolf.model.realm.PlayerManagerOperator
import com.jalrera.onenightwerewolf.model.realm.RoleManager
import com.jalrera.onenightwerewolf.utils.AnalyticsUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.realm.Realm
import java.io.Serializable

open class BaseActivity : AppCompatActivity()
        , ActivityObjectManager
        , BaseActivityListener {
    // The three managers stay null until a subclass calls initializeObjects, so every use goes
    // through safe calls.
    override var gameManager: GameManager? = null
    override var playerManager: PlayerManager? = null
    override var roleManager: RoleManager? = null
    internal var analytics: AnalyticsUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already in place when any view is
        // inflated.
        ThemeChanger(this).setTheme(this)

        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        analytics = AnalyticsUtils.newInstance(applicationContext, this)
    }

    override fun onResume() {
        super.onResume()

        analytics?.sendScreenName(this)
    }

    override fun onDestroy() {

        // Closes the Realm opened by initializeObjects. It is null when that was never called, and
        // the isClosed check avoids closing it twice.
        if (realm != null && !realm!!.isClosed) realm!!.close()

        super.onDestroy()
    }

    internal var realm: Realm? = null

    // Serializable so a listener can be passed where only serializable values are accepted;
    // GameResultActivity implements it to let fragments swap themselves.
    interface NextFragmentListener : Serializable {
        fun replaceNextFragment(nextFragment: Fragment)
    }

    // All three managers share one Realm instance. With doesGenerateOperator true, the player
    // manager is the PlayerManagerOperator subclass. The player and role managers receive the
    // current game only when nowGame returns one.
    protected fun initializeObjects(doesGenerateOperator: Boolean = false) {
        val realm = Realm.getDefaultInstance()

        gameManager = GameManager(realm)
        playerManager = if (doesGenerateOperator) PlayerManagerOperator(realm, applicationContext)
        else PlayerManager(realm, applicationContext)

        val nowGame = gameManager?.nowGame()
        nowGame?.let {
            playerManager?.injectGame(nowGame)
        }

        roleManager = RoleManager(realm, applicationContext).apply {
            val nowGame = gameManager?.nowGame()
            nowGame?.let {
                injectGame(it)
            }
        }

        // Stored so that onDestroy can close this same instance.
        this.realm = realm
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context sends this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // The transaction goes on the back stack, so Back restores the previous fragment in that
    // container.
    protected fun replaceNextFragment(resourceId: Int, nextFragment: Fragment) {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(resourceId, nextFragment)
                .addToBackStack(null)
                .commit()
    }

    override fun startNextActivity(nextClass: Class<out Any>) {
        val intent = Intent(applicationContext, nextClass)
        startActivity(intent)
    }

    override fun startNextActivityWithFinish(nextClass: Class<out Any>) {
        this.startNextActivity(nextClass)
        // Finishing right after the start removes this screen from the task, so Back does not
        // return to it.
        this.finish()
    }

    override val analyticsUtils: AnalyticsUtils
        get() = analytics ?: AnalyticsUtils.newInstance(applicationContext, this)
}
