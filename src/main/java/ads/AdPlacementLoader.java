package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import adlisteners.RewardedAdListener;
import mediation.AdInterstitialLoader;

/**
 * Preloads rewarded ads of one network, with the backup network's (backup id, one hop) when it fails,
 * and shows them. A loaded ad is kept in AdManager.pendingRewarded (Smaato's in
 * AdManager.rewardedInterstitial). Only a network's reward callback sets {@link #rewardEarned}; the
 * screens credit the coins and clear it.
 */
public final class AdPlacementLoader {

    /** A loaded rewarded ad waiting to be shown: its network, its unit id and the screen it shows on. */
    public static final class PendingRewarded {
        public final Activity activity;
        public final String network;
        public final String placementId;

        public PendingRewarded(Activity activity, String network, String placementId) {
            this.activity = activity;
            this.network = network;
            this.placementId = placementId;
        }
    }

    public static boolean rewardEarned;
    public static boolean rewardShown;
    /** Shared by ADMOB and GOOGLE-ADS. */
    public static RewardedAd admobRewarded;
    public static MaxRewardedAd maxRewarded;
    public static AppLovinIncentivizedInterstitial appLovinIncentivized;
    public static StartAppAd startAppRewarded;
    /** The screen of a show request that found nothing loaded: the ad it loads is shown there. */
    private static Activity waiting;

    private AdPlacementLoader() {
    }

    public static void loadGoogleAds(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        loadGoogle(activity, "GOOGLE-ADS", backupNetwork, rewardedId, backupRewardedId);
    }

    public static void loadAdmob(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        loadGoogle(activity, "ADMOB", backupNetwork, rewardedId, backupRewardedId);
    }

