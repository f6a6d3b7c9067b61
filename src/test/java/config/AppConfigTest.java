/*
 * Tests AppConfig.parse, which reads a JSON text holding a "settings" object and an "openAds"
 * array. It fills AppConfig's public static fields and AdStore.items. Several fields are filled
 * from the same key. The first test gives every key the value "v:" plus the key's name, so each
 * field's value shows which key it came from. The second test checks the defaults when keys are
 * absent or malformed.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.AdStore;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    /**
     * The String-field check strips "v:" and requires the remainder to be in this list, so any key
     * that parse reads into a String field must be listed here.
     */
    private static final List<String> KEYS = Arrays.asList("adNetwork", "backupAdNetwork", "bannerId", "backupBannerId",
            "nativeId", "backupNativeId", "interstitialId", "backupInterstitialId", "rewardedId", "backupRewardedId",
            "admobExtra1", "admobExtra2", "admobExtra3", "admobExtra4", "admobExtra5", "sdkKey", "sdkAppId",
            "bannerMode", "coinsEnabled", "openAdMode", "openAdId", "redirectEnabled", "redirectUrl", "startFlag",
            "rewardsVisible");

    /** Each String setting's value after parsing a document whose every key holds "v:" + its name. */
    private static Map<String, Object> parsed() throws Exception {
        JSONObject settings = new JSONObject();
        for (String key : KEYS) settings.put(key, "v:" + key);
        // Surrounded by spaces, so the expected 4 shows that parse trims before converting.
        settings.put("interstitialInterval", " 4 ");
        // The wrapper object "a" only serves to parse the one-entry array literal; "openAds"
        // receives the array itself.
        AppConfig.parse(new JSONObject().put("settings", settings).put("openAds", new JSONObject("{\"a\":["
                + "{\"id\":\"7\",\"title\":\"T\",\"description\":\"D\",\"imageUrl\":\"I\",\"clickUrl\":\"C\"}]}")
                .getJSONArray("a")).toString());
        Map<String, Object> values = new HashMap<>();
        // getFields() returns only public fields, and static ones are read with get(null).
        for (Field field : AppConfig.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) values.put(field.getName(), field.get(null));
        }
        return values;
    }

    @Test
    public void parseFillsEverySynonymOfAConceptFromItsOneKey() throws Exception {
        Map<String, Object> values = parsed();
        // Every String name is filled from some key, and each key reaches at least its own concept.
        for (Map.Entry<String, Object> value : values.entrySet()) {
            if (value.getValue() instanceof String) {
                // substring(2) drops "v:". The failure message names both the field and its value.
                assertTrue(value.getKey() + " = " + value.getValue(), KEYS.contains(((String) value.getValue()).substring(2)));
            }
        }
        // In each row the first entry is the key and the rest are fields filled from it; for
        // example, appId must hold "v:backupAdNetwork".
        String[][] concepts = {
                {"backupAdNetwork", "appId", "adAppId"},
                {"adNetwork", "adProvider"},
                {"bannerId", "bannerUnitId", "primaryId"},
                {"backupBannerId", "secondaryId"},
                {"nativeId", "fallbackBannerId"},
                {"backupNativeId", "fallbackNativeId", "fallbackBackupBannerId", "fallbackUnitId"},
                {"interstitialId", "primaryInterstitialId", "interstitialAdUnitId", "altInterstitialId"},
                {"backupInterstitialId", "fallbackInterstitialId", "appKey", "fallbackNetwork"},
                {"backupRewardedId", "backupPlacementId"},
                {"admobExtra4", "admobExtraId4", "admobFourthOption", "admobIdFour", "admobLowestFloorId",
                        "admobQuaternaryUnitId"},
                {"sdkAppId", "backupAppKey"},
                {"bannerMode", "primaryAdsEnabled", "adFlag", "adMode", "secondaryMode", "usePrimaryAds"},
                {"coinsEnabled", "coinMode"},
        };
        for (String[] concept : concepts) {
            for (int i = 1; i < concept.length; i++) {
                assertEquals(concept[i], "v:" + concept[0], values.get(concept[i]));
            }
        }
        assertEquals(4, AppConfig.interstitialInterval);
        // placement receives the same trimmed interval: " 4 " becomes 4.
        assertEquals(4, AppConfig.placement);
        assertEquals("T", AdStore.items.get(0).title);
        assertEquals("C", AdStore.items.get(0).clickUrl);
    }

    @Test
    public void missingKeysGiveEmptyStringsAndZero() throws JSONException {
        // With a non-numeric interval and no other keys, String fields become "", placement
        // becomes 0, and without "openAds" AdStore.items is empty.
        AppConfig.parse("{\"settings\":{\"interstitialInterval\":\"often\"}}");
        assertEquals("", AppConfig.appId);
        assertEquals("", AppConfig.admobExtra5);
        assertEquals(0, AppConfig.placement);
        assertTrue(AdStore.items.isEmpty());
    }
}
