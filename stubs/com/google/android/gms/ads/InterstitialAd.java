// Stand-in for the ad service's interstitial, which is not rebuilt: showing it is logged and
// counted, nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private int showCount;

    public InterstitialAd(Context context) {
    }

    public void show() {
        showCount++;
        Log.i("InterstitialAd", "interstitial shown, " + showCount + " in all");
    }

    /**
     * The ad library's class has no such count; tests read it here.
     */
    public int getShowCount() { return showCount; }
}
