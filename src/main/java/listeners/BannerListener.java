package listeners;

/** Banner events of ads.AdManager (Smaato). */
public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdFailed();

    void onBannerAdClicked();
}
