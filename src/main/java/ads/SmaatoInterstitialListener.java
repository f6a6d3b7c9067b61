/*
 * Bridges Smaato interstitial callbacks to the app's shared static state. A loaded ad is stored
 * for later showing, and closing, an error or expiry clears it. Only load, close and click events
 * reach AdManager.interstitialListener.
 */
package ads;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import listeners.InterstitialListener;
import mediation.AdInterstitialLoader;

/**
 * Smaato interstitial events of AdManager.loadInterstitial: keeps the loaded ad in
 * AdManager.smaatoInterstitial until it is closed, errs or expires, and forwards the events to
 * AdManager.interstitialListener; a failed load starts the interstitial's backup instead.
 */
public class SmaatoInterstitialListener implements EventListener {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored before the listener is told, so onAdLoaded can already show it.
        AdManager.smaatoInterstitial = interstitialAd;
        InterstitialListener listener = AdManager.interstitialListener;
        if (listener != null) listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(InterstitialRequestError requestError) {
        // The backup is taken and cleared before it runs, so it runs at most once per assignment,
        // and a new backup set during run() is kept.
        Runnable backup = AdInterstitialLoader.SMAATO.interstitialBackup;
        AdInterstitialLoader.SMAATO.interstitialBackup = null;
        if (backup != null) backup.run();
    }

    @Override
    public void onAdError(InterstitialAd interstitialAd, InterstitialError error) {
        // An error only clears the stored ad; the app's listener is not told.
        drop(interstitialAd);
    }

    @Override
    public void onAdOpened(InterstitialAd interstitialAd) {
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        drop(interstitialAd);
        InterstitialListener listener = AdManager.interstitialListener;
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {
        InterstitialListener listener = AdManager.interstitialListener;
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdImpression(InterstitialAd interstitialAd) {
    }

    @Override
    public void onAdTTLExpired(InterstitialAd interstitialAd) {
        drop(interstitialAd);
    }

    private static void drop(InterstitialAd interstitialAd) {
        // Compared by identity, so events of an older ad do not clear a newer one stored since.
        if (AdManager.smaatoInterstitial == interstitialAd) AdManager.smaatoInterstitial = null;
    }
}
