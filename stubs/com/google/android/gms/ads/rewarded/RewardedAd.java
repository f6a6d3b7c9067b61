// Stand-in for Google Mobile Ads SDK: rewarded.RewardedAd. A filled load hands the ad to the callback
// (posted to the main looper after a short delay); show() opens a full-screen Dialog and, once the
// video has played, reports the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.load(adUnitId, () -> callback.onAdLoaded(new RewardedAd(adUnitId)),
                () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.showDialog(activity, "Google rewarded video " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onUserEarnedReward(new RewardItem() {
        }), 100);
    }
}
