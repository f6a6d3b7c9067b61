package listeners;

/** Smaato interstitial and rewarded events of ads.AdManager; both kinds arrive here. */
public interface InterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdClicked();

    void onAdRewarded();

    void onAdClosed();
}
