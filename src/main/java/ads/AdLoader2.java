/*
 * Each public loader creates one network's banner view, adds it to the layout only from that
 * network's success callback, and hands a failure to loadBackup. loadBackup re-enters the same
 * loaders with an empty backup network, so a failed backup reaches the switch's default case and
 * the chain stops. AdMob ids go through loadAdView, which moves one index along a list built by
 * waterfall on each failure before falling back. The Smaato and in-house paths report through
 * static listener fields on their AdManager classes, so a later call replaces an earlier call's
 * listener.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import mediation.BannerLoader;

/**
 * Loads a banner of one network into the given layout. The view is added only once it has loaded;
 * when the network fails, the backup network's banner is loaded with the backup id, one hop only (the
 * backup gets no backup of its own).
 */
public final class AdLoader2 {

    /**
     * Holds only static loaders and is never instantiated.
     */
    private AdLoader2() {
    }

    public static void loadGoogleAds(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        // A one-id waterfall: a blank bannerId gives an empty list, so loadAdView goes straight to
        // the backup.
        loadAdView(activity, layout, backupNetwork, backupBannerId, waterfall(bannerId), 0);
    }

    /** AdMob tries the banner id, then the extra ids in order (blank ids skipped), then the backup. */
    public static void loadAdmob(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        // Example: ids "a", "", "b" give the list [a, b]; if a fails, index 1 tries b; if b fails,
        // index 2 is not below 2, so the backup loads.
        loadAdView(activity, layout, backupNetwork, backupBannerId,
                waterfall(bannerId, extra1, extra2, extra3, extra4, extra5), 0);
    }

