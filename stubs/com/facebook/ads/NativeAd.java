// Stand-in for the Facebook Audience Network SDK: NativeAd, with its load config.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;
    private boolean loaded;

    /**
     * The context is ignored here, while Audience Network uses it for the ad.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.load(this, placementId, config.listener, () -> loaded = true);
    }

    /** The headline a rendered native ad shows; null until loaded. */
    String headline() {
        // Audience Network exposes the headline through the public getAdHeadline(); here it is
        // package-private and read only by NativeAdView.render.
        return loaded ? "Audience Network native " + placementId : null;
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
