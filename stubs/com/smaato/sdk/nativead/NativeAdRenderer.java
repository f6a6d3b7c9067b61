// Stand-in for the Smaato SDK: nativead.NativeAdRenderer. It writes the ad's assets into the app's
// views, reports an impression for the registered view, and a click for each registered click view.
package com.smaato.sdk.nativead;

import android.view.View;
import android.widget.TextView;

public final class NativeAdRenderer {
    private final NativeAd nativeAd;
    private final NativeAd.Listener listener;

    NativeAdRenderer(NativeAd nativeAd, NativeAd.Listener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void renderInView(NativeAdView view) {
        view.titleView().setText("Smaato native " + nativeAd.adSpaceId);
        view.textView().setText("Sponsored");
        if (view.ctaView() instanceof TextView) ((TextView) view.ctaView()).setText("Open");
    }

    public void registerForImpression(View view) {
        view.post(() -> listener.onAdImpressed(nativeAd));
    }

    public void registerForClicks(View... views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked(nativeAd));
        }
    }
}
