/*
 * Keeps one shared instance of each ad kind in static fields and lets callers load banner,
 * interstitial and rewarded ads for an activity and a unit id. Each load replaces the stored ad
 * and attaches a wrapper listener that forwards events to the matching static listener field. The
 * wrapper reads that field when the event fires, so callers may set or swap their listener after
 * loading. showAd chooses between showing the stored rewarded ad and reporting it unavailable,
 * based on AdCache.loadedAds, so loadRewarded must run before it.
 */
package app.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import adcache.AdCache;

import adlisteners.AdShowListener;
import adlisteners.BannerAdListener;
import adlisteners.InterstitialAdListener;
import adlisteners.RewardedAdListener;

import adunits.BannerAdView;
import adunits.InterstitialAd;
import adunits.NativeAd;
import adunits.RewardedAd;

import mediation.BannerLoader;

public final class AdManager {
    /**
     * Each field holds only the most recent ad of its kind; a second load call drops the reference
     * to the previous one.
     */
    public static BannerAdView bannerAd;
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static NativeAd nativeAd;
    /**
     * Receives the outcome of showAd: either shown or unavailable.
     */
    public static AdShowListener adListener;
    public static BannerLoader.Listener bannerListener;
    public static RewardedAdListener rewardedListener;
    public static InterstitialAdListener interstitialListener;

    /**
     * The banner view is added to the container at once. Load and failure events reach
     * bannerListener only when it is non-null at that moment, and clicks are not passed on.
     */
    public static void loadBanner(Activity activity, RelativeLayout bannerContainer, String unitId) {
        BannerAdView adView = new BannerAdView(activity, unitId);
        bannerAd = adView;
        adView.setOnBannerListener(new BannerAdListener() {
            @Override
            public final void onBannerAdFailed() {
                if (bannerListener != null)
                    bannerListener.onBannerAdFailed();
            }

            @Override
            public final void onBannerAdLoaded() {
                if (bannerListener != null)
                    bannerListener.onBannerAdLoaded();
            }

            @Override
            public final void onBannerAdClicked() {}
        });
        bannerContainer.addView(adView);
    }

    public static void loadInterstitial(Activity activity, String unitId) {
        InterstitialAd interstitial = new InterstitialAd(activity, unitId);
        interstitialAd = interstitial;
        interstitial.load();
        // Each callback forwards to interstitialListener only if it is non-null when the event
        // fires; with no listener set, the event is dropped.
        interstitialAd.listener = new InterstitialAdListener() {

            @Override
            public final void onInterstitialAdFailed() {
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdFailed();
            }

            @Override
            public final void onInterstitialAdClicked() {
                if (interstitialListener != null)
                    interstitialListener.onInterstitialAdClicked();
            }

            @Override
            public final void onInterstitialAdClosed() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdClosed();
                }
            }

            @Override
            public final void onInterstitialAdLoaded() {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoaded();
                }
            }
        };
    }

    public static void loadRewarded(Activity activity, String unitId) {
        RewardedAd reward = new RewardedAd(activity, unitId);
        rewardedAd = reward;
        reward.load();
        // This uses the same forwarding pattern through rewardedListener. showAd's failure path
        // calls this wrapper too, so that failure also reaches rewardedListener.
        rewardedAd.listener = new RewardedAdListener() {

            @Override
            public final void onRewardedAdLoaded() {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdLoaded();
                }
            }

            @Override
            public final void onRewardedAdClicked() {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdClicked();
                }
            }

            @Override
            public final void onRewardedAdClosed() {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedAdClosed();
                }
            }

            @Override
            public final void onRewardedAdFailed() {
                if (rewardedListener != null)
                    rewardedListener.onRewardedAdFailed();
            }
        };
    }

    /**
     * Example: if loadedAds holds two entries, state is true, so the ad is shown and onAdShown
     * fires. An empty list gives false and fires only onAdUnavailable. A null list first calls the
     * rewarded ad's failure callback and then onAdUnavailable.
     */
    public static void showAd() {
        RewardedAd rewarded = rewardedAd;
        // The rewarded ad is shown only while cached ads are available
        boolean state;
        // Emptiness is tested only when the list exists; a null list counts as a failure, not
        // merely as no ads.
        if (AdCache.loadedAds != null) {
            state = !AdCache.loadedAds.isEmpty();
        } else {
            if (rewarded.listener != null)
                rewarded.listener.onRewardedAdFailed();
            state = false;
        }
        if (state) {
            rewardedAd.show();
            if (adListener != null)
                adListener.onAdShown();
        } else {
            if (adListener != null)
                adListener.onAdUnavailable();
        }
    }
}
