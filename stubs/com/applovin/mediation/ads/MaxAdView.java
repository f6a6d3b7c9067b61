// Stand-in for AppLovin MAX: ads.MaxAdView, the banner view.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Each filled load adds another TextView and keeps the earlier ones, while a real MAX banner
 * replaces its ad.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fills = AppLovinSdk.fills(adUnitId);
        AppLovinSdk.post(() -> {
            if (fills) {
                TextView text = new TextView(getContext());
                text.setText("MAX banner " + adUnitId);
                addView(text);
            }
            if (listener == null) return;
            if (fills) {
                listener.onAdLoaded(new MaxAd() {
                });
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                });
            }
        });
    }
}
