// Stand-in for AppLovin MAX: ads.MaxInterstitialAd. A loaded ad shows as a full-screen Dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    String title() {
        return "MAX interstitial " + adUnitId;
    }
}
