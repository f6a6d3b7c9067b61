/*
 * Tests AdInterstitialLoader's load and show paths across networks. A loaded interstitial is held
 * in the static AdManager.pendingInterstitial, tagged with network and placementId, and appears as
 * a Robolectric dialog when shown. Show calls are counted in the static showRequests against an
 * interval. Because all of this state is static, setUp clears it and the SDK failLoads flags
 * before each test.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.smaato.sdk.core.repository.AdRepository;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;
import ads.AdPlacementLoader;

@RunWith(RobolectricTestRunner.class)
public class AdInterstitialLoaderTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resets the failure switches that a previous test may have turned on.
        MobileAds.failLoads = AudienceNetworkAds.failLoads = AdRepository.failLoads = false;
        AdManager.pendingInterstitial = null;
        AdManager.smaatoInterstitial = null;
        AdInterstitialLoader.showRequests = 0;
    }

    private static void pump() {
        // Runs the main-looper tasks due within one second, which is when loads report back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void showAdmob(Activity screen, int interval) {
        // Only the unit id "i-1" and the interval vary; every other id is blank.
        AdInterstitialLoader.showAdmob(screen, "", "i-1", "", interval, "", "", "", "", "");
    }

    @Test
    public void showRequestsAreCountedAgainstTheIntervalAndTheAdShowsOnTheNth() {
        // With interval 3, the first two requests are only counted.
        showAdmob(activity, 3);
        showAdmob(activity, 3);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The 3rd request finds nothing loaded yet: it loads one and keeps the count.
        showAdmob(activity, 3);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        pump();
        // The load started by the third request has landed and is held for the next request.
        assertEquals("ADMOB", AdManager.pendingInterstitial.network);

        // Shown on the screen asking for it, not the one it was loaded on; then the next one loads.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        showAdmob(next, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the activity that asked to show, so a stored ad follows the
        // requesting screen.
        assertSame(next, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(dialog.isShowing());
        // Showing resets the count to 0 and empties the slot. The pump below refills it.
        assertEquals(0, AdInterstitialLoader.showRequests);
        assertNull(AdManager.pendingInterstitial);
        pump();
        assertEquals("ADMOB", AdManager.pendingInterstitial.network);

        showAdmob(next, 3);
        showAdmob(next, 3);
        // Two more requests bring the count to 2 without a new dialog, and the third one shows the
        // second ad.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        showAdmob(next, 3);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Interval 0 shows at every request.
        pump();
        // The pump first loads an ad, which interval 0 then shows at once.
        showAdmob(next, 0);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failingPrimaryLoadsTheBackupNetworksInterstitial() {
        StartAppSDK.init(activity, "startapp-key", false);
        AudienceNetworkAds.failLoads = true;
        // Facebook fails, so the network given as the second argument, STARTAPP, loads instead.
        AdInterstitialLoader.loadFacebook(activity, "STARTAPP", "fb-1", "s-2");
        pump();
        assertEquals("STARTAPP", AdManager.pendingInterstitial.network);
        // A StartApp rewarded video loaded since is not what the interstitial request shows.
        AdPlacementLoader.loadStartApp(activity, "", "");
        pump();
        AdInterstitialLoader.showStartApp(activity, "", "", "", 0);
        assertEquals("StartApp interstitial", shownText());

        // Failing Smaato rewarded and interstitial loads each start their own backup with its backup id.
        AdManager.pendingInterstitial = null;
        AdManager.pendingRewarded = null;
        AdRepository.failLoads = true;
        AdPlacementLoader.loadAlienM(activity, "STARTAPP", "sm-r", "s-2");
        // Both loads fail on Smaato. The interstitial falls back to GOOGLE-ADS with its backup id
        // "g-2", and the rewarded load falls back to STARTAPP.
        AdInterstitialLoader.loadAlienM(activity, "GOOGLE-ADS", "sm-1", "g-2");
        pump();
        assertEquals("GOOGLE-ADS", AdManager.pendingInterstitial.network);
        assertEquals("g-2", AdManager.pendingInterstitial.placementId);
        assertEquals("STARTAPP", AdManager.pendingRewarded.network);
    }

    @Test
    public void inHouseInterstitialShowsAsTheBackupOnTheNthRequest() {
        // With a blank Facebook id, what gets loaded and shown is the in-house unit "unit-1".
        AdInterstitialLoader.loadFacebook(activity, "ALIEN-V", "", "unit-1");
        pump();
        // With interval 2, the first request is only counted and the second one shows the ad, then
        // empties the slot.
        AdInterstitialLoader.showFacebook(activity, "ALIEN-V", "", "unit-1", 2);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        AdInterstitialLoader.showFacebook(activity, "ALIEN-V", "", "unit-1", 2);
        assertEquals("Ad unit-1", shownText());
        assertNull(AdManager.pendingInterstitial);
    }

    /** The text of the full-screen ad shown last. */
    public static String shownText() {
        // The first child of the dialog's content frame is the TextView holding the ad's text.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
