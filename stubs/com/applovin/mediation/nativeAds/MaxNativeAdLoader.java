// Stand-in for AppLovin MAX: nativeAds.MaxNativeAdLoader. A filled load renders a MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * A filled load renders a new view holding a single TextView, not MAX's native layout with its
     * ad assets.
     */
    public void loadAd() {
        boolean fills = AppLovinSdk.fills(adUnitId);
        AppLovinSdk.post(() -> {
            if (listener == null) return;
            if (fills) {
                MaxNativeAdView view = new MaxNativeAdView(context);
                TextView text = new TextView(context);
                text.setText("MAX native " + adUnitId);
                view.addView(text);
                listener.onNativeAdLoaded(view, new MaxAd() {
                });
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }
}
