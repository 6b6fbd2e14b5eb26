// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: a plain stand-in written for this app.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
