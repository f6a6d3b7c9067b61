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
    public static String backupAdNetwork = "", appId = "", adAppId = "", adUnitId = "", adsSetting = "";
    // key "bannerId"
    public static String bannerId = "", bannerUnitId = "", bannerAdId = "", primaryId = "", primaryAdKey = "",
            secondaryAdId = "";
    // key "backupBannerId"
    public static String backupBannerId = "", interstitialUnitId = "", interstitialAdId = "", secondaryId = "",
            primaryAdUnit = "", secondaryPlacementId = "";
    // key "nativeId"
    public static String nativeId = "", fallbackBannerId = "", fallbackAdId = "", fallbackAppId = "",
            fallbackBannerAdId = "", fallbackId = "", altBannerId = "", backupAdKey = "", tertiaryAdId = "";
    // key "backupNativeId"
    public static String backupNativeId = "", fallbackNativeId = "", fallbackBackupBannerId = "",
            fallbackInterstitialAdId = "", fallbackSecondaryId = "", fallbackUnitId = "", backupAdUnit = "",
            tertiaryPlacementId = "";
    // key "interstitialId"
    public static String interstitialId = "", primaryInterstitialId = "", interstitialAdUnitId = "",
            altInterstitialId = "";
    // key "backupInterstitialId"
    public static String backupInterstitialId = "", fallbackInterstitialId = "", appKey = "", fallbackNetwork = "";
    // key "interstitialInterval": an interstitial shows on every n-th request
    public static int interstitialInterval, interstitialCounter, placement;
    // key "rewardedId"
    public static String rewardInterstitialId = "", placementId = "";
    // key "backupRewardedId" (also the IronSource placement name)
    public static String rewardedId = "", backupRewardedId = "", backupPlacementId = "";
    // keys "admobExtra1" to "admobExtra5": further AdMob unit ids, tried in order after the first
    public static String admobExtra1 = "", admobExtraId1 = "", admobExtraFirst = "", admobFirstOption = "",
            admobIdOne = "", adExtraId1 = "", extraAdId1 = "", nativeId1 = "", admobHighFloorId = "",
            admobPrimaryUnitId = "", admobBannerId = "", nativeUnitId = "";
    public static String admobExtra2 = "", admobExtraId2 = "", admobExtraSecond = "", admobSecondOption = "",
            admobIdTwo = "", adExtraId2 = "", extraAdId2 = "", nativeId2 = "", admobMediumFloorId = "",
            admobSecondaryUnitId = "", admobInterstitialId = "", rewardedUnitId = "", admobAltNativeId = "";
    public static String admobExtra3 = "", admobExtraId3 = "", admobExtraThird = "", admobThirdOption = "",
            admobIdThree = "", adExtraId3 = "", extraAdId3 = "", nativeId3 = "", admobLowFloorId = "",
            admobTertiaryUnitId = "", admobRewardedId = "", appOpenUnitId = "", admobRewardId = "";
    public static String admobExtra4 = "", admobExtraId4 = "", admobExtraFourth = "", admobFourthOption = "",
            admobIdFour = "", adExtraId4 = "", extraAdId4 = "", nativeId4 = "", admobLowestFloorId = "",
            admobQuaternaryUnitId = "", admobNativeId = "", mediationSdkKey = "", admobAltRewardId = "";
    public static String admobExtra5 = "", admobExtraId5 = "", admobExtraFifth = "", admobFifthOption = "",
            admobIdFive = "", adExtraId5 = "", extraAdId5 = "", nativeId5 = "", admobDefaultId = "",
            admobQuinaryUnitId = "", admobAppOpenId = "", extraKey = "", admobExtraId = "";
    // key "sdkKey": the primary network's SDK key (IRON and STARTAPP)
    public static String sdkKey = "", secondaryKey = "";
    // key "sdkAppId": the backup network's SDK key
    public static String sdkAppId = "", backupAppKey = "", adKey = "";
    // key "bannerMode": "1" shows a banner, anything else a native ad
    public static String bannerMode = "", primaryAdsEnabled = "", adFlag = "", adMode = "", adEnabled = "",
            useMediation = "", useNewLoader = "", secondaryMode = "", usePrimaryAds = "";
    // key "coinsEnabled": "1" makes downloads cost coins
    public static String coinsEnabled = "", coinMode = "", coinsMode = "", coinRewardMode = "",
            coinSystemEnabled = "";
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
        backupAdNetwork = appId = adAppId = adUnitId = adsSetting = s.optString("backupAdNetwork");
        bannerId = bannerUnitId = bannerAdId = primaryId = primaryAdKey = secondaryAdId = s.optString("bannerId");
        backupBannerId = interstitialUnitId = interstitialAdId = secondaryId = primaryAdUnit = secondaryPlacementId
                = s.optString("backupBannerId");
        nativeId = fallbackBannerId = fallbackAdId = fallbackAppId = fallbackBannerAdId = fallbackId = altBannerId
                = backupAdKey = tertiaryAdId = s.optString("nativeId");
        backupNativeId = fallbackNativeId = fallbackBackupBannerId = fallbackInterstitialAdId = fallbackSecondaryId
                = fallbackUnitId = backupAdUnit = tertiaryPlacementId = s.optString("backupNativeId");
        interstitialId = primaryInterstitialId = interstitialAdUnitId = altInterstitialId
                = s.optString("interstitialId");
        backupInterstitialId = fallbackInterstitialId = appKey = fallbackNetwork
                = s.optString("backupInterstitialId");
        interstitialInterval = interstitialCounter = placement = toInt(s.optString("interstitialInterval"));
        rewardInterstitialId = placementId = s.optString("rewardedId");
        rewardedId = backupRewardedId = backupPlacementId = s.optString("backupRewardedId");
        admobExtra1 = admobExtraId1 = admobExtraFirst = admobFirstOption = admobIdOne = adExtraId1 = extraAdId1
                = nativeId1 = admobHighFloorId = admobPrimaryUnitId = admobBannerId = nativeUnitId
                = s.optString("admobExtra1");
        admobExtra2 = admobExtraId2 = admobExtraSecond = admobSecondOption = admobIdTwo = adExtraId2 = extraAdId2
                = nativeId2 = admobMediumFloorId = admobSecondaryUnitId = admobInterstitialId = rewardedUnitId
                = admobAltNativeId = s.optString("admobExtra2");
        admobExtra3 = admobExtraId3 = admobExtraThird = admobThirdOption = admobIdThree = adExtraId3 = extraAdId3
                = nativeId3 = admobLowFloorId = admobTertiaryUnitId = admobRewardedId = appOpenUnitId
                = admobRewardId = s.optString("admobExtra3");
        admobExtra4 = admobExtraId4 = admobExtraFourth = admobFourthOption = admobIdFour = adExtraId4 = extraAdId4
                = nativeId4 = admobLowestFloorId = admobQuaternaryUnitId = admobNativeId = mediationSdkKey
                = admobAltRewardId = s.optString("admobExtra4");
        admobExtra5 = admobExtraId5 = admobExtraFifth = admobFifthOption = admobIdFive = adExtraId5 = extraAdId5
                = nativeId5 = admobDefaultId = admobQuinaryUnitId = admobAppOpenId = extraKey = admobExtraId
                = s.optString("admobExtra5");
        sdkKey = secondaryKey = s.optString("sdkKey");
        sdkAppId = backupAppKey = adKey = s.optString("sdkAppId");
        bannerMode = primaryAdsEnabled = adFlag = adMode = adEnabled = useMediation = useNewLoader = secondaryMode
                = usePrimaryAds = s.optString("bannerMode");
        coinsEnabled = coinMode = coinsMode = coinRewardMode = coinSystemEnabled = s.optString("coinsEnabled");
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
