// Stand-in for the Smaato SDK InterstitialError (com.smaato.sdk.interstitial.InterstitialError).
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INTERNAL_ERROR
}
