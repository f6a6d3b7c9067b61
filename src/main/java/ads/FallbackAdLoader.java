/*
 * Loads one native ad into a RelativeLayout from the network the caller picks, and hands over to
 * loadBackup when that fails. Each public loader starts an asynchronous request and returns at
 * once. The view is added to the layout only in the network's success callback, so the layout may
 * stay empty. Failure callbacks call loadBackup, which reruns one of these loaders with "" as the
 * next backup network and id. The AdMob path first walks a list of unit ids, one request at a
 * time, before it falls back.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.valtatro.frmncrftpe.R;

import java.util.List;

import views.NativeViewHolder;

/**
 * Loads a native ad of one network into the given layout, added once it has loaded. When the network
 * fails, the backup network's native ad is loaded with the backup id, one hop only.
 */
public final class FallbackAdLoader {
    /** The Audience Network native ad being loaded; FacebookNativeListener renders it. */
    public static NativeAd facebookNativeAd;

    private FallbackAdLoader() {
    }

    public static void loadAlienM(Activity activity, RelativeLayout layout, String backupNetwork, String nativeId, String backupNativeId) {
        // Stored in a shared static field, so a later call replaces this listener. It is set
        // before loadSmallNative starts the request.
        AdManager.nativeListener = new AlienNativeListener(activity, layout, backupNetwork, backupNativeId);
        AdManager.loadSmallNative(activity, layout, nativeId);
    }

    public static void loadApplovinM(Activity activity, RelativeLayout layout, String backupNetwork, String nativeId, String backupNativeId) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(nativeId, activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The MAX SDK hands over a ready-made view, which is added as is.
                layout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // A failed MAX load goes straight to the backup network; the same id is not
                // retried.
                loadBackup(activity, layout, backupNetwork, backupNativeId);
            }
        });
        loader.loadAd();
    }

    public static void loadFacebook(Activity activity, RelativeLayout layout, String backupNetwork, String nativeId, String backupNativeId) {
        NativeAd nativeAd = new NativeAd(activity, nativeId);
        // Kept in the static field so code outside this method can reach the ad. Each call
        // overwrites it, so only the most recent Audience Network ad is held.
        facebookNativeAd = nativeAd;
        FacebookNativeListener listener = new FacebookNativeListener(activity, layout, backupNetwork, backupNativeId);
        // The listener gets the layout and the backup network and id, so rendering and any
        // fallback happen there, not here.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /** AdMob tries the native id, then the extra ids in order (blank ids skipped), then the backup. */
    public static void loadAdmob(Activity activity, RelativeLayout layout, String backupNetwork, String nativeId, String backupNativeId,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        // Starts the waterfall at index 0; loadAdmobNative moves on by one index per failure.
        loadAdmobNative(activity, layout, backupNetwork, backupNativeId,
                AdLoader2.waterfall(nativeId, extra1, extra2, extra3, extra4, extra5), 0);
    }

    private static void loadAdmobNative(Activity activity, RelativeLayout layout, String backupNetwork, String backupNativeId,
                                        List<String> ids, int index) {
        // Reached once every id has failed, or at once if the list is empty. Example: with ids [a,
        // b], a fails, index 1 loads b, b fails, then index 2 equals the size and the backup
        // network is loaded.
        if (index >= ids.size()) {
            loadBackup(activity, layout, backupNetwork, backupNativeId);
            return;
        }
        // A new AdLoader is built for each id; the previous one is not reused.
        new AdLoader.Builder(activity, ids.get(index)).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(activity);
            // The AdMob ad supplies the headline and call to action; the body text slot is left
            // empty.
            adView.addView(nativeView(activity, nativeAd.getHeadline(), "", nativeAd.getCallToAction()));
            // setNativeAd registers the ad with the wrapping NativeAdView, which is the view added
            // to the layout.
            adView.setNativeAd(nativeAd);
            layout.addView(adView);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Recurses through the callback: each failure issues the next request, so this
                // waterfall has at most one request in flight at a time.
                loadAdmobNative(activity, layout, backupNetwork, backupNativeId, ids, index + 1);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /** StartApp needs no unit id; the one id given here is the backup's. */
    public static void loadStartApp(Activity activity, RelativeLayout layout, String backupNetwork, String backupNativeId) {
        StartAppNativeAd nativeAd = new StartAppNativeAd(activity);
        nativeAd.loadAd(new NativeAdPreferences(), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Only the first received ad is shown.
                NativeAdDetails details = nativeAd.getNativeAds().get(0);
                View view = nativeView(activity, details.getTitle(), details.getDescription(), "");
                // Registers the inflated view with the ad so the SDK handles interaction on it.
                details.registerViewForInteraction(view);
                layout.addView(view);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                loadBackup(activity, layout, backupNetwork, backupNativeId);
            }
        });
    }

    /**
     * Loads the backup network's native ad with the backup id and no further backup. IRON, APPLOVIN-D
     * and ALIEN-V have no native format, so their banner is loaded with that id instead.
     */
    public static void loadBackup(Activity activity, RelativeLayout layout, String backupNetwork, String backupNativeId) {
        // The name is first put through AdLoader2.network. A result that matches no case falls to
        // default, and nothing is loaded.
        switch (AdLoader2.network(backupNetwork)) {
            case "GOOGLE-ADS":
            case "ADMOB":
                // All extra AdMob ids are "", so the waterfall starts from the backup id alone.
                loadAdmob(activity, layout, "", backupNativeId, "", "", "", "", "", "");
                break;
            case "ALIEN-M":
                loadAlienM(activity, layout, "", backupNativeId, "");
                break;
            case "APPLOVIN-M":
                loadApplovinM(activity, layout, "", backupNativeId, "");
                break;
            case "FACEBOOK":
                loadFacebook(activity, layout, "", backupNativeId, "");
                break;
            case "STARTAPP":
                loadStartApp(activity, layout, "", backupNativeId);
                break;
            case "IRON":
                AdLoader2.loadIron(activity, layout, "", backupNativeId, "");
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(activity, layout, "", backupNativeId, "");
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(activity, layout, "", backupNativeId, "");
                break;
            default:
                break;
        }
    }

    /** A native ad's title, text and call to action in the small native layout. */
    private static View nativeView(Activity activity, String title, String text, String callToAction) {
        // Inflated with no parent, so the caller decides where it goes: into a NativeAdView or
        // straight into the layout.
        View view = activity.getLayoutInflater().inflate(R.layout.alien_small_native, null);
        NativeViewHolder holder = new NativeViewHolder(view, 5);
        holder.titleView().setText(title);
        holder.textView().setText(text);
        ((android.widget.TextView) holder.ctaView()).setText(callToAction);
        return view;
    }
}
