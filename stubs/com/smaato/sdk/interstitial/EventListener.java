// Stand-in for the Smaato SDK interstitial EventListener (com.smaato.sdk.interstitial.EventListener).
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdError(InterstitialAd interstitialAd, InterstitialError error);
}
