/*
 * Runs the title screen: each menu button leads to another screen, a web page in a custom tab, or
 * a dialog. onCreate builds the view binding, makes a ConfigManager only when Firebase is set up,
 * and registers the listeners. onResume then reopens a closed realm, enables the continue button
 * from the inherited game state and checks for a forced update. A new game is recorded through the
 * inherited game manager before the player screen opens. Feedback goes through a list dialog, then
 * to either the Google feedback activity or a plain-text send intent.
 */
package com.jalrera.onenightwerewolf

import android.app.ApplicationErrorReport
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.google.firebase.FirebaseApp
import com.jalrera.onenightwerewolf.databinding.ActivityTitleBinding
import com.jalrera.onenightwerewolf.model.ConfigManager
import com.jalrera.onenightwerewolf.model.IntroduceFriendsManager
import com.jalrera.onenightwerewolf.model.RemoteConstant
import com.jalrera.onenightwerewolf.model.realm.DbInitializer
import com.jalrera.onenightwerewolf.utils.AppDialog
import com.jalrera.onenightwerewolf.utils.CustomTabsClient.CustomTabsHelper
import com.jalrera.onenightwerewolf.utils.setEnabledFilter
import kotlinx.coroutines.launch

class TitleActivity : BaseActivity() {

    private lateinit var binding: ActivityTitleBinding
    /**
     * Stays null when no Firebase app is initialized, and then showUpdate never shows a dialog.
     */
    private var configManager: ConfigManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (FirebaseApp.getApps(this).isNotEmpty()) {
            configManager = ConfigManager(this)
        }
        initializeObjects()
        initTitle()
    }

    override fun onResume() {
        super.onResume()
        // A null realm is left alone, because null == true is false; only an existing realm that
        // has been closed is replaced.
        if (realm?.isClosed == true) realm = DbInitializer.init(this)

        // Runs on each resume, so the button follows the current game state; a missing game
        // manager counts as no game.
        binding.activityTitleContinueButton.setEnabledFilter(gameManager?.isGame ?: false)
        // Also runs on each resume, so while an update is needed the dialog comes back every time
        // this screen returns to the front.
        showUpdate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    private fun showUpdate() {
        // With no config manager, no update needed, or no version, the method ends here without a
        // dialog.
        val manager = configManager ?: return
        if (!manager.needsUpdate()) return
        val version = RemoteConstant.forceUpdateVersion ?: return
        val s = getString(R.string.FORCE_UPDATE_TEXT)
        // The version fills the placeholder in the resource text.
        val text = String.format(s, version)
        // The OK action opens the store URL with a view intent.
        AppDialog(this).message(text = text).positiveButton(R.string.ok) {
            val url = getString(R.string.URL_PLAY_STORE)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }.show()
    }

    private fun initTitle() {
        binding.activityTitleNewgameButton.setOnClickListener { onClickNewGameButton() }
        binding.activityTitleContinueButton.setOnClickListener { onClickContinueButton() }
        binding.activityTitleTutorialButton.setOnClickListener { onClickTutorialButton() }
        binding.activityTitleFeedbackButton.setOnClickListener { onClickFeedbackButton() }
        binding.activityTitleSettingButton.setOnClickListener { onClickSettingButton() }
        binding.activityTitleShareButton.setOnClickListener { onClickShareButton() }
        binding.activityTitleOnlineButton.setOnClickListener {
            CustomTabsHelper().openWebView(CustomTabsHelper.WebViewUrl.URL_ONLINE, this)
        }
    }

    private fun onClickNewGameButton() {
        // If either manager is missing, nothing happens and the button stays enabled.
        val playerManager = playerManager ?: return
        val roleManager = roleManager ?: return
        // Disabled before the coroutine starts, so a second tap cannot add another game while this
        // one runs.
        binding.activityTitleNewgameButton.isEnabled = false
        lifecycleScope.launch {
            // The game is added before the next screen starts, so it already exists when that
            // screen opens.
            gameManager?.addGame(playerManager, roleManager)
            startNextActivity(PlayerReadyActivity::class.java)
            // Re-enable the button after a short delay to prevent double taps
            val handler = Handler(Looper.getMainLooper())
            // The 1000 ms delay counts from when the next activity was started, not from the tap.
            handler.postDelayed({
                binding.activityTitleNewgameButton.isEnabled = true
            }, 1000)
        }
    }

    private fun onClickContinueButton() {
        startNextActivity(ContinueActivity::class.java)
    }


    private fun onClickTutorialButton() {
        // Unlike the other buttons, this one uses a plain intent rather than startNextActivity.
        startActivity(Intent(applicationContext, TutorialActivity::class.java))
    }

    private fun onClickFeedbackButton() {
        // Each chosen list item is passed to onClick, which matches it against string resource
        // ids.
        AppDialog(this).title(R.string.SELECT_FEEDBACK)
                .listItems(R.array.list_dialog_feedback) { onClick(it) }.positiveButton().show()
    }

    private fun onClickSettingButton() {
        startNextActivity(SettingActivity::class.java)
    }

    private fun onClickShareButton() {
        IntroduceFriendsManager(this)
                .showIntroduceFriendsIfNeeds(this)
    }


    private fun onClick(resourceId: Int) {
        // Ids other than the two feedback entries are ignored.
        when (resourceId) {
            R.string.FEEDBACK_WEB -> CustomTabsHelper().openWebView(CustomTabsHelper.WebViewUrl.URL_FEEDBACK, this)
            R.string.FEEDBACK_MAIL -> sendFeedback()
        }
    }

    // Uses the Google feedback app when installed, otherwise falls back to an e-mail intent
    private fun sendFeedback() {
        val errorReport = ApplicationErrorReport()
        errorReport.run {
            // processName and packageName both end up holding the app's own package name.
            processName = application.packageName
            packageName = processName
            time = System.currentTimeMillis()
            type = ApplicationErrorReport.TYPE_NONE
            systemApp = false
        }
        // When neither activity can be started, a dialog says that the app is not installed.
        try {
            if (applicationExist("com.google.android.feedback")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName(
                        "com.google.android.feedback",
                        "com.google.android.feedback.FeedbackActivity"
                )
                intent.putExtra(Intent.EXTRA_BUG_REPORT, errorReport)
                startActivity(intent)
            } else {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                sendIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("feedback@mail.example")
                )
                val applicationName = applicationContext.applicationInfo.loadLabel(
                        applicationContext.packageManager
                )
                // A null versionName is printed as null in the subject.
                val version = packageManager.getPackageInfo(applicationInfo.packageName, 0).versionName
                val deviceFeature = "Device: ${Build.MANUFACTURER} ${Build.DEVICE}(${Build.MODEL}) API: ${Build.VERSION.SDK_INT}"
                // For example, label App and version 1.0 give App(1.0) Contact Form | Device:
                // followed by maker, device, model and API level.
                val subject = "$applicationName($version) Contact Form | $deviceFeature"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            }
        } catch (e: Exception) {
            AppDialog(this).title(R.string.NOT_INSTALLED).show()
        }

    }

    private fun applicationExist(packageName: String): Boolean {
        return try {
            // Only whether the lookup throws matters here; any exception, such as the package not
            // being found, gives false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }

    }


}
