// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads), an ad service: see InterstitialAd.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
