package mediation;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

import adlisteners.InterstitialAdListener;
import ads.AdLoader2;
import ads.AdManager;
import ads.AdPlacementLoader;
import listeners.InterstitialListener;

/**
 * Preloads interstitials of one network, with the backup network's interstitial (backup id, one hop)
 * when it fails, and shows them: a loaded ad is kept in AdManager.pendingInterstitial (Smaato's in
 * AdManager.smaatoInterstitial) and shown on every interval-th show request.
 */
public final class AdInterstitialLoader {

    /** A loaded interstitial waiting to be shown: its network, its unit id and the screen it shows on. */
    public static final class PendingInterstitial {
        public final Activity activity;
        public final String network;
        public final String placementId;

        public PendingInterstitial(Activity activity, String network, String placementId) {
            this.activity = activity;
            this.network = network;
            this.placementId = placementId;
        }
    }

    public static InterstitialAd admobInterstitial;
    public static InterstitialAd googleAdsInterstitial;
    public static MaxInterstitialAd maxInterstitial;
    public static AppLovinInterstitialAdDialog appLovinDialog;
    public static AppLovinAd appLovinAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /** Show requests since the last interstitial shown. */
    public static int showRequests;

    /** Receives the Smaato interstitial and rewarded events alike (AdManager sends both to one listener). */
    public static final SmaatoListener SMAATO = new SmaatoListener();

    private AdInterstitialLoader() {
    }

    public static void loadGoogleAds(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        loadGoogle(activity, "GOOGLE-ADS", backupNetwork, backupInterstitialId, AdLoader2.waterfall(interstitialId), 0);
    }

    /** AdMob tries the interstitial id, then the extra ids in order (blank ids skipped), then the backup. */
    public static void loadAdmob(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        loadGoogle(activity, "ADMOB", backupNetwork, backupInterstitialId,
                AdLoader2.waterfall(interstitialId, extra1, extra2, extra3, extra4, extra5), 0);
    }

