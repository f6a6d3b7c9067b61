// Stand-in for the in-house ad network's SDK: NativeAd, only the type of app.ads.AdManager.nativeAd.
package adunits;

public class NativeAd {
}
