// Stand-in for the Smaato SDK: interstitial.InterstitialRequestError.
package com.smaato.sdk.interstitial;

/**
 * Holds the error with no getter, unlike Smaato's class, which offers getInterstitialError().
 */
public final class InterstitialRequestError {
    private final InterstitialError interstitialError;

    public InterstitialRequestError(InterstitialError interstitialError) {
        this.interstitialError = interstitialError;
    }
}
