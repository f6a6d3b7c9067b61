// Stand-in for the AppLovin SDK: adview.AppLovinAdView, the direct banner view.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * The size argument is ignored here, while AppLovin uses it to set the banner's dimensions.
 */
public class AppLovinAdView extends FrameLayout {
    private final String zoneId;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        boolean fills = AppLovinSdk.fills(zoneId);
        AppLovinSdk.post(() -> {
            if (fills) {
                TextView text = new TextView(getContext());
                text.setText("AppLovin banner " + zoneId);
                addView(text);
            }
            if (listener == null) return;
            if (fills) {
                listener.adReceived(new AppLovinAd() {
                });
            } else {
                listener.failedToReceiveAd(204);
            }
        });
    }
}
