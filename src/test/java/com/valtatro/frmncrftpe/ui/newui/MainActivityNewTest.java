/*
 * Tests MainActivityNew, which keeps one ContentListFragment in R.id.frameFragment and swaps it
 * when the skins, addons or maps card is clicked. Only the chosen card is painted with
 * R.color.cardview. OPENCOIN opens the reward screen, and Back starts HomeActivity and finishes. A
 * row tap stores its item in AppState and starts the detail screen with a "position" extra. An
 * online list still arrives after a quick card switch. With the server's ad settings, the banner,
 * interstitial and rewarded ads load, and the third row tap shows a dialog.
 */
package com.valtatro.frmncrftpe.ui.newui;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.newui.Screens.count;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import ads.AdManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;
import com.valtatro.frmncrftpe.ui.HomeActivity;

import fragments.AddonsFragment;
import fragments.ContentListFragment;
import fragments.MapsFragment;
import fragments.SkinsFragment;

import mediation.AdInterstitialLoader;

import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    private static Fragment shown(MainActivityNew activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameFragment);
    }

    private static void assertHighlighted(MainActivityNew activity, CardView selected) {
        int highlight = activity.getResources().getColor(R.color.cardview);
        for (CardView card : new CardView[] {activity.skinsCard, activity.addonsCard, activity.mapsCard}) {
            // The highlight must be on the selected card only: a match on any other card, or none
            // on the selected one, fails the test.
            boolean on = card.getCardBackgroundColor().getDefaultColor() == highlight;
            assertEquals(card == selected, on);
        }
    }

    @Test
    public void cardsSwapFragmentsAndButtonsLeadOn() {
        AppRunner.offline();
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        assertTrue(shown(activity) instanceof SkinsFragment);
        // The skins fragment is shown first, with the three offline rows.
        assertEquals(3, count(((ContentListFragment) shown(activity)).recyclerView));

        click(activity.addonsCard);
        assertTrue(shown(activity) instanceof AddonsFragment);
        assertEquals(3, count(((ContentListFragment) shown(activity)).recyclerView));
        assertHighlighted(activity, activity.addonsCard);
        click(activity.mapsCard);
        assertTrue(shown(activity) instanceof MapsFragment);
        assertHighlighted(activity, activity.mapsCard);
        click(activity.skinsCard);
        assertTrue(shown(activity) instanceof SkinsFragment);
        assertHighlighted(activity, activity.skinsCard);

        // The click handler is called directly with a null view.
        activity.OPENCOIN(null);
        assertEquals(RewardActivityNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        // Back does more than finish: it starts HomeActivity explicitly.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineListsArriveFromTheServerEvenAfterASwitch() throws Exception {
        AppRunner.serve();
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // The skins request is still on its way when the user picks another card.
        click(activity.mapsCard);
        pumpUntil(() -> count(((ContentListFragment) shown(activity)).recyclerView) == 3);
        assertTrue(shown(activity) instanceof MapsFragment);
        // No toast means no error was reported while the skins request was replaced by the maps
        // list.
        assertNull(ShadowToast.getLatestToast());
    }

    private static String tapAndOpen(MainActivityNew activity, CardView card, int row) {
        click(card);
        Screens.tapRow(((ContentListFragment) shown(activity)).recyclerView, row);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The tapped row index is passed on as the "position" extra; -1 would mean the extra is
        // missing.
        assertEquals(row, detail.getIntExtra("position", -1));
        return detail.getComponent().getClassName();
    }

    @Test
    public void aRowStoresItsItemAndOpensItsDetail() {
        AppRunner.offline();
        MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        // Offline data: skins row 2 is Ice Queen, addons row 1 is Furniture Pack, maps row 0 is
        // Sky Island, with the URLs asserted below.
        assertEquals(DetailSkinActivityNew.class.getName(), tapAndOpen(activity, activity.skinsCard, 2));
        assertEquals("Ice Queen", AppState.skinName);
        assertEquals("http://127.0.0.1:8765/files/skin.png", AppState.skinUrl);

        assertEquals(DetailAddonsActivityNew.class.getName(), tapAndOpen(activity, activity.addonsCard, 1));
        assertEquals("Furniture Pack", AppState.appTitle);
        assertEquals("http://127.0.0.1:8765/files/map.zip", AppState.downloadUrl);
        assertEquals("http://127.0.0.1:8765/files/pack.mcpack", AppState.behaviorPackUrl);
        assertEquals("http://127.0.0.1:8765/files/page.html", AppState.webViewUrl);

        assertEquals(DetailMapsActivityNew.class.getName(), tapAndOpen(activity, activity.mapsCard, 0));
        assertEquals("Sky Island", AppState.title);
        assertEquals("http://127.0.0.1:8765/files/map.zip", AppState.mapUrl);
        assertEquals("http://127.0.0.1:8765/files/page.html", AppState.webUrl);
    }

    @Test
    public void itsAdsLoadAndEveryThirdRowTapShowsTheInterstitial() throws Exception {
        AppRunner.offline();
        // The finally block runs AppRunner.config() even when an assertion fails, so the settings
        // from serverConfig() stay within this test.
        AppRunner.serverConfig();
        try {
            // The pending ads are statics; clearing them makes the poll pass only on ads loaded by
            // this screen.
            AdManager.pendingInterstitial = null;
            AdManager.pendingRewarded = null;
            MainActivityNew activity = Robolectric.buildActivity(MainActivityNew.class).setup().get();
            RelativeLayout banner = activity.findViewById(R.id.layAds);
            pumpUntil(() -> banner.getChildCount() > 0
                    && AdManager.pendingInterstitial != null && AdManager.pendingRewarded != null);

            // The show counter is static too, so it is zeroed to count from this test's first tap.
            AdInterstitialLoader.showRequests = 0;
            RecyclerView skins = ((ContentListFragment) shown(activity)).recyclerView;
            int dialogs = ShadowDialog.getShownDialogs().size();
            Screens.tapRow(skins, 0);
            Screens.tapRow(skins, 1);
            // Taps one and two add no dialog; the third adds exactly one, in line with every third
            // tap.
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            Screens.tapRow(skins, 2);
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppRunner.config();
        }
    }
}
