package mediation;

/** Holds the listener type of app.ads.AdManager's banner. */
public final class BannerLoader {
    public interface Listener {
        void onBannerAdFailed();

        void onBannerAdLoaded();
    }
}
