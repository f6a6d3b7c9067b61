// Stand-in for AppLovin MAX: ads.MaxRewardedAd (one instance per ad unit id). A loaded ad shows as a
// full-screen Dialog and reports the reward once the video has played.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, null);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
        rewardedAd.activity = activity;
        return rewardedAd;
    }

    @Override
    String title() {
        return "MAX rewarded video " + adUnitId;
    }

    @Override
    void displayed(MaxRewardedAdListener current, MaxAd shown) {
        super.displayed(current, shown);
        AppLovinSdk.post(() -> current.onUserRewarded(shown, new MaxReward() {
        }));
    }
}
