// Stand-in for Google Mobile Ads' MobileAds: a plain stand-in written for this app; nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}
}
