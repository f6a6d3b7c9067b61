package adlisteners;

/** Events of an adunits.BannerAdView. */
public interface BannerAdListener {
    void onBannerAdFailed();

    void onBannerAdLoaded();

    void onBannerAdClicked();
}