    private static void loadGoogle(Activity activity, String network, String backupNetwork, String rewardedId, String backupRewardedId) {
        RewardedAd.load(activity, rewardedId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                admobRewarded = rewardedAd;
                ready(activity, network, rewardedId);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadBackup(activity, backupNetwork, backupRewardedId);
            }
        });
    }

    public static void loadAlienM(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        AdInterstitialLoader.SMAATO.rewardedBackup = () -> loadBackup(activity, backupNetwork, backupRewardedId);
        AdManager.interstitialListener = AdInterstitialLoader.SMAATO;
        AdManager.loadRewarded(rewardedId);
    }

    public static void loadAlienV(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        app.ads.AdManager.rewardedListener = new RewardedAdListener() {
            @Override
            public void onRewardedAdLoaded() {
                ready(activity, "ALIEN-V", rewardedId);
            }

            @Override
            public void onRewardedAdClicked() {
            }

            @Override
            public void onRewardedAdClosed() {
            }

            @Override
            public void onRewardedAdFailed() {
                loadBackup(activity, backupNetwork, backupRewardedId);
            }
        };
        app.ads.AdManager.loadRewarded(activity, rewardedId);
    }

    /**
     * IronSource loads rewarded videos by itself; the one id given here is the placement they are shown
     * with. When none is available, the backup network loads its rewarded ad with the same id, once.
     */
    public static void loadIron(Activity activity, String backupNetwork, String backupRewardedId) {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            private boolean backupStarted;

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                if (available) {
                    ready(activity, "IRON", backupRewardedId);
                } else if (!backupStarted) {
                    backupStarted = true;
                    loadBackup(activity, backupNetwork, backupRewardedId);
                }
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                rewardEarned = true;
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }
        });
    }

    public static void loadApplovinD(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        appLovinIncentivized = AppLovinIncentivizedInterstitial.create(rewardedId, AppLovinSdk.getInstance(activity));
        appLovinIncentivized.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                ready(activity, "APPLOVIN-D", rewardedId);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadBackup(activity, backupNetwork, backupRewardedId);
            }
        });
    }

    public static void loadApplovinM(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        maxRewarded = MaxRewardedAd.getInstance(rewardedId, activity);
        maxRewarded.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                rewardEarned = true;
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                ready(activity, "APPLOVIN-M", rewardedId);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadBackup(activity, backupNetwork, backupRewardedId);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }
        });
        maxRewarded.loadAd();
    }

    /** StartApp needs no unit id; the one id given here is the backup's. */
    public static void loadStartApp(Activity activity, String backupNetwork, String backupRewardedId) {
        startAppRewarded = new StartAppAd(activity);
        startAppRewarded.setVideoListener(() -> rewardEarned = true);
        startAppRewarded.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                ready(activity, "STARTAPP", null);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                loadBackup(activity, backupNetwork, backupRewardedId);
            }
        });
    }

    private static void ready(Activity activity, String network, String placementId) {
        AdManager.pendingRewarded = new PendingRewarded(activity, network, placementId);
        loaded();
    }

    /** Shows the rewarded ad that has just loaded on the screen of a show request waiting for it. */
    public static void loaded() {
        if (waiting != null) showReady(waiting);
    }

    /**
     * Loads the backup network's rewarded ad with the backup id and no further backup. FACEBOOK loads
     * AppLovin MAX's, as the screens show for it. With no further network, a waiting show request ends.
     */
    private static void loadBackup(Activity activity, String backupNetwork, String backupRewardedId) {
        switch (AdLoader2.network(backupNetwork)) {
            case "GOOGLE-ADS":
                loadGoogleAds(activity, "", backupRewardedId, "");
                break;
            case "ADMOB":
                loadAdmob(activity, "", backupRewardedId, "");
                break;
            case "ALIEN-M":
                loadAlienM(activity, "", backupRewardedId, "");
                break;
            case "ALIEN-V":
                loadAlienV(activity, "", backupRewardedId, "");
                break;
            case "IRON":
                loadIron(activity, "", backupRewardedId);
                break;
            case "APPLOVIN-D":
                loadApplovinD(activity, "", backupRewardedId, "");
                break;
            case "APPLOVIN-M":
            case "FACEBOOK":
                loadApplovinM(activity, "", backupRewardedId, "");
                break;
            case "STARTAPP":
                loadStartApp(activity, "", backupRewardedId);
                break;
            default:
                waiting = null;
                break;
        }
    }

    public static void showGoogleRewarded(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        showReady(activity);
        loadGoogleAds(activity, backupNetwork, rewardedId, backupRewardedId);
    }

    public static void showAdmobRewarded(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        showReady(activity);
        loadAdmob(activity, backupNetwork, rewardedId, backupRewardedId);
    }

    public static void showAlienRewarded(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        showReady(activity);
        loadAlienM(activity, backupNetwork, rewardedId, backupRewardedId);
    }

    public static void showAppLovinMaxRewarded(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        showReady(activity);
        loadApplovinM(activity, backupNetwork, rewardedId, backupRewardedId);
    }

    public static void showAppLovinDirectRewarded(Activity activity, String backupNetwork, String rewardedId, String backupRewardedId) {
        showReady(activity);
        loadApplovinD(activity, backupNetwork, rewardedId, backupRewardedId);
    }

    public static void showStartAppRewarded(Activity activity, String backupNetwork, String backupRewardedId) {
        showReady(activity);
        loadStartApp(activity, backupNetwork, backupRewardedId);
    }

    /**
     * Shows Smaato's rewarded ad or the pending one on this screen and forgets it; the caller then loads
     * the next one (or, with nothing loaded, one that is shown on this screen when it loads).
     */
    private static void showReady(Activity activity) {
        PendingRewarded pending = AdManager.pendingRewarded;
        waiting = AdManager.rewardedInterstitial == null && pending == null ? activity : null;
        if (waiting != null) return;
        if (pending != null) {
            AdManager.pendingRewarded = new PendingRewarded(activity, pending.network, pending.placementId);
        }
        AdManager.showRewarded();
        if (AdManager.rewardedInterstitial != null) {
            AdManager.rewardedInterstitial = null;
        } else {
            AdManager.pendingRewarded = null;
        }
    }
}
