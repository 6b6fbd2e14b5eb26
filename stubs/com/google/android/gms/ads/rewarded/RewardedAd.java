// Stand-in for Google Mobile Ads' RewardedAd: a plain stand-in written for this app that acts as a
// test ad: every load succeeds, and show() rewards the user and then dismisses. Callbacks are
// posted to the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {}

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) c.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(new RewardItem() {
                public String getType() { return "reward"; }

                public int getAmount() { return 1; }
            });
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
