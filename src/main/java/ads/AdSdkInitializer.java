package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

/**
 * Starts one network's SDK. IRON and STARTAPP need their keys and are started by AdNetworkLoader;
 * the Smaato and in-house networks need no start. FACEBOOK's rewarded ads are AppLovin MAX's, so MAX
 * is started for it too.
 */
public final class AdSdkInitializer {

    private AdSdkInitializer() {
    }

    public static void initialize(Activity activity, String network) {
        switch (AdLoader2.network(network)) {
            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity);
                break;
            case "FACEBOOK":
                AudienceNetworkAds.initialize(activity);
                // falls through: MAX too
            case "APPLOVIN-M":
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity);
                break;
            case "APPLOVIN-D":
                AppLovinSdk.initializeSdk(activity);
                break;
            default:
                break;
        }
    }
}
