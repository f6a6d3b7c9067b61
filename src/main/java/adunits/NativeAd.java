package adunits;

/** A native ad of the in-house network; only the type of app.ads.AdManager.nativeAd. */
public class NativeAd {
}
