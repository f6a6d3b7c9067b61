package listeners;

/** Native-ad events of ads.AdManager (Smaato). */
public interface NativeListener {
    void onNativeAdLoaded();

    void onNativeAdFailed();

    void onNativeAdClicked();
}
