package config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import data.AdItem;
import dialog.OpenAdDialog;
import store.AdStore;

/**
 * The remote ad settings. The screens read each setting under several names, so every name of one
 * setting is filled from one key of the "settings" object by {@link #parse}. Strings start as "" so
 * switches and equals never meet null. The open-ad dialog's listeners are instances of this class.
 */
public final class AppConfig implements OpenAdDialog.LoadListener, OpenAdDialog.ShowListener {

    // key "adNetwork": the primary ad network
    public static String adNetwork = "", adProvider = "";
    // key "backupAdNetwork": the network loaded when the primary one fails
    public static String backupAdNetwork = "", appId = "", adAppId = "";
    // key "bannerId"
    public static String bannerId = "", bannerUnitId = "", primaryId = "";
    // key "backupBannerId"
    public static String backupBannerId = "", secondaryId = "";
    // key "nativeId"
    public static String nativeId = "", fallbackBannerId = "";
    // key "backupNativeId"
    public static String backupNativeId = "", fallbackNativeId = "", fallbackBackupBannerId = "", fallbackUnitId = "";
    // key "interstitialId"
    public static String interstitialId = "", primaryInterstitialId = "", interstitialAdUnitId = "",
            altInterstitialId = "";
    // key "backupInterstitialId"
    public static String backupInterstitialId = "", fallbackInterstitialId = "", appKey = "", fallbackNetwork = "";
    // key "interstitialInterval": an interstitial shows on every n-th request
    public static int interstitialInterval, placement;
    // key "rewardedId"
    public static String rewardedId = "";
    // key "backupRewardedId" (also the IronSource placement name)
    public static String backupRewardedId = "", backupPlacementId = "";
    // keys "admobExtra1" to "admobExtra5": further AdMob unit ids, tried in order after the first
    public static String admobExtra1 = "", admobExtraId1 = "", admobFirstOption = "", admobIdOne = "",
            admobHighFloorId = "", admobPrimaryUnitId = "";
    public static String admobExtra2 = "", admobExtraId2 = "", admobSecondOption = "", admobIdTwo = "",
            admobMediumFloorId = "", admobSecondaryUnitId = "";
    public static String admobExtra3 = "", admobExtraId3 = "", admobThirdOption = "", admobIdThree = "",
            admobLowFloorId = "", admobTertiaryUnitId = "";
    public static String admobExtra4 = "", admobExtraId4 = "", admobFourthOption = "", admobIdFour = "",
            admobLowestFloorId = "", admobQuaternaryUnitId = "";
    public static String admobExtra5 = "", admobExtraId5 = "", admobFifthOption = "", admobIdFive = "",
            admobDefaultId = "", admobQuinaryUnitId = "";
    // key "sdkKey": the primary network's SDK key (IRON and STARTAPP)
    public static String sdkKey = "";
    // key "sdkAppId": the backup network's SDK key
    public static String sdkAppId = "", backupAppKey = "";
    // key "bannerMode": "1" shows a banner, anything else a native ad
    public static String bannerMode = "", primaryAdsEnabled = "", adFlag = "", adMode = "", secondaryMode = "",
            usePrimaryAds = "";
    // key "coinsEnabled": "1" makes downloads cost coins
    public static String coinsEnabled = "", coinMode = "";
    // key "openAdMode": "2" shows the open-ad dialog; key "openAdId": the open ad shown first
    public static String openAdMode = "", openAdId = "";
    // keys "redirectEnabled" ("1" = open redirectUrl) and "redirectUrl"
    public static String redirectEnabled = "", redirectUrl = "";
    // key "startFlag"
    public static String startFlag = "";
    // key "rewardsVisible": "1" shows the rewards card
    public static String rewardsVisible = "";

    /** The coin balance (SharedPreferences "Settings", key "id"); the screens read and write it. */
    public static int coins;

    /**
     * Fills every setting from the root's "settings" object (a missing key gives "", or 0 for the
     * interval) and {@link AdStore#items} from its "openAds" array.
     */
    public static void parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject s = root.getJSONObject("settings");
        adNetwork = adProvider = s.optString("adNetwork");
        backupAdNetwork = appId = adAppId = s.optString("backupAdNetwork");
        bannerId = bannerUnitId = primaryId = s.optString("bannerId");
        backupBannerId = secondaryId = s.optString("backupBannerId");
        nativeId = fallbackBannerId = s.optString("nativeId");
        backupNativeId = fallbackNativeId = fallbackBackupBannerId = fallbackUnitId = s.optString("backupNativeId");
        interstitialId = primaryInterstitialId = interstitialAdUnitId = altInterstitialId
                = s.optString("interstitialId");
        backupInterstitialId = fallbackInterstitialId = appKey = fallbackNetwork
                = s.optString("backupInterstitialId");
        interstitialInterval = placement = toInt(s.optString("interstitialInterval"));
        rewardedId = s.optString("rewardedId");
        backupRewardedId = backupPlacementId = s.optString("backupRewardedId");
        admobExtra1 = admobExtraId1 = admobFirstOption = admobIdOne = admobHighFloorId = admobPrimaryUnitId
                = s.optString("admobExtra1");
        admobExtra2 = admobExtraId2 = admobSecondOption = admobIdTwo = admobMediumFloorId = admobSecondaryUnitId
                = s.optString("admobExtra2");
        admobExtra3 = admobExtraId3 = admobThirdOption = admobIdThree = admobLowFloorId = admobTertiaryUnitId
                = s.optString("admobExtra3");
        admobExtra4 = admobExtraId4 = admobFourthOption = admobIdFour = admobLowestFloorId = admobQuaternaryUnitId
                = s.optString("admobExtra4");
        admobExtra5 = admobExtraId5 = admobFifthOption = admobIdFive = admobDefaultId = admobQuinaryUnitId
                = s.optString("admobExtra5");
        sdkKey = s.optString("sdkKey");
        sdkAppId = backupAppKey = s.optString("sdkAppId");
        bannerMode = primaryAdsEnabled = adFlag = adMode = secondaryMode = usePrimaryAds = s.optString("bannerMode");
        coinsEnabled = coinMode = s.optString("coinsEnabled");
        openAdMode = s.optString("openAdMode");
        openAdId = s.optString("openAdId");
        redirectEnabled = s.optString("redirectEnabled");
        redirectUrl = s.optString("redirectUrl");
        startFlag = s.optString("startFlag");
        rewardsVisible = s.optString("rewardsVisible");

        ArrayList<AdItem> items = new ArrayList<>();
        JSONArray openAds = root.optJSONArray("openAds");
        for (int i = 0; openAds != null && i < openAds.length(); i++) {
            JSONObject ad = openAds.getJSONObject(i);
            items.add(new AdItem(ad.optString("id"), ad.optString("title"), ad.optString("description"),
                    ad.optString("imageUrl"), ad.optString("clickUrl")));
        }
        AdStore.items = items;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onOpenAdLoaded() {
    }

    @Override
    public void onOpenAdFailed() {
    }

    @Override
    public void onOpenAdClicked() {
    }

    @Override
    public void onOpenAdClosed() {
    }
}
