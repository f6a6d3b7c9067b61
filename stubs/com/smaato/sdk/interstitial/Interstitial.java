// Stand-in for the Smaato SDK: interstitial.Interstitial, which loads interstitial ads.
package com.smaato.sdk.interstitial;

import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdRequestParams;

public final class Interstitial {
    private Interstitial() {
    }

    /**
     * Params are ignored here; the Smaato SDK applies them.
     */
    public static void loadAd(String adSpaceId, EventListener eventListener, AdRequestParams params) {
        AdRepository.load(adSpaceId,
                () -> eventListener.onAdLoaded(new InterstitialAd(adSpaceId, eventListener)),
                () -> eventListener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.NO_AD_AVAILABLE)));
    }
}
