/*
 * Robolectric tests of AdManager's Smaato interstitial, rewarded, banner and native paths and of
 * how they rank against ads pending from other networks. A single Recorder is registered as all
 * three static listeners, so every callback lands as a tag in one ordered events list. setUp
 * clears AdManager's static ad slots, AdPlacementLoader.rewardShown and the failure flags, since
 * those statics persist between tests. Tests pump the main looper so loads complete, then assert
 * the event order, the dialog shown and the layout's children.
 */
package ads;

import static ads.AdLoader2Test.pump;
import static mediation.AdInterstitialLoaderTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.repository.AdRepository;
import com.valtatro.frmncrftpe.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import listeners.BannerListener;
import listeners.InterstitialListener;
import listeners.NativeListener;
import mediation.AdInterstitialLoader;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private RelativeLayout layout;

    /** Records every event AdManager sends to its static listeners. */
    private class Recorder implements BannerListener, NativeListener, InterstitialListener {
        public void onBannerAdLoaded() { events.add("bannerLoaded"); }
        public void onBannerAdFailed() { events.add("bannerFailed"); }
        public void onBannerAdClicked() { events.add("bannerClicked"); }
        public void onNativeAdLoaded() { events.add("nativeLoaded"); }
        public void onNativeAdFailed() { events.add("nativeFailed"); }
        public void onNativeAdClicked() { events.add("nativeClicked"); }
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToLoad() { events.add("failed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdRewarded() { events.add("rewarded"); }
        public void onAdClosed() { events.add("closed"); }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RelativeLayout(activity);
        Recorder recorder = new Recorder();
        AdManager.bannerListener = recorder;
        AdManager.nativeListener = recorder;
        AdManager.interstitialListener = recorder;
        AdManager.smaatoInterstitial = null;
        AdManager.pendingInterstitial = null;
        AdManager.rewardedInterstitial = null;
        AdManager.pendingRewarded = null;
        AdPlacementLoader.rewardShown = false;
        AdRepository.failLoads = MobileAds.failLoads = false;
    }

    @Test
    public void smaatoInterstitialShowsAheadOfThePendingOneAndIsDroppedWhenClosed() {
        AdManager.loadInterstitial("sm-1");
        AdInterstitialLoader.loadAdmob(activity, "", "i-1", "", "", "", "", "", "");
        pump();
        // Two loads are started, yet only one loaded event reaches the listener; the AdMob ad is
        // held in pendingInterstitial, tagged with its network.
        assertEquals(List.of("loaded"), events);
        assertEquals("ADMOB", AdManager.pendingInterstitial.network);

        // Both a Smaato and an AdMob ad are ready at this point, and the Smaato one is shown.
        AdManager.showInterstitial(activity);
        assertEquals("Smaato interstitial sm-1", shownText());
        ShadowDialog.getLatestDialog().dismiss();
        pump();
        assertEquals("closed", events.get(1));
        // Closing fires closed and clears smaatoInterstitial, so the next show falls through to
        // the pending AdMob ad.
        assertNull(AdManager.smaatoInterstitial);

        // Other networks show on the activity stored with the pending ad, not the one passed in.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.showInterstitial(other);
        assertEquals("Google interstitial i-1", shownText());
        // The dialog's context wraps the activity, so the base context is unwrapped before
        // comparing with the activity the ad was loaded with.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void smaatoRewardedShowsFirstAndItsEventsGoToTheInterstitialListener() {
        AdManager.loadRewarded("sm-r");
        pump();
        assertEquals(List.of("loaded"), events);
        AdManager.showRewarded();
        assertEquals("Smaato rewarded video sm-r", shownText());
        // No ad from another network is pending yet, so rewardShown stays down.
        assertFalse(AdPlacementLoader.rewardShown);
        pump();
        ShadowDialog.getLatestDialog().dismiss();
        pump();
        // The reward arrives on a later looper turn, after showing and before the close.
        assertEquals(List.of("loaded", "rewarded", "closed"), events);

        // rewardShown is set only when a pending rewarded ad of another network also exists.
        AdManager.pendingRewarded = new AdPlacementLoader.PendingRewarded(activity, "ADMOB", "r-1");
        AdManager.showRewarded();
        assertTrue(AdPlacementLoader.rewardShown);
    }

    @Test
    public void smallBannerIsAddedBeforeLoadingAndEveryFailureReplacesIt() {
        AdManager.loadSmallBanner(activity, layout, "sm-b");
        // The banner view is in the layout before the looper has run, so the slot is filled while
        // the load is in progress.
        assertEquals(1, layout.getChildCount());
        pump();
        assertEquals(List.of("bannerLoaded"), events);
        // Clicking the Smaato banner view itself is what produces bannerClicked.
        layout.getChildAt(0).performClick();
        assertEquals("bannerClicked", events.get(1));

        events.clear();
        layout.removeAllViews();
        AdManager.loadMediumBanner(activity, layout, "");
        // Three 100 ms steps give three failures for the blank space, so a retry runs at least
        // every 100 ms.
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("bannerFailed", "bannerFailed", "bannerFailed"), events);
        assertEquals(1, layout.getChildCount());
        // After three failures there is still exactly one child, a Smaato view, so each failure
        // replaces the view instead of adding one.
        assertTrue(layout.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void nativeViewIsAddedOnlyOnceRendered() {
        AdManager.loadSmallNative(activity, layout, "sm-n");
        // Unlike the banner, the native view is not added while loading.
        assertEquals(0, layout.getChildCount());
        pump();
        assertEquals(1, layout.getChildCount());
        // alienTitle and alienCta are views inside the rendered native layout that show the title
        // and take the click.
        TextView title = layout.getChildAt(0).findViewById(R.id.alienTitle);
        assertEquals("Smaato native sm-n", title.getText().toString());
        layout.getChildAt(0).findViewById(R.id.alienCta).performClick();
        // Only the first two events are checked, leaving room for later ones.
        assertEquals(List.of("nativeLoaded", "nativeClicked"), events.subList(0, 2));

        events.clear();
        AdManager.loadBigNative(activity, layout, "");
        pump();
        assertEquals(List.of("nativeFailed"), events);
        // The layout is not cleared here, so one child means the failed big native adds no view
        // and leaves the small native in place.
        assertEquals(1, layout.getChildCount());
    }
}
