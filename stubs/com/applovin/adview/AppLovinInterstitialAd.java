// Stand-in for the AppLovin SDK: adview.AppLovinInterstitialAd, which makes the dialog that shows a
// loaded direct interstitial full-screen.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return ad -> {
            if (ad != null) AppLovinSdk.showDialog(context, "AppLovin interstitial", null);
        };
    }
}
