// Stand-in for Google Mobile Ads' RewardItem: a plain stand-in written for this app.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
