// Stand-in for the IronSource mediation SDK: IronSourceBannerLayout, the banner view.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * This hook exists only in the stub: the result posted by IronSource.loadBanner adds a text
     * view in place of real ad content.
     */
    void loaded(boolean fills, String placementName) {
        if (fills) {
            TextView text = new TextView(getContext());
            text.setText("IronSource banner " + placementName);
            addView(text);
        }
        if (listener == null) return;
        if (fills) {
            listener.onBannerAdLoaded();
        } else {
            listener.onBannerAdLoadFailed(new IronSourceError());
        }
    }
}
