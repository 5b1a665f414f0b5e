/*
 * Keeps one InterstitialAd per slot index for the whole process, in a static SparseArray.
 * getInstance builds the ad and starts loading it the first time a slot is asked for. showAd shows
 * the ad if it is ready, then requests another.
 */
package com.soldeto.spartan.ads;

import android.app.Activity;
import android.util.SparseArray;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.soldeto.spartan.R;

/**
 * One interstitial per ad slot (the ad unit ids of R.array.adMob_interstitial), kept loaded between
 * openings of the screens that show it.
 */
public class AdsInterstitial {

    private static final SparseArray<AdsInterstitial> sInstances = new SparseArray<>();

    private final InterstitialAd mInterstitialAd;

    private AdsInterstitial(Activity activity, int slot) {
        // The application context is used so that the ad held in the static map does not keep a
        // reference to the activity.
        mInterstitialAd = new InterstitialAd(activity.getApplicationContext());
        // slot must be a valid index into R.array.adMob_interstitial, or this throws
        // ArrayIndexOutOfBoundsException.
        mInterstitialAd.setAdUnitId(activity.getResources().getStringArray(R.array.adMob_interstitial)[slot]);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static AdsInterstitial getInstance(Activity activity, int slot) {
        AdsInterstitial instance = sInstances.get(slot);
        if (instance == null) {
            instance = new AdsInterstitial(activity, slot);
            sInstances.put(slot, instance);
        }
        return instance;
    }

    /** Shows the loaded ad, then loads the next one; without one nothing shows. */
    public void showAd() {
        if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
