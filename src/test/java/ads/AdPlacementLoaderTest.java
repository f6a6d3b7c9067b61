/*
 * Robolectric tests of AdPlacementLoader's rewarded ads: for each network a load followed by a
 * show, checking that rewardEarned rises only after the network's reward callback, plus shows
 * requested before anything is loaded and fallback to a backup network. A loaded ad is observed
 * through AdManager.pendingRewarded, whose network and placementId record what was loaded. setUp
 * resets the failure flags and the static reward state, then runs AdNetworkLoader and
 * AdSdkInitializer so the AppLovin and StartApp paths have their network calls done.
 */
package ads;

import static ads.AdLoader2Test.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.smaato.sdk.core.repository.AdRepository;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementLoaderTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileAds.failLoads = IronSource.failLoads = AppLovinSdk.failLoads = StartAppSDK.failLoads = false;
        AdRepository.failLoads = false;
        AdManager.pendingRewarded = null;
        AdManager.rewardedInterstitial = null;
        AdPlacementLoader.rewardEarned = false;
        AdNetworkLoader.loadApplovinM(activity, "STARTAPP", "startapp-key");
        AdSdkInitializer.initialize(activity, "APPLOVIN-D");
    }

    /** Shows the loaded rewarded ad; the flag stays down until the network reports the reward. */
    private void assertRewardSetsTheFlag(Runnable show) {
        // Pumps first so the load has finished, then lowers the flag in case loading touched it.
        pump();
        AdPlacementLoader.rewardEarned = false;
        int shown = ShadowDialog.getShownDialogs().size();
        show.run();
        // Exactly one new dialog proves this show put an ad on screen.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Still false right after showing, because the reward is reported on a later looper turn.
        assertFalse(AdPlacementLoader.rewardEarned);
        pump();
        assertTrue(AdPlacementLoader.rewardEarned);
    }

    @Test
    public void eachNetworksRewardCallbackSetsRewardEarned() {
        AdPlacementLoader.loadAdmob(activity, "", "r-1", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showAdmobRewarded(activity, "", "r-1", ""));
        // Showing leaves pendingRewarded in place, so it is cleared before each following network.
        assertEquals("ADMOB", AdManager.pendingRewarded.network);

        AdManager.pendingRewarded = null;
        AdPlacementLoader.loadApplovinM(activity, "", "max-r", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showAppLovinMaxRewarded(activity, "", "max-r", ""));

        AdManager.pendingRewarded = null;
        AdPlacementLoader.loadApplovinD(activity, "", "zone-r", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showAppLovinDirectRewarded(activity, "", "zone-r", ""));

        AdManager.pendingRewarded = null;
        AdPlacementLoader.loadStartApp(activity, "", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showStartAppRewarded(activity, "", ""));

        // IronSource: the screens show the video themselves, with the backup rewarded id as placement.
        IronSource.init(activity, "iron-key");
        AdPlacementLoader.loadIron(activity, "", "placement-r");
        pump();
        assertEquals("IRON", AdManager.pendingRewarded.network);
        // IronSource was set up first, and the load records network IRON without showing anything.
        assertRewardSetsTheFlag(() -> IronSource.showRewardedVideo("placement-r"));
    }

    @Test
    public void aRequestWithNothingLoadedShowsTheAdItLoadsOnceItLoads() {
        MobileAds.failLoads = true;
        AdPlacementLoader.showGoogleRewarded(activity, "", "r-1", "");
        pump();
        // With every Google load failing, the request shows nothing and gives up.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Its loads ended without an ad, so the request ends: a later preload is kept, not shown.
        MobileAds.failLoads = false;
        AdPlacementLoader.loadAdmob(activity, "", "r-1", "");
        pump();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The preload is stored in pendingRewarded instead of being shown.
        assertEquals("ADMOB", AdManager.pendingRewarded.network);
        AdManager.pendingRewarded = null;

        // Smaato's loaded rewarded ad reaches the shared listener, which shows it and then the reward.
        AdPlacementLoader.showAlienRewarded(activity, "", "space-r", "");
        // Nothing is shown before the looper runs, because the Smaato load has not completed yet.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        pump();
        assertEquals("Smaato rewarded video space-r", mediation.AdInterstitialLoaderTest.shownText());
        // The slot is cleared once the ad has been shown.
        assertNull(AdManager.rewardedInterstitial);
        assertTrue(AdPlacementLoader.rewardEarned);
    }

    @Test
    public void failingLoadsLoadTheBackupNetworksRewarded() {
        IronSource.init(activity, "");
        AdPlacementLoader.loadIron(activity, "ADMOB", "placement-r");
        pump();
        assertEquals("ADMOB", AdManager.pendingRewarded.network);
        // IronSource was set up with an empty key and the load goes to the ADMOB backup, which
        // keeps the same id, placement-r.
        assertEquals("placement-r", AdManager.pendingRewarded.placementId);

        // FACEBOOK's rewarded ad is AppLovin MAX's, as on the screens.
        MobileAds.failLoads = true;
        AdPlacementLoader.loadAdmob(activity, "FACEBOOK", "r-1", "max-2");
        pump();
        assertEquals("APPLOVIN-M", AdManager.pendingRewarded.network);
        // The backup uses the fourth argument, max-2, rather than the Google id r-1.
        assertEquals("max-2", AdManager.pendingRewarded.placementId);
    }
}
