// Stand-in for Google Mobile Ads SDK: interstitial.InterstitialAd. A filled load hands the ad to the
// callback (posted to the main looper after a short delay); show() opens a full-screen Dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean fills = MobileAds.fills(adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fills) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            }
        }, 100);
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Google interstitial " + adUnitId);
        dialog.setContentView(text);
        dialog.show();
    }
}
