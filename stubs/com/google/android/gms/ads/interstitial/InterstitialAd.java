// Stand-in for Google Mobile Ads SDK: interstitial.InterstitialAd. A filled load hands the ad to the
// callback (posted to the main looper after a short delay); show() opens a full-screen Dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.load(adUnitId, () -> callback.onAdLoaded(new InterstitialAd(adUnitId)),
                () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void show(Activity activity) {
        MobileAds.showDialog(activity, "Google interstitial " + adUnitId);
    }
}