    private static void loadGoogle(Activity activity, String network, String backupNetwork, String backupInterstitialId,
                                   List<String> ids, int index) {
        if (index >= ids.size()) {
            loadBackup(activity, backupNetwork, backupInterstitialId);
            return;
        }
        String id = ids.get(index);
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                if (network.equals("ADMOB")) {
                    admobInterstitial = interstitialAd;
                } else {
                    googleAdsInterstitial = interstitialAd;
                }
                ready(activity, network, id);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadGoogle(activity, network, backupNetwork, backupInterstitialId, ids, index + 1);
            }
        });
    }

    public static void loadAlienM(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        SMAATO.interstitialBackup = () -> loadBackup(activity, backupNetwork, backupInterstitialId);
        AdManager.interstitialListener = SMAATO;
        AdManager.loadInterstitial(interstitialId);
    }

    /** The in-house interstitial stays in app.ads.AdManager.interstitialAd; showReady shows it. */
    public static void loadAlienV(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        app.ads.AdManager.interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialAdFailed() {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }

            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdLoaded() {
                ready(activity, "ALIEN-V", interstitialId);
            }
        };
        app.ads.AdManager.loadInterstitial(activity, interstitialId);
    }

    /** IronSource loads without an id; the interstitial id is the placement it is shown with. */
    public static void loadIron(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        IronSource.setInterstitialListener(new com.ironsource.mediationsdk.sdk.InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                ready(activity, "IRON", interstitialId);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }

            @Override
            public void onInterstitialAdClosed() {
            }
        });
        IronSource.loadInterstitial();
    }

    public static void loadApplovinD(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.getAdService().loadNextAdForZoneId(interstitialId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                appLovinAd = ad;
                appLovinDialog = AppLovinInterstitialAd.create(sdk, activity);
                ready(activity, "APPLOVIN-D", interstitialId);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }
        });
    }

    public static void loadApplovinM(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        maxInterstitial = new MaxInterstitialAd(interstitialId, activity);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                ready(activity, "APPLOVIN-M", interstitialId);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }
        });
        maxInterstitial.loadAd();
    }

    public static void loadFacebook(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, interstitialId);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                ready(activity, "FACEBOOK", interstitialId);
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }
        }).build());
    }

    /** StartApp needs no unit id; the one id given here is the backup's. */
    public static void loadStartApp(Activity activity, String backupNetwork, String backupInterstitialId) {
        new StartAppAd(activity).loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ready(activity, "STARTAPP", null);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                loadBackup(activity, backupNetwork, backupInterstitialId);
            }
        });
    }

    private static void ready(Activity activity, String network, String placementId) {
        AdManager.pendingInterstitial = new PendingInterstitial(activity, network, placementId);
    }

    /** Loads the backup network's interstitial with the backup id and no further backup. */
    private static void loadBackup(Activity activity, String backupNetwork, String backupInterstitialId) {
        switch (AdLoader2.network(backupNetwork)) {
            case "GOOGLE-ADS":
                loadGoogleAds(activity, "", backupInterstitialId, "");
                break;
            case "ADMOB":
                loadAdmob(activity, "", backupInterstitialId, "", "", "", "", "", "");
                break;
            case "ALIEN-M":
                loadAlienM(activity, "", backupInterstitialId, "");
                break;
            case "ALIEN-V":
                loadAlienV(activity, "", backupInterstitialId, "");
                break;
            case "IRON":
                loadIron(activity, "", backupInterstitialId, "");
                break;
            case "APPLOVIN-D":
                loadApplovinD(activity, "", backupInterstitialId, "");
                break;
            case "APPLOVIN-M":
                loadApplovinM(activity, "", backupInterstitialId, "");
                break;
            case "FACEBOOK":
                loadFacebook(activity, "", backupInterstitialId, "");
                break;
            case "STARTAPP":
                loadStartApp(activity, "", backupInterstitialId);
                break;
            default:
                break;
        }
    }

    public static void showGoogleAds(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadGoogleAds(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showAdmob(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        if (show(activity, interval)) {
            loadAdmob(activity, backupNetwork, interstitialId, backupInterstitialId, extra1, extra2, extra3, extra4, extra5);
        }
    }

    public static void showAlienM(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadAlienM(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showAlienV(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadAlienV(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showIron(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadIron(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showApplovinD(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadApplovinD(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showApplovinM(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadApplovinM(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showFacebook(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadFacebook(activity, backupNetwork, interstitialId, backupInterstitialId);
    }

    public static void showStartApp(Activity activity, String backupNetwork, String interstitialId, String backupInterstitialId, int interval) {
        if (show(activity, interval)) loadStartApp(activity, backupNetwork, backupInterstitialId);
    }

    /**
     * Counts a show request; from the interval-th on (every request when interval is 0 or less) it shows
     * the loaded interstitial, if any. Returns whether the caller should load the next one: a shown ad
     * is replaced, and a request with nothing loaded loads one for the next request.
     */
    private static boolean show(Activity activity, int interval) {
        showRequests++;
        if (interval > 0 && showRequests < interval) return false;
        showReady(activity);
        return true;
    }

    /**
     * Shows Smaato's interstitial or the pending one on this screen, then forgets it. AdManager does not
     * show the in-house (ALIEN-V) interstitial, so it is shown here.
     */
    private static void showReady(Activity activity) {
        PendingInterstitial pending = AdManager.pendingInterstitial;
        if (AdManager.smaatoInterstitial == null && pending == null) return;
        if (pending != null) {
            AdManager.pendingInterstitial = new PendingInterstitial(activity, pending.network, pending.placementId);
        }
        if (AdManager.smaatoInterstitial == null && pending.network.equals("ALIEN-V")) {
            app.ads.AdManager.interstitialAd.show();
        } else {
            AdManager.showInterstitial(activity);
        }
        if (AdManager.smaatoInterstitial != null) {
            AdManager.smaatoInterstitial = null;
        } else {
            AdManager.pendingInterstitial = null;
        }
        showRequests = 0;
    }

    /**
     * The one listener of AdManager's Smaato events. A failed rewarded load starts the rewarded's
     * backup, once (SmaatoInterstitialListener starts the interstitial's); a loaded rewarded ad is shown
     * to a waiting show request; a reward sets the reward flag.
     */
    public static final class SmaatoListener implements InterstitialListener {
        public Runnable interstitialBackup;
        public Runnable rewardedBackup;

        @Override
        public void onAdLoaded() {
            if (AdManager.smaatoInterstitial != null) interstitialBackup = null;
            if (AdManager.rewardedInterstitial != null) {
                rewardedBackup = null;
                AdPlacementLoader.loaded();
            }
        }

        @Override
        public void onAdFailedToLoad() {
            Runnable backup = rewardedBackup;
            rewardedBackup = null;
            if (backup != null) backup.run();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdRewarded() {
            AdPlacementLoader.rewardEarned = true;
        }

        @Override
        public void onAdClosed() {
        }
    }
}
