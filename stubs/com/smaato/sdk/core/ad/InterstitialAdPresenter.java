// Stand-in for the Smaato SDK InterstitialAdPresenter (com.smaato.sdk.core.ad.InterstitialAdPresenter).
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {

    interface Listener {
        void onAdImpressed(InterstitialAdPresenter presenter);
    }
}
