package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts one network's SDK, once per process. IRON and STARTAPP need their keys and are started by
 * AdNetworkLoader; the Smaato and in-house networks need no start.
 */
public final class AdSdkInitializer {
    private static final Set<String> started = new HashSet<>();

    private AdSdkInitializer() {
    }

    public static void initialize(Activity activity, String network) {
        String name = AdLoader2.network(network);
        if (!started.add(name)) return;
        switch (name) {
            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity);
                break;
            case "APPLOVIN-M":
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity);
                break;
            case "APPLOVIN-D":
                AppLovinSdk.initializeSdk(activity);
                break;
            case "FACEBOOK":
                AudienceNetworkAds.initialize(activity);
                break;
            default:
                break;
        }
    }
}
