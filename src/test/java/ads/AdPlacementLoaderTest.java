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
        pump();
        AdPlacementLoader.rewardEarned = false;
        int shown = ShadowDialog.getShownDialogs().size();
        show.run();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(AdPlacementLoader.rewardEarned);
        pump();
        assertTrue(AdPlacementLoader.rewardEarned);
    }

    @Test
    public void eachNetworksRewardCallbackSetsRewardEarned() {
        AdPlacementLoader.loadAdmob(activity, "", "r-1", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showAdmobRewarded(activity, "", "r-1", ""));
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

        AdManager.pendingRewarded = null;
        AdPlacementLoader.loadAlienM(activity, "", "space-r", "");
        assertRewardSetsTheFlag(() -> AdPlacementLoader.showAlienRewarded(activity, "", "space-r", ""));

        // IronSource: the screens show the video themselves, with the backup rewarded id as placement.
        IronSource.init(activity, "iron-key");
        AdPlacementLoader.loadIron(activity, "", "placement-r");
        pump();
        assertEquals("IRON", AdManager.pendingRewarded.network);
        assertRewardSetsTheFlag(() -> IronSource.showRewardedVideo("placement-r"));
    }

    @Test
    public void nothingLoadedShowsNothingAndLoadsForTheNextRequest() {
        MobileAds.failLoads = true;
        AdPlacementLoader.showGoogleRewarded(activity, "", "r-1", "");
        pump();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(AdManager.pendingRewarded);
        MobileAds.failLoads = false;
        AdPlacementLoader.showGoogleRewarded(activity, "", "r-1", "");
        pump();
        assertEquals("GOOGLE-ADS", AdManager.pendingRewarded.network);
        assertFalse(AdPlacementLoader.rewardEarned);
    }

    @Test
    public void unavailableIronSourceLoadsTheBackupWithTheSameId() {
        IronSource.init(activity, "");
        AdPlacementLoader.loadIron(activity, "ADMOB", "placement-r");
        pump();
        assertEquals("ADMOB", AdManager.pendingRewarded.network);
        assertEquals("placement-r", AdManager.pendingRewarded.placementId);

        // A failing Smaato rewarded load reaches the shared listener, which starts the backup.
        AdRepository.failLoads = true;
        AdPlacementLoader.loadAlienM(activity, "STARTAPP", "space-r", "s-2");
        pump();
        assertEquals("STARTAPP", AdManager.pendingRewarded.network);
    }
}
