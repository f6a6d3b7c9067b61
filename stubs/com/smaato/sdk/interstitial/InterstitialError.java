// Stand-in for the Smaato SDK: interstitial.InterstitialError.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    NO_AD_AVAILABLE
}
