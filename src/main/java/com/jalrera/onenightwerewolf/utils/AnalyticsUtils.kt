/*
 * Reports screen views and events to Firebase Analytics through a context, activity and analytics
 * instance kept in the companion, so every AnalyticsUtils object shares them. newInstance must run
 * first to fill these statics. Until then sendEvent does nothing and both screen methods return
 * early. A screen is named by the text after the last dot of its class name, so
 * com.example.ui.MainFragment is reported as MainFragment.
 */
package com.jalrera.onenightwerewolf.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsUtils {
    fun sendEvent(event: String) {
        firebaseAnalytics?.logEvent(event, Bundle())
    }
    fun sendScreenName(fragment: Fragment) {
        // The analytics instance is created lazily here as well, but only if a context was stored
        // earlier by newInstance.
        if (context == null) { return }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
        if (activity != null) {
            // Reports against the activity last passed to newInstance, not the fragment's host,
            // and is skipped if no activity was stored.
            firebaseAnalytics?.setCurrentScreen(
                activity!!,
                fragment.javaClass.name.split(".").last(),
                null
            )
        }
    }
    fun sendScreenName(activity: Activity) {
        if (context == null) { return }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
        firebaseAnalytics?.setCurrentScreen(
            activity,
            activity.javaClass.name.split(".").last(),
            null
        )
    }

    companion object {
        var context: Context? = null
        var activity: Activity? = null
        var firebaseAnalytics: FirebaseAnalytics? = null

        /**
         * Each call replaces the shared context and activity, so the latest caller wins for all
         * instances.
         */
        fun newInstance(contextArg: Context, activityArg: Activity) : AnalyticsUtils {
            context = contextArg
            activity = activityArg
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            }
            return AnalyticsUtils()
        }
    }
}
