// Stand-in for Google Mobile Ads SDK: nativead.NativeAd (headline and call to action only).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    private final String callToAction;

    /** Stand-in constructor, used by the AdLoader stand-in. */
    public NativeAd(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
