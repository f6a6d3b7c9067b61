/*
 * Holds, in static fields, the callbacks and ad objects that other code reads, and starts loads of
 * interstitial, rewarded, banner and native ads through the Smaato SDK. Load callbacks store any
 * ad object they are given. They then forward load, failure, click, reward and close events to
 * whichever listener field is set at that moment, skipping any that is null. Banner and native
 * views are added into the RelativeLayout the caller passes in. The two show methods use the
 * Smaato ad field when it is non-null and otherwise dispatch on the network string of a pending
 * record. Nothing is shown while both are null.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.valtatro.frmncrftpe.R;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.Lifecycling;
import com.smaato.sdk.core.repository.AdRequestParams;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.startapp.sdk.adsbase.StartAppAd;

import views.NativeViewHolder;

import mediation.AdInterstitialLoader;
import mediation.AppLovinRewardListener;
import mediation.AppLovinVideoListener;
import mediation.AdmobRewardListener;
import mediation.AlienRewardListener;

import listeners.BannerListener;
import listeners.NativeListener;
import listeners.InterstitialListener;

public final class AdManager {

    /**
     * Receives interstitial events, and also the load, failure, click, reward and close events of
     * the rewarded ad loaded in loadRewarded. Every use checks it for null, so leaving it unset
     * silences those callbacks.
     */
    public static InterstitialListener interstitialListener;
    /**
     * Fallback for showInterstitial, used only while smaatoInterstitial is null. Its network
     * string picks which preloaded AdInterstitialLoader ad is shown.
     */
    public static AdInterstitialLoader.PendingInterstitial pendingInterstitial;
    /**
     * Whenever this is non-null, showInterstitial shows it ahead of any pending fallback.
     */
    public static InterstitialAd smaatoInterstitial;

    /**
     * Shared by both banner sizes, so one listener gets the events of every banner loaded through
     * this class.
     */
    public static BannerListener bannerListener;

    /**
     * Shared by both native layouts. On success it is told only after the view has been added to
     * the layout.
     */
    public static NativeListener nativeListener;

    /**
     * Errors thrown while starting the request are printed and swallowed, so the caller gets no
     * signal from them. Results arrive through the listener object created here.
     */
    public static void loadInterstitial(String adSpaceId) {
        try {
            Interstitial.loadAd(adSpaceId, new SmaatoInterstitialListener(), AdRequestParams.builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback for showRewarded, used only while rewardedInterstitial is null. It also decides
     * whether a Smaato rewarded show sets AdPlacementLoader.rewardShown.
     */
    public static AdPlacementLoader.PendingRewarded pendingRewarded;
    /**
     * Set by the load callback in loadRewarded and read by showRewarded. A later successful load
     * replaces the earlier ad.
     */
    public static RewardedInterstitialAd rewardedInterstitial;

    /**
     * Unlike the other loaders, this call is not wrapped in a try, so an exception thrown while
     * starting the load reaches the caller.
     */
    public static void loadRewarded(String adSpaceId) {
        RewardedInterstitial.loadAd(adSpaceId, new EventListener() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd interstitialAd) {
                // Stored before the listener is notified, so a listener that calls showRewarded
                // from onAdLoaded finds the ad in place.
                rewardedInterstitial = interstitialAd;
                if (interstitialListener != null) {
                    interstitialListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(RewardedRequestError requestError) {
                // The stored ad is left untouched on failure, so an ad from an earlier successful
                // load stays available to showRewarded.
                if (interstitialListener != null) {
                    interstitialListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdStarted(RewardedInterstitialAd rewardedInterstitialAd) {

            }

            @Override
            public void onAdClicked(RewardedInterstitialAd rewardedInterstitialAd) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClicked();
                }
            }

            @Override
            public void onAdTTLExpired(RewardedInterstitialAd rewardedInterstitialAd) {

            }

            @Override
            public void onAdReward(RewardedInterstitialAd rewardedInterstitialAd) {
                // The reward is reported through its own callback, separate from the close event
                // below.
                if (interstitialListener != null) {
                    interstitialListener.onAdRewarded();
                }
            }

            @Override
            public void onAdClosed(RewardedInterstitialAd rewardedInterstitialAd) {
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdError(RewardedInterstitialAd rewardedInterstitialAd, RewardedError rewardedError) {

            }
        }, AdRequestParams.builder().build());
    }

    /**
     * Creates a fresh view on each call and adds it to the layout before the load starts. The
     * layout is not cleared first, so repeated calls add further views.
     */
    public static void loadSmallBanner(Activity activity, RelativeLayout layout, String adSpaceId) {
        try {
            BannerView bannerView = new BannerView(activity);
            layout.addView(bannerView);
            bannerView.loadAd(adSpaceId, BannerAdSize.XX_LARGE_320x50);
            bannerView.setEventListener(new BannerView.EventListener() {
                @Override
                public void onAdLoaded(BannerView bannerView) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(BannerView bannerView, BannerError error) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdFailed();
                    }
                    // A failure removes this view and starts a new small banner with the same
                    // arguments. This keeps repeating for as long as loads fail.
                    layout.removeView(bannerView);
                    loadSmallBanner(activity, layout, adSpaceId);
                }

                @Override
                public void onAdImpression(BannerView bannerView) {

                }

                @Override
                public void onAdClicked(BannerView bannerView) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdClicked();
                    }
                }

                @Override
                public void onAdTTLExpired(BannerView bannerView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadSmallBanner but with a 300x250 slot. On failure the medium size is not
     * retried; control passes to loadSmallBanner, whose own failure path then keeps retrying the
     * small size.
     */
    public static void loadMediumBanner(Activity activity, RelativeLayout layout, String adSpaceId) {
        try {
            BannerView bannerView = new BannerView(activity);
            layout.addView(bannerView);
            bannerView.loadAd(adSpaceId, BannerAdSize.MEDIUM_RECTANGLE_300x250);
            bannerView.setEventListener(new BannerView.EventListener() {
                @Override
                public void onAdLoaded(BannerView bannerView) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdLoaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(BannerView bannerView, BannerError error) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdFailed();
                    }
                    // Falls back to the small banner
                    layout.removeView(bannerView);
                    loadSmallBanner(activity, layout, adSpaceId);
                }

                @Override
                public void onAdImpression(BannerView bannerView) {

                }

                @Override
                public void onAdClicked(BannerView bannerView) {
                    if (bannerListener != null) {
                        bannerListener.onBannerAdClicked();
                    }
                }

                @Override
                public void onAdTTLExpired(BannerView bannerView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only on success does this inflate the small native layout, bind the ad into it through
     * NativeViewHolder and append it to the layout. On failure nothing is added and no retry is
     * made.
     */
    public static void loadSmallNative(Activity activity, RelativeLayout layout, String adSpaceId) {
        NativeAd.Listener listener = new NativeAd.Listener() {

            @Override
            public void onAdLoaded(NativeAd nativeAd, NativeAdRenderer nativeAdRenderer) {
                try {
                    // Inflated with a null parent, so the view stays unattached until addView
                    // below, and the layout_ attributes of the XML root are not applied.
                    View view = activity.getLayoutInflater().inflate(R.layout.alien_small_native, null);
                    NativeViewHolder holder = new NativeViewHolder(view, 5);
                    // Rendering fills the holder's views. Impressions are tracked on the whole
                    // view, while clicks are registered only on holder.ctaView().
                    nativeAdRenderer.renderInView(holder);
                    nativeAdRenderer.registerForImpression(view);
                    nativeAdRenderer.registerForClicks(holder.ctaView());
                    // Added only after rendering and registration succeed. If any earlier step
                    // throws, the exception is printed, no view is added and nativeListener is not
                    // told.
                    layout.addView(view);
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdFailed();
                }
            }

            @Override
            public void onAdImpressed(NativeAd nativeAd) {

            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdClicked();
                }
            }

            @Override
            public void onTtlExpired(NativeAd nativeAd) {

            }
        };

        // Passes the activity wrapped by Lifecycling.of together with a request that carries only
        // the ad space id. The listener above handles the outcome.
        NativeAd.loadAd(
                Lifecycling.of(activity),
                NativeAdRequest.builder().adSpaceId(adSpaceId).build(),
                listener);
    }

    /**
     * Works exactly like loadSmallNative except that it inflates the big native layout.
     */
    public static void loadBigNative(Activity activity, RelativeLayout layout, String adSpaceId) {
        NativeAd.Listener listener = new NativeAd.Listener() {

            @Override
            public void onAdLoaded(NativeAd nativeAd, NativeAdRenderer nativeAdRenderer) {
                try {
                    View view = activity.getLayoutInflater().inflate(R.layout.alien_big_native, null);
                    NativeViewHolder holder = new NativeViewHolder(view, 5);
                    nativeAdRenderer.renderInView(holder);
                    nativeAdRenderer.registerForImpression(view);
                    nativeAdRenderer.registerForClicks(holder.ctaView());
                    layout.addView(view);
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdFailed();
                }
            }

            @Override
            public void onAdImpressed(NativeAd nativeAd) {

            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdClicked();
                }
            }

            @Override
            public void onTtlExpired(NativeAd nativeAd) {

            }
        };

        NativeAd.loadAd(
                Lifecycling.of(activity),
                NativeAdRequest.builder().adSpaceId(adSpaceId).build(),
                listener);
    }

    /**
     * Falls back to pendingInterstitial only when smaatoInterstitial is null. Neither field is
     * cleared here after showing.
     */
    public static void showInterstitial(Activity activity) {
        if (smaatoInterstitial != null) {
            smaatoInterstitial.setBackgroundColor(Color.BLACK);
            smaatoInterstitial.showAd(activity);
        } else if (pendingInterstitial != null) {
            // A network string that matches no case is ignored without notice. Most branches first
            // check the loader's ad object for null or readiness; the IronSource and StartApp
            // branches call the SDK directly.
            switch (pendingInterstitial.network) {
                case "IRON":
                    IronSource.showInterstitial(pendingInterstitial.placementId);
                    break;
                case "ADMOB":
                    if (AdInterstitialLoader.admobInterstitial != null) {
                        // Shows with the activity stored in the pending record rather than the
                        // activity argument.
                        AdInterstitialLoader.admobInterstitial.show(pendingInterstitial.activity);
                    }
                    break;
                case "GOOGLE-ADS":
                    if (AdInterstitialLoader.googleAdsInterstitial != null) {
                        AdInterstitialLoader.googleAdsInterstitial.show(pendingInterstitial.activity);
                    }
                    break;
                case "APPLOVIN-M":
                    // A new load starts after showing as well as when the ad is not ready, so a
                    // later call may find a fresh ad.
                    if (AdInterstitialLoader.maxInterstitial.isReady()) {
                        AdInterstitialLoader.maxInterstitial.showAd();
                        AdInterstitialLoader.maxInterstitial.loadAd();
                    } else {
                        AdInterstitialLoader.maxInterstitial.loadAd();
                    }
                    break;
                case "APPLOVIN-D":
                    if (AdInterstitialLoader.appLovinDialog != null) {
                        // Renders the ad object held by AdInterstitialLoader in the dialog also
                        // held there.
                        AdInterstitialLoader.appLovinDialog.showAndRender(AdInterstitialLoader.appLovinAd);
                    }
                    break;
                case "FACEBOOK":
                    if (AdInterstitialLoader.facebookInterstitial != null && AdInterstitialLoader.facebookInterstitial.isAdLoaded()) {
                        AdInterstitialLoader.facebookInterstitial.show();
                    }
                    break;
                case "STARTAPP":
                    StartAppAd.showAd(pendingInterstitial.activity);
                    break;
            }
        }
    }

    /**
     * Takes no activity: the Smaato ad is shown without one, and the fallbacks use
     * pendingRewarded.activity.
     */
    public static void showRewarded() {
        if (rewardedInterstitial != null) {
            // Set before showAd is called.
            rewardedInterstitial.setCloseButtonEnabled(true);
            rewardedInterstitial.showAd();
            // rewardShown is set only when a pending record also exists, even though the ad shown
            // here is the Smaato one.
            if (pendingRewarded != null) {
                AdPlacementLoader.rewardShown = true;
            }
        } else if (pendingRewarded != null) {
            switch (pendingRewarded.network) {
                case "IRON":
                    IronSource.showRewardedVideo(pendingRewarded.placementId);
                    break;
                case "ADMOB":
                    if (AdPlacementLoader.admobRewarded != null) {
                        // A new AdmobRewardListener is created for each show.
                        AdPlacementLoader.admobRewarded.show(pendingRewarded.activity, new AdmobRewardListener());
                    }
                    break;
                case "GOOGLE-ADS":
                    if (AdPlacementLoader.admobRewarded != null) {
                        AdPlacementLoader.admobRewarded.show(pendingRewarded.activity, new AdmobRewardListener());
                    }
                    break;
                case "APPLOVIN-M":
                    if (AdPlacementLoader.maxRewarded.isReady()) {
                        AdPlacementLoader.maxRewarded.showAd();
                    }
                    break;
                case "APPLOVIN-D":
                    if (AdPlacementLoader.appLovinIncentivized != null) {
                        AdPlacementLoader.appLovinIncentivized.show(
                                pendingRewarded.activity,
                                new AppLovinRewardListener(),
                                null,
                                new AppLovinVideoListener());
                    }
                    break;
                case "STARTAPP":
                    if (AdPlacementLoader.startAppRewarded.isReady()) {
                        AdPlacementLoader.startAppRewarded.showAd();
                    }
                    break;
                case "ALIEN-V":
                    // The listener is assigned only after showAd returns. app.ads.AdManager is a
                    // different class from this one.
                    app.ads.AdManager.showAd();
                    app.ads.AdManager.adListener = new AlienRewardListener();
                    break;
            }
        }
    }
}
