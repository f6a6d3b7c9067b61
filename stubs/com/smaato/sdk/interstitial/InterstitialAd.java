// Stand-in for the Smaato SDK InterstitialAd (com.smaato.sdk.interstitial.InterstitialAd).
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
