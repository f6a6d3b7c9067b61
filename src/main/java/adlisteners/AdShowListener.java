package adlisteners;

/** Told whether app.ads.AdManager.showAd() could show the rewarded ad. */
public interface AdShowListener {
    void onAdShown();

    void onAdUnavailable();
}
