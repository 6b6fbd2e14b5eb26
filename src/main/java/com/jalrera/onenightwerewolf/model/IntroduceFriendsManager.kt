/*
 * Offers a dialog listing share targets and, when one is picked, sends the app's invitation text
 * in one of three ways. It can open a messaging app directly through its own URI scheme, open a
 * send chooser limited to apps whose package name contains a keyword, or open the generic share
 * sheet. Every handled pick stores a persistent flag, which didShare reads back. Call
 * showIntroduceFriendsIfNeeds first, because it stores the Activity that every share path uses to
 * query installed apps and to start them.
 */
package com.jalrera.onenightwerewolf.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceManager

import androidx.annotation.StringRes
import androidx.core.app.ShareCompat

import com.jalrera.onenightwerewolf.R
import com.jalrera.onenightwerewolf.utils.AppDialog

import java.util.Locale

class IntroduceFriendsManager(private val context: Context) {

    /**
     * Set by each showIntroduceFriendsIfNeeds call and kept afterwards; while it is null, no share
     * path can start an activity.
     */
    private var rootActivity: Activity? = null
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val shareUrl = "https://share.example/app"

    /**
     * False until some dialog item has been handled; it stays true across launches because it
     * lives in shared preferences.
     */
    fun didShare(): Boolean = preferences.getBoolean("didShare", false)

    /**
     * A null id falls back to the SELECT_INTRODUCE title; picks from the list are passed to
     * onClick as string resource ids.
     */
    fun showIntroduceFriendsIfNeeds(rootActivity: Activity, @StringRes stringResourceId: Int? = null) {
        this.rootActivity = rootActivity
        AppDialog(context)
            .title(stringResourceId ?: R.string.SELECT_INTRODUCE)
            .listItems(R.array.list_dialog_introduce_friends, this::onClick)
            .positiveButton()
            .show()
    }

    /**
     * commit writes synchronously; its Boolean result is ignored.
     */
    private fun sended() {
        val editor = preferences.edit()
        editor.putBoolean("didShare", true)
        editor.commit()
    }

    /**
     * An id matching none of the five branches does nothing and leaves the flag unset; a matched
     * branch sets it even when the not-installed dialog is shown instead.
     */
    private fun onClick(@StringRes stringResourceId: Int) {
        when (stringResourceId) {
            R.string.INTRIDOUCE_FRIENDS_LINE -> {
                shareTwitterLine(false)
                sended()
            }
            R.string.INTRIDOUCE_FRIENDS_TWITTER -> {
                shareTwitterLine(true)
                sended()
            }
            R.string.INTRIDOUCE_FRIENDS_FACEBOOK -> {
                shareWith("facebook")
                sended()
            }
            R.string.INTRIDOUCE_FRIENDS_TWITTER_OTHER -> {
                shareWith("twitter")
                sended()
            }
            R.string.INTRIDOUCE_FRIENDS_OTHER -> {
                shareWith()
                sended()
            }
        }
    }

    /**
     * The message resource is percent-encoded with Uri.encode, then a space and shareUrl are
     * appended and the result is put behind the chosen app's scheme prefix.
     */
    private fun shareTwitterLine(isTwitter: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW)
        val message = "${Uri.encode(context.resources.getString(R.string.INTRIDOUCE_FRIENDS_MESSAGE))} $shareUrl"
        intent.data = Uri.parse((if (isTwitter) "twitter://post?message=" else "line://msg/text/") + message)

        // Checking first avoids ActivityNotFoundException; with a null rootActivity the comparison
        // is false and the safe call in the else branch does nothing.
        if (rootActivity?.packageManager?.queryIntentActivities(intent, 0)?.isEmpty() == true) {
            AppDialog(context).title(R.string.NOT_INSTALLED).show()
        } else {
            rootActivity?.startActivity(intent)
        }
    }

    private fun shareWith(appKeyword: String) {
        val message = context.resources.getString(R.string.INTRIDOUCE_FRIENDS_MESSAGE)
        shareWith(appKeyword, message)
    }

    /**
     * For "facebook" only the URL is sent, while other keywords send the message resource without
     * it. Apps are found through the image/png send query, but each intent built from a match is
     * text/plain.
     */
    private fun shareWith(appKeyword: String, message: String) {
        var tmpMessage = message
        if (appKeyword == "facebook") {
            tmpMessage = shareUrl
        }

        var targetedShareIntent:Intent?
        val targetedShareIntents = ArrayList<Intent>()
        val shareIntentType = "image/png"
        val resInfo: List<ResolveInfo>? = rootActivity?.packageManager?.queryIntentActivities(Intent(Intent.ACTION_SEND).setType(shareIntentType), 0)

        resInfo?.forEach { info ->
            val packageName = info.activityInfo.packageName.lowercase(Locale.getDefault())
            // The keyword is matched against the lowercased package name, so one keyword can match
            // several apps.
            if (packageName.contains(appKeyword)) {
                targetedShareIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                targetedShareIntent!!.putExtra(Intent.EXTRA_TEXT, tmpMessage)
                targetedShareIntent!!.setPackage(info.activityInfo.packageName)
                targetedShareIntents.add(targetedShareIntent!!)
            }
        }

        // This is also reached when rootActivity is null, because resInfo is then null.
        if (targetedShareIntents.isEmpty()) {
            AppDialog(context).title(R.string.NOT_INSTALLED).show()
        } else {
            val chooserTitle = context.resources.getString(R.string.INTRIDOUCE_FRIENDS_SNS_CHOOSER_TITLE)
            // The first match becomes the chooser's target and the rest go in
            // EXTRA_INITIAL_INTENTS, so with two matches the chooser still lists both.
            val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), chooserTitle)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            rootActivity?.startActivity(chooserIntent)
        }
    }

    private fun shareWith() {
        // Unlike the keyword path, the generic share always sends the message followed by the URL;
        // nothing happens while rootActivity is null.
        val message = context.resources.getString(R.string.INTRIDOUCE_FRIENDS_MESSAGE)+" "+shareUrl

        rootActivity?.let {
            ShareCompat.IntentBuilder.from(it)?.apply {
                setChooserTitle("Choose App")
                setText(message)
                setType("text/plain")
                startChooser()
            }
        }
    }
}
