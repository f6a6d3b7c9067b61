// Stand-in for AppLovin MAX: ads.MaxInterstitialAd. A loaded ad shows as a full-screen Dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fills = AppLovinSdk.fills(adUnitId);
        AppLovinSdk.post(() -> {
            ad = fills ? new MaxAd() {
            } : null;
            if (listener == null) return;
            if (fills) {
                listener.onAdLoaded(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        AppLovinSdk.showDialog(activity, "MAX interstitial " + adUnitId, dialog -> {
            if (listener != null) listener.onAdHidden(shown);
        });
        if (listener != null) listener.onAdDisplayed(shown);
    }
}
