// Stand-in for what AppLovin MAX's full-screen ads (MaxInterstitialAd, MaxRewardedAd) share: a load that
// fills on a non-blank ad unit id, and a loaded ad shown once as a full-screen Dialog.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class MaxFullscreenAd<L extends MaxAdListener> {
    final String adUnitId;
    Activity activity;
    L listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(L listener) {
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

    /**
     * A shown ad is never reported as clicked, unlike MAX, which calls onAdClicked when it is
     * tapped.
     */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        L current = listener;
        AppLovinSdk.showDialog(activity, title(), dialog -> {
            if (current != null) current.onAdHidden(shown);
        });
        if (current != null) displayed(current, shown);
    }

    abstract String title();

    void displayed(L current, MaxAd shown) {
        current.onAdDisplayed(shown);
    }
}
