// Stand-in for AppLovin MAX: ads.MaxRewardedAd (one instance per ad unit id). A loaded ad shows as a
// full-screen Dialog and reports the reward once the video has played.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        rewardedAd.activity = activity;
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
        MaxRewardedAdListener current = listener;
        AppLovinSdk.showDialog(activity, "MAX rewarded video " + adUnitId, dialog -> {
            if (current != null) current.onAdHidden(shown);
        });
        if (current == null) return;
        current.onAdDisplayed(shown);
        AppLovinSdk.post(() -> current.onUserRewarded(shown, new MaxReward() {
        }));
    }
}
