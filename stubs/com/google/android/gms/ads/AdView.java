// Stand-in for Google Mobile Ads' banner AdView: a plain stand-in written for this app; an empty
// frame usable in layouts, whose load shows nothing and is written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner load " + getResources().getResourceEntryName(getId()));
    }
}
