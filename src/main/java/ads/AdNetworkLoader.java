/*
 * Every public method fixes the primary network's name and passes it, with the backup, to start,
 * which starts the primary first and then the backup. Each start goes through AdSdkInitializer,
 * and IRON or STARTAPP then also get their keyed init. The backup name is stripped of "-NB" by
 * AdLoader2.network; the primary names are constants.
 */
package ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Starts the SDKs of a primary network and of its backup network. IRON and STARTAPP are started with
 * their SDK key (the primary's sdkKey, the backup's backupSdkKey); the others need none.
 */
public final class AdNetworkLoader {
    private AdNetworkLoader() {
    }

    public static void loadGoogleAds(Activity activity, String backupNetwork, String backupSdkKey) {
        // The primary key is "" because only IRON and STARTAPP read one.
        start(activity, "GOOGLE-ADS", "", backupNetwork, backupSdkKey);
    }

    public static void loadAlienM(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "ALIEN-M", "", backupNetwork, backupSdkKey);
    }

    public static void loadAlienV(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "ALIEN-V", "", backupNetwork, backupSdkKey);
    }

    public static void loadAdmob(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "ADMOB", "", backupNetwork, backupSdkKey);
    }

    public static void loadApplovinD(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "APPLOVIN-D", "", backupNetwork, backupSdkKey);
    }

    public static void loadApplovinM(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "APPLOVIN-M", "", backupNetwork, backupSdkKey);
    }

    public static void loadFacebook(Activity activity, String backupNetwork, String backupSdkKey) {
        start(activity, "FACEBOOK", "", backupNetwork, backupSdkKey);
    }

    public static void loadIron(Activity activity, String backupNetwork, String sdkKey, String backupSdkKey) {
        start(activity, "IRON", sdkKey, backupNetwork, backupSdkKey);
    }

    public static void loadStartApp(Activity activity, String backupNetwork, String sdkKey, String backupSdkKey) {
        start(activity, "STARTAPP", sdkKey, backupNetwork, backupSdkKey);
    }

    private static void start(Activity activity, String network, String sdkKey, String backupNetwork, String backupSdkKey) {
        startOne(activity, network, sdkKey);
        // A null or empty backup becomes "" and starts nothing; a backup equal to the primary
        // starts that SDK a second time.
        startOne(activity, AdLoader2.network(backupNetwork), backupSdkKey);
    }

    private static void startOne(Activity activity, String network, String sdkKey) {
        // Runs for every name, including IRON and STARTAPP, for which AdSdkInitializer's switch
        // does nothing.
        AdSdkInitializer.initialize(activity, network);
        if (network.equals("IRON")) {
            IronSource.init(activity, sdkKey);
        } else if (network.equals("STARTAPP")) {
            StartAppSDK.init(activity, sdkKey, false);
        }
    }
}
