/*
 * Robolectric test of app.ads.AdManager.showAd, whose outcome depends on AdCache.loadedAds being
 * null, holding a loaded ad, or empty. setUp sets the cache to null and installs listeners that
 * record show and rewarded events as tags in events.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adcache.AdCache;
import adlisteners.AdShowListener;
import adlisteners.RewardedAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Null is a state of its own, distinct from an empty cache, so it is reset to null here.
        AdCache.loadedAds = null;
        AdManager.adListener = new AdShowListener() {
            public void onAdShown() { events.add("shown"); }
            public void onAdUnavailable() { events.add("unavailable"); }
        };
        AdManager.rewardedListener = new RewardedAdListener() {
            public void onRewardedAdLoaded() { events.add("loaded"); }
            public void onRewardedAdClicked() { events.add("clicked"); }
            public void onRewardedAdClosed() { events.add("closed"); }
            public void onRewardedAdFailed() { events.add("failed"); }
        };
    }

    @Test
    public void showAdReportsByTheCacheOfLoadedAds() {
        // Null cache (nothing has finished loading): a rewarded failure and unavailable.
        AdManager.loadRewarded(activity, "unit-1");
        AdManager.showAd();
        // The looper has not run, so the load has not finished; the rewarded listener reports
        // failed before the show listener reports unavailable, and no dialog opens.
        assertEquals(List.of("failed", "unavailable"), events);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Loaded: shown at once, and the ad leaves the cache; closing it reaches rewardedListener.
        events.clear();
        // Running the looper completes the load, which is when "loaded" is recorded, before
        // "shown".
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.showAd();
        assertEquals(List.of("loaded", "shown"), events);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Showing takes the ad out of the cache, leaving an empty list rather than null.
        assertTrue(AdCache.loadedAds.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 follows "loaded" and "shown"; the close reaches the rewarded listener.
        assertEquals("closed", events.get(2));

        // Empty cache: only unavailable.
        events.clear();
        AdManager.showAd();
        // An empty cache, unlike a null one, reports no rewarded failure.
        assertEquals(List.of("unavailable"), events);
    }
}
