/*
 * Opens fixed web addresses in a Custom Tab and chooses which installed browser package the tab
 * intent is sent to. openWebView asks getPackageNameToUse for a package. That method probes an
 * http VIEW intent, keeps the handlers that also resolve a Custom Tabs connection service, and
 * picks one of them, with hasSpecializedHandlerIntents deciding whether the default handler may be
 * picked. A chosen name is cached in packageNameToUse for later calls on the same instance.
 * addKeepAliveExtra works on its own: it puts an intent naming KeepAliveService into a caller's
 * intent.
 */
package com.jalrera.onenightwerewolf.utils.CustomTabsClient

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent

class CustomTabsHelper() {

    private val TAG = "CustomTabsHelper"

    /**
     * Cache for getPackageNameToUse; a null result is not kept, so the next call queries the
     * package manager again.
     */
    private var packageNameToUse: String? = null

    /**
     * Fallback names, tried in this order when several packages support Custom Tabs and the
     * default handler is not chosen.
     */
    val STABLE_PACKAGE = "com.android.chrome"
    val BETA_PACKAGE = "com.chrome.beta"
    val DEV_PACKAGE = "com.chrome.dev"
    val LOCAL_PACKAGE = "com.google.android.apps.chrome"

    /**
     * Each entry pairs a name with the string that openWebView parses into a Uri.
     */
    enum class WebViewUrl(val strValue: String) {
        KEY("url"),
        URL_FEEDBACK("http://game.app.example/inquiry/"),
        URL_OFFICIAL("http://game.app.example/"),
        URL_PROGRAM("http://developer.example/"),
        URL_DESGIN("http://designer.example/"),
        URL_CARD_GAME("http://card-game.example/"),
        URL_SOUND("https://www.facebook.com/sound.creator"),
        URL_TRANSLATE("https://www.facebook.com/translator"),
        URL_OFFICIAL_ILLUST_HAYASHI("https://www.facebook.com/illustrator.one"),
        URL_OFFICIAL_ILLUST_OCTOPUS("https://www.facebook.com/illustrator.two"),
        URL_PRIVACY_POLICY("http://game.app.example/privacy-policy"),
        URL_SUPERVISOR("https://twitter.com/supervisor"),
        URL_ONLINE("https://online.card-game.example/link/offline")
    }

    /**
     * A null package from getPackageNameToUse clears any package restriction on the intent, so the
     * system resolves the address as usual.
     */
    fun openWebView(url: WebViewUrl, context: Context) {

        val packageName = getPackageNameToUse(context)
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.launchUrl(context, Uri.parse(url.strValue))
    }

    private val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    fun addKeepAliveExtra(context: Context, intent: Intent) {
        // For this top-level class, canonicalName equals the binary class name that setClassName
        // expects.
        val keepAliveIntent = Intent().setClassName(context.packageName, KeepAliveService::class.java.canonicalName)
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent)
    }

    //packageNameを取得
    private fun getPackageNameToUse(context: Context): String? {

        if (packageNameToUse != null) {
            return packageNameToUse
        }

        val pm = context.packageManager

        // Probe intent for a generic http link; every query below uses it.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        // If nothing resolves, the empty string is rejected later by TextUtils.isEmpty. If
        // resolveActivity returns the system chooser, its package is not among the Custom Tabs
        // supporters, so the contains check drops it.
        var defaultViewHandlerPackageName: String = if (defaultViewHandlerInfo != null) {
            defaultViewHandlerInfo.activityInfo.packageName
        } else {
            ""
        }

        // CustomTabs がサポートされているかどうか
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String>()
        // A handler counts as supporting Custom Tabs only if a service for the connection action
        // resolves inside its own package.
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)

            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        when {
            packagesSupportingCustomTabs.isEmpty() -> packageNameToUse = null
            packagesSupportingCustomTabs.size == 1 -> packageNameToUse = packagesSupportingCustomTabs[0]
            !TextUtils.isEmpty(defaultViewHandlerPackageName)
                    && !hasSpecializedHandlerIntents(context, activityIntent)
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) -> packageNameToUse = defaultViewHandlerPackageName
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> packageNameToUse = STABLE_PACKAGE
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> packageNameToUse = BETA_PACKAGE
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> packageNameToUse = DEV_PACKAGE
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> packageNameToUse = LOCAL_PACKAGE
        }

        return packageNameToUse
    }

    /**
     * Returns true as soon as any handler's resolved filter has both a data authority and a data
     * path, meaning an app claims particular URLs. If the query throws a RuntimeException, the
     * error is logged and the result is false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
            )

            if (handlers.size == 0) {
                return false
            }

            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null) {
                    continue
                }
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) {
                    continue
                }
                return true
            }
        } catch (e: RuntimeException) {
            Log.e(TAG, "Runtime exception while getting specialized handlers")
        }

        return false
    }

    /**
     * The empty string comes first, ahead of the four names in fallback order.
     */
    fun getPackages() = arrayOf("", STABLE_PACKAGE, BETA_PACKAGE, DEV_PACKAGE, LOCAL_PACKAGE)

    /**
     * Initialized during construction, so it is set before any method reads it despite its
     * position.
     */
    private val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
}
