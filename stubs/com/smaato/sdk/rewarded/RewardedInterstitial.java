// Stand-in for the Smaato SDK: rewarded.RewardedInterstitial, which loads rewarded ads.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdRequestParams;

public final class RewardedInterstitial {
    private RewardedInterstitial() {
    }

    /**
     * Params are ignored here; the Smaato SDK applies them.
     */
    public static void loadAd(String adSpaceId, EventListener eventListener, AdRequestParams params) {
        AdRepository.load(adSpaceId,
                () -> eventListener.onAdLoaded(new RewardedInterstitialAd(adSpaceId, eventListener)),
                () -> eventListener.onAdFailedToLoad(new RewardedRequestError(RewardedError.NO_AD_AVAILABLE)));
    }
}
