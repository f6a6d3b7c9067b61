/*
 * Robolectric tests that run AdLoader2's banner loaders and FallbackAdLoader's native loaders into
 * one RelativeLayout, steering success or failure through the SDK classes' static failLoads flags.
 * Each test calls a loader, advances the main looper, then checks through landed that exactly one
 * child of the expected type is present and compares the texts it shows. setUp rebuilds the
 * activity and layout, clears every failLoads flag and runs AdNetworkLoader's IronSource and
 * AppLovin calls, because those flags are static and a test that sets one would otherwise leak it
 * into the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.repository.AdRepository;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adunits.BannerAdView;
import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {
    private Activity activity;
    private RelativeLayout layout;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RelativeLayout(activity);
        // All six flags are static, so they are reset here rather than after a test that sets
        // them.
        MobileAds.failLoads = IronSource.failLoads = AppLovinSdk.failLoads = false;
        AudienceNetworkAds.failLoads = StartAppSDK.failLoads = AdRepository.failLoads = false;
        AdNetworkLoader.loadIron(activity, "STARTAPP", "iron-key", "startapp-key");
        AdNetworkLoader.loadApplovinM(activity, "APPLOVIN-D", "");
    }

    /**
     * Moves the main looper's clock forward one second and runs every task posted within it, which
     * is how asynchronous loads finish; the other ad tests import this helper.
     */
    static void pump() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown inside a view. */
    static String text(View view) {
        // A TextView contributes its text plus ";", so a tree holding TextViews "A", "" and "B"
        // yields "A;;B;", depth first in child order.
        if (view instanceof TextView) return ((TextView) view).getText() + ";";
        StringBuilder text = new StringBuilder();
        // The instanceof check sits in the loop condition, so a View that is neither a TextView
        // nor a ViewGroup yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Asserts that the layout holds one ad view, of this type, and returns its text. */
    private String landed(Class<? extends View> type) {
        // Pumps first so asynchronous loads and fallbacks have finished before the layout is
        // inspected.
        pump();
        assertEquals(1, layout.getChildCount());
        // The actual class name becomes the failure message, showing which network's view landed
        // instead.
        assertTrue(layout.getChildAt(0).getClass().getName(), type.isInstance(layout.getChildAt(0)));
        return text(layout.getChildAt(0));
    }

    @Test
    public void admobTriesItsIdsInOrderSkippingBlanks() {
        // The argument order matches the failing-primary test below: backup network, primary id,
        // backup id, then further ids. The primary " " counts as blank and "" is passed over, and
        // b-2 sits in the backup id's slot, so x-2 is the first Google id used.
        AdLoader2.loadAdmob(activity, layout, "", " ", "b-2", "", "x-2", "x-3", "", "");
        assertEquals("Google banner x-2;", landed(AdView.class));
    }

    @Test
    public void ironBannerLands() {
        AdLoader2.loadIron(activity, layout, "", "placement-1", "");
        assertEquals("IronSource banner placement-1;", landed(IronSourceBannerLayout.class));
    }

    @Test
    public void appLovinBannersLand() {
        AdLoader2.loadApplovinM(activity, layout, "", "max-1", "");
        assertEquals("MAX banner max-1;", landed(MaxAdView.class));
        // Cleared because landed requires exactly one child.
        layout.removeAllViews();
        AdLoader2.loadApplovinD(activity, layout, "", "zone-1", "");
        assertEquals("AppLovin banner zone-1;", landed(AppLovinAdView.class));
    }

    @Test
    public void facebookBannerLands() {
        AdLoader2.loadFacebook(activity, layout, "", "fb-1", "");
        assertEquals("Audience Network banner fb-1;", landed(com.facebook.ads.AdView.class));
    }

    @Test
    public void startAppBannerLands() {
        // StartApp takes no ad id here, so the shown text carries none.
        AdLoader2.loadStartApp(activity, layout, "", "");
        assertEquals("StartApp banner;", landed(Banner.class));
    }

    @Test
    public void smaatoBannerLandsInTheAdSpaceOfTheSettings() {
        // The Smaato ad space comes from the static AppConfig.bannerId, not from the argument, so
        // backup-1 does not appear in the text.
        AppConfig.bannerId = "space-1";
        AdLoader2.loadAlienM(activity, layout, "", "backup-1");
        assertEquals("Smaato banner space-1;", landed(BannerView.class));
    }

    @Test
    public void inHouseBannerLands() {
        AdLoader2.loadAlienV(activity, layout, "", "unit-1", "");
        assertEquals("Ad unit-1;", landed(BannerAdView.class));
    }

    @Test
    public void failingPrimaryLoadsTheBackupNetworksBannerWithTheBackupId() {
        MobileAds.failLoads = true;
        // With Google loads failing, the backup network APPLOVIN-M-NB yields a MAX banner, and it
        // uses the third argument, max-2, as its id.
        AdLoader2.loadAdmob(activity, layout, "APPLOVIN-M-NB", "a-1", "max-2", "x-1", "", "", "", "");
        assertEquals("MAX banner max-2;", landed(MaxAdView.class));

        // The in-house banner is in the layout while it loads and leaves it when it fails.
        layout.removeAllViews();
        AdLoader2.loadAlienV(activity, layout, "FACEBOOK", "", "fb-2");
        // landed's count of one means the failed in-house view has already been removed when the
        // backup banner is added.
        assertEquals("Audience Network banner fb-2;", landed(com.facebook.ads.AdView.class));

        // One hop: a failing backup has no backup of its own.
        layout.removeAllViews();
        AudienceNetworkAds.failLoads = true;
        AdLoader2.loadGoogleAds(activity, layout, "FACEBOOK", "g-1", "fb-2");
        pump();
        // Zero children means neither the failed Google banner nor the failed backup banner stays
        // in the layout.
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void failingSmaatoBannerStartsTheBackupOnceWhileAdManagerRetries() {
        AdRepository.failLoads = true;
        AppConfig.bannerId = "space-1";
        // The primary id is blank, so the Smaato banner takes its space from AppConfig.bannerId
        // and the STARTAPP backup id is empty.
        AdLoader2.loadAlienM(activity, layout, "STARTAPP", "");
        pump();
        int banners = 0;
        int smaato = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Banner) banners++;
            if (layout.getChildAt(i) instanceof BannerView) smaato++;
        }
        // After a second of failed Smaato loads the layout holds exactly one StartApp banner and
        // one Smaato view, so repeated failures neither add a second backup nor remove the Smaato
        // view.
        assertEquals(1, banners);
        assertEquals(1, smaato);
    }

    @Test
    public void nativeAdsLandOrFallBackToTheBackup() {
        FallbackAdLoader.loadAdmob(activity, layout, "", "n-1", "", "", "", "", "", "");
        // Three TextViews are read: the headline with the id, an empty one giving ";;", and the
        // "Open" button.
        assertEquals("Google native n-1;;Open;", landed(NativeAdView.class));
        layout.removeAllViews();
        FallbackAdLoader.loadFacebook(activity, layout, "", "fb-n", "");
        // landed accepts any View here, so only the text is checked for these natives.
        assertEquals("Audience Network native fb-n;", landed(View.class));
        layout.removeAllViews();
        FallbackAdLoader.loadStartApp(activity, layout, "", "");
        assertEquals("StartApp native;Sponsored;;", landed(View.class));

        // A failing MAX native falls back to the backup; IRON has no native, so its banner is used.
        layout.removeAllViews();
        AppLovinSdk.failLoads = true;
        FallbackAdLoader.loadApplovinM(activity, layout, "IRON", "max-n", "iron-n");
        // The IronSource banner carries the backup id iron-n, which is passed as the fourth
        // argument.
        assertEquals("IronSource banner iron-n;", landed(IronSourceBannerLayout.class));
        layout.removeAllViews();
        // Reset before the next load because the flag is static and would fail the MAX native as
        // well.
        AppLovinSdk.failLoads = false;
        FallbackAdLoader.loadApplovinM(activity, layout, "", "max-n", "");
        assertEquals("MAX native max-n;", landed(MaxNativeAdView.class));
    }
}