    private static void loadAdView(Activity activity, RelativeLayout layout, String backupNetwork, String backupBannerId,
                                   List<String> ids, int index) {
        // Reached when every id has failed or none was given; the backup network is then tried
        // once with the backup id.
        if (index >= ids.size()) {
            loadBackup(activity, layout, backupNetwork, backupBannerId);
            return;
        }
        // Each attempt uses a fresh view, so a view whose load failed is never added and is simply
        // dropped.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ids.get(index));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The next attempt starts from the failure callback, so attempts run one after
                // another and never at the same time.
                loadAdView(activity, layout, backupNetwork, backupBannerId, ids, index + 1);
            }
        });
        // The listener is attached before the load starts, so it is in place when the result
        // arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The Smaato ad space is AppConfig.bannerId; the one id given here is the backup's. */
    public static void loadAlienM(Activity activity, RelativeLayout layout, String backupNetwork, String backupBannerId) {
        loadSmaato(activity, layout, AppConfig.bannerId, backupNetwork, backupBannerId);
    }

    private static void loadSmaato(Activity activity, RelativeLayout layout, String adSpaceId, String backupNetwork, String backupBannerId) {
        // Set before loading because it is a shared static field; another loadSmaato call would
        // replace this listener.
        AdManager.bannerListener = new AlienBannerListener(activity, layout, backupNetwork, backupBannerId);
        AdManager.loadSmallBanner(activity, layout, adSpaceId);
    }

    public static void loadAlienV(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        // The listener is stored on app.ads.AdManager, not on a view, so a later loadAlienV call
        // replaces it.
        app.ads.AdManager.bannerListener = new BannerLoader.Listener() {
            @Override
            public void onBannerAdFailed() {
                // Removes app.ads.AdManager.bannerAd from the layout first, so the backup banner
                // does not sit beside it.
                layout.removeView(app.ads.AdManager.bannerAd);
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }

            @Override
            public void onBannerAdLoaded() {
            }
        };
        app.ads.AdManager.loadBanner(activity, layout, bannerId);
    }

    public static void loadIron(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner.setBannerListener(new com.ironsource.mediationsdk.sdk.BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // The banner layout created above is added only after IronSource reports a load.
                layout.addView(banner);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }
        });
        // bannerId is passed here as the placement name for the load, not to createBanner.
        IronSource.loadBanner(banner, bannerId);
    }

    public static void loadApplovinD(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, bannerId, activity);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                layout.addView(adView);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }
        });
        // The view was built with the unit id, so this call needs no further arguments.
        adView.loadNextAd();
    }

    public static void loadApplovinM(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        MaxAdView adView = new MaxAdView(bannerId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                layout.addView(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }

            // Display and hide events are ignored; only the load outcome decides placement and
            // fallback.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }
        });
        adView.loadAd();
    }

    public static void loadFacebook(Activity activity, RelativeLayout layout, String backupNetwork, String bannerId, String backupBannerId) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, bannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Added only once loaded, like the other networks, so a failed Audience Network
                // view never takes up space.
                layout.addView(adView);
            }
        }).build());
    }

    /** StartApp needs no unit id; the one id given here is the backup's. */
    public static void loadStartApp(Activity activity, RelativeLayout layout, String backupNetwork, String backupBannerId) {
        new Banner(activity, new BannerListener() {
            @Override
            public void onReceiveAd(View banner) {
                // StartApp passes its own banner view to the callback, and that view is the one
                // added.
                layout.addView(banner);
            }

            @Override
            public void onFailedToReceiveAd(View banner) {
                loadBackup(activity, layout, backupNetwork, backupBannerId);
            }
        }).loadAd();
    }

    /**
     * Loads the backup network's banner with the backup id and no further backup. Networks without a
     * banner loader here (UNITY, MOPUB, unknown or empty names) load nothing.
     */
    public static void loadBackup(Activity activity, RelativeLayout layout, String backupNetwork, String backupBannerId) {
        // network strips the no-banner suffix, so "ADMOB-NB" selects the ADMOB case.
        switch (network(backupNetwork)) {
            case "GOOGLE-ADS":
                // Every case passes "" as the next backup; if this load fails, loadBackup gets ""
                // and stops at default, giving exactly one hop.
                loadGoogleAds(activity, layout, "", backupBannerId, "");
                break;
            case "ADMOB":
                loadAdmob(activity, layout, "", backupBannerId, "", "", "", "", "", "");
                break;
            case "ALIEN-M":
                // Calls loadSmaato directly so that backupBannerId becomes the ad space;
                // loadAlienM would use AppConfig.bannerId instead.
                loadSmaato(activity, layout, backupBannerId, "", "");
                break;
            case "ALIEN-V":
                loadAlienV(activity, layout, "", backupBannerId, "");
                break;
            case "IRON":
                loadIron(activity, layout, "", backupBannerId, "");
                break;
            case "APPLOVIN-D":
                loadApplovinD(activity, layout, "", backupBannerId, "");
                break;
            case "APPLOVIN-M":
                loadApplovinM(activity, layout, "", backupBannerId, "");
                break;
            case "FACEBOOK":
                loadFacebook(activity, layout, "", backupBannerId, "");
                break;
            case "STARTAPP":
                // StartApp takes no unit id, so backupBannerId only fills the unused backup-id
                // slot.
                loadStartApp(activity, layout, "", backupBannerId);
                break;
            // Also covers "" and null, which network turns into "", so a missing backup ends the
            // chain quietly.
            default:
                break;
        }
    }

    /** The network name without its "-NB" (no banner) suffix; null gives "". */
    public static String network(String name) {
        // A null name becomes "" because a switch on a null String throws a NullPointerException;
        // replace removes every "-NB" occurrence.
        return name == null ? "" : name.replace("-NB", "");
    }

    /** The non-blank ids in order. */
    public static List<String> waterfall(String... ids) {
        List<String> waterfall = new ArrayList<>();
        for (String id : ids) {
            // Trimming is used only for the test; the id is kept untrimmed, so " x " stays " x ".
            // Calling with no arguments gives an empty list.
            if (id != null && !id.trim().isEmpty()) waterfall.add(id);
        }
        return waterfall;
    }
}
