// Stand-in for the StartApp SDK: ads.banner.Banner, the banner view.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

public class Banner extends FrameLayout {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * This stub shows fixed text; StartApp's banner fetches real ads online.
     */
    public void loadAd() {
        StartAppSDK.load(() -> {
            TextView text = new TextView(getContext());
            text.setText("StartApp banner");
            addView(text);
            if (listener != null) listener.onReceiveAd(this);
        }, () -> {
            if (listener != null) listener.onFailedToReceiveAd(this);
        });
    }
}
