// Stand-in for Google Mobile Ads SDK: AdView, a banner view. It shows its unit id; the load result is
// posted to the main looper after a short delay, as a network round trip would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        setMinimumHeight(size.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(adUnitId, () -> {
            if (listener == null) return;
            TextView text = new TextView(getContext());
            text.setText("Google banner " + adUnitId);
            addView(text);
            listener.onAdLoaded();
        }, () -> {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
