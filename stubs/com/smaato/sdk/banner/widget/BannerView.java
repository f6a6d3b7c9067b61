// Stand-in for the Smaato SDK: banner.widget.BannerView. loadAd() fills the view with the ad and tells
// the event listener set at that moment; tapping a loaded banner reports a click.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.repository.AdRepository;

public class BannerView extends FrameLayout {
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Unlike the Smaato SDK, this stub never calls onAdImpression or onAdTTLExpired. A fill only
     * adds a text view and a click handler.
     */
    public void loadAd(String adSpaceId, BannerAdSize size) {
        AdRepository.load(adSpaceId, () -> {
            TextView text = new TextView(getContext());
            text.setText("Smaato banner " + adSpaceId);
            addView(text);
            setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClicked(this);
            });
            if (eventListener != null) eventListener.onAdLoaded(this);
        }, () -> {
            if (eventListener != null) eventListener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
        });
    }

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError error);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
