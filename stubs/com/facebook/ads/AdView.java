// Stand-in for the Facebook Audience Network SDK: AdView, the banner view, with its load config.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    /**
     * The size argument is ignored here, while Audience Network sizes the banner from it.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Only load and error events are reported, while Audience Network also calls onAdClicked and
     * onLoggingImpression.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.load(this, placementId, config.listener, () -> {
            TextView text = new TextView(getContext());
            text.setText("Audience Network banner " + placementId);
            addView(text);
        });
    }

    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static final class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
