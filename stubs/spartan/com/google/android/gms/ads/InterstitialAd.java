// Stand-in for the Google Mobile Ads SDK's InterstitialAd (play-services-ads), an ad service that
// would reach Google's ad servers, which can't answer here. No ad loads, so none shows; only a
// test's own call (fill) lets ads load, as when the service has one, and it may read how many showed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static boolean sFill;
    private static int sShown;

    private String mAdUnitId;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public static void fill(boolean fill) {
        sFill = fill;
    }

    public static int shown() {
        return sShown;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Decides at once, so isLoaded may be true right after this call; the SDK loads in the
     * background.
     */
    public void loadAd(AdRequest request) {
        mLoaded = sFill;
        if (!mLoaded) Log.i("InterstitialAd", "ads unavailable; no ad for " + mAdUnitId);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) return;
        mLoaded = false;
        sShown++;
        Log.i("InterstitialAd", "interstitial shown: " + mAdUnitId);
    }
}
