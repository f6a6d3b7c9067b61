package sdk;

import android.content.Context;

import java.util.ArrayList;

import store.AdStore;

/**
 * Runs at splash, before the settings are fetched, so it cannot know the ad network: it only makes
 * sure the open-ad store exists. The ad SDKs are started later by ads.AdSdkInitializer.
 */
public final class SdkInitializer {
    public static void initialize(Context context) {
        if (AdStore.items == null) {
            AdStore.items = new ArrayList<>();
        }
    }
}
