/*
 * Callbacks an interstitial ad fires as it loads, fails, is clicked or closes.
 */
package adlisteners;

/** Events of an adunits.InterstitialAd. */
public interface InterstitialAdListener {
    void onInterstitialAdFailed();

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();

    void onInterstitialAdLoaded();
}
