// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, play-services-ads), an ad
// service: the served SDK would reach Google's ad servers from the start, which can't answer here.
// Starting it records the app id and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "ads unavailable; app id " + applicationId);
    }
}
