// Stand-in for the Smaato SDK: nativead.NativeAd. loadAd() hands a renderer to the listener when the
// ad space fills and the lifecycle owner is still alive; otherwise it reports the failure.
package com.smaato.sdk.nativead;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.repository.AdRepository;

public final class NativeAd {
    final String adSpaceId;

    private NativeAd(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public static void loadAd(Lifecycle lifecycle, NativeAdRequest request, Listener listener) {
        NativeAd nativeAd = new NativeAd(request.adSpaceId);
        AdRepository.load(request.adSpaceId, () -> {
            if (!lifecycle.isDestroyed()) listener.onAdLoaded(nativeAd, new NativeAdRenderer(nativeAd, listener));
        }, () -> listener.onAdFailedToLoad(nativeAd, NativeAdError.NO_AD_AVAILABLE));
    }

    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }
}
