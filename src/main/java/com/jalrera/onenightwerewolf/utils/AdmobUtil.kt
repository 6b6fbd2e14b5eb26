/*
 * Wraps the Google Mobile Ads SDK: it initializes the SDK with a context and loads banners using a
 * fresh default ad request each time.
 */
package com.jalrera.onenightwerewolf.utils

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

object AdmobUtil {
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    fun adRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun loadBanner(adView: AdView?) {
        // A null view is skipped without loading anything.
        adView?.loadAd(adRequest())
    }
}
