/*
 * Exercises the four list screens under Robolectric, online from the served JSON and offline from
 * a bundled asset. Each list shows three items in a three-column grid. Search and the three filter
 * classes narrow a list by name. A tap opens a detail screen with one interstitial request, or a
 * link on the first list. Malformed JSON ends in an error toast with no adapter. The list and grid
 * helpers are also used by DetailScreensTest to reach a row to tap.
 */
package com.valtatro.frmncrftpe.ui;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static com.valtatro.frmncrftpe.ui.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.BehaviorFilter;
import app.ui.list.BehaviorListAdapter;
import app.ui.list.MapFilter;
import app.ui.list.MapListAdapter;
import app.ui.list.SkinFilter;
import app.ui.list.SkinListAdapter;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;
import com.valtatro.frmncrftpe.ui.old.DetailMapsActivity;
import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;
import com.valtatro.frmncrftpe.ui.old.ListAddonsActivity;
import com.valtatro.frmncrftpe.ui.old.ListMapActivity;
import com.valtatro.frmncrftpe.ui.old.ListSkinsActivity;

import java.util.List;

import mediation.AdInterstitialLoader;
import network.DownloadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * LISTS and FIRST run in parallel: FIRST[i] is the title expected in the first row of
     * LISTS[i], for online and offline data alike.
     */
    private static final Class<?>[] LISTS = {ListMoreActivity.class, ListMapActivity.class, ListSkinsActivity.class, ListAddonsActivity.class};
    private static final String[] FIRST = {"Block Builder", "Sky Island", "Steve Knight", "Dragon Mounts"};

    @SuppressWarnings("unchecked")
    static <T extends Activity> T list(Class<?> type) {
        // Items arrive asynchronously, so the looper is pumped until an adapter is set and every
        // item has a bound child. This only ends when all items are laid out at once, as with the
        // three-item lists here.
        T screen = (T) Robolectric.buildActivity((Class<T>) type).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        pumpUntil(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        return screen;
    }

    static RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void onlineListsFillAThreeColumnGridWithNamesAndImages() throws Exception {
        // Serving content with empty settings makes the lists load from the server.
        AppRunner.serve();
        AppRunner.config();
        for (int i = 0; i < LISTS.length; i++) {
            Activity screen = list(LISTS[i]);
            RecyclerView grid = grid(screen);
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(3, grid.getAdapter().getItemCount());
            // The loading dialog must already be dismissed once the items are shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(FIRST[i], ((TextView) grid.getChildAt(0).findViewById(R.id.username)).getText().toString());
            ImageView image = grid.getChildAt(0).findViewById(R.id.imageView);
            // Row images load asynchronously, so each first-row image is awaited.
            pumpUntil(() -> image.getDrawable() != null);
        }
    }

    @Test
    public void offlineListsComeFromTheAsset() throws Exception {
        AppRunner.config();
        // Offline, no dialog may have been shown, and the same three items come from the bundled
        // asset.
        AppRunner.offline();
        for (int i = 0; i < LISTS.length; i++) {
            Activity screen = list(LISTS[i]);
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(3, grid(screen).getAdapter().getItemCount());
            assertEquals(FIRST[i], ((TextView) grid(screen).getChildAt(0).findViewById(R.id.username)).getText().toString());
        }
    }

    @Test
    public void searchFiltersByNameAndBlankRestoresAll() throws Exception {
        AppRunner.config();
        AppRunner.offline();
        // The loop skips the first list, and queries[i - 1] belongs to LISTS[i]. Each query leaves
        // exactly one item, and a blank query of two spaces restores all three. "ICE" here and
        // "ice" in the filter test both match one item, so matching ignores case.
        String[] queries = {"Castle", "ICE", "Guns"};
        for (int i = 1; i < LISTS.length; i++) {
            Activity screen = list(LISTS[i]);
            EditText search = screen.findViewById(R.id.edt_search_text);
            search.setText(queries[i - 1]);
            pumpUntil(() -> grid(screen).getAdapter().getItemCount() == 1);
            search.setText("  ");
            pumpUntil(() -> grid(screen).getAdapter().getItemCount() == 3);
        }
    }

    /** Filtering runs on a worker thread; the list a screen shows is only replaced when it publishes. */
    @Test
    public void filtersReplaceTheShownListOnlyWhenTheyPublish() throws Exception {
        AppRunner.config();
        AppRunner.offline();
        // performFiltering only computes the results and leaves the static filteredMaps as the
        // same object. publishResults then replaces it with the single match for castle.
        MapFilter maps = new MapFilter(((ListMapActivity) list(ListMapActivity.class)).adapter);
        List<?> shown = MapListAdapter.filteredMaps;
        var results = maps.performFiltering("castle");
        assertSame(shown, MapListAdapter.filteredMaps);
        maps.publishResults("castle", results);
        assertEquals(1, MapListAdapter.filteredMaps.size());

        // The skin filter keeps the same split: its static list changes only on publish.
        SkinFilter skins = new SkinFilter(((ListSkinsActivity) list(ListSkinsActivity.class)).adapter);
        shown = SkinListAdapter.skins;
        results = skins.performFiltering("ice");
        assertSame(shown, SkinListAdapter.skins);
        skins.publishResults("ice", results);
        assertEquals(1, SkinListAdapter.skins.size());

        // The add-on filter behaves alike for guns, changing filteredBehaviors only when it
        // publishes.
        BehaviorFilter addons = new BehaviorFilter(((ListAddonsActivity) list(ListAddonsActivity.class)).adapter);
        shown = BehaviorListAdapter.filteredBehaviors;
        results = addons.performFiltering("guns");
        assertSame(shown, BehaviorListAdapter.filteredBehaviors);
        addons.publishResults("guns", results);
        assertEquals(1, BehaviorListAdapter.filteredBehaviors.size());
    }

    @Test
    public void tapOpensTheItemsDetailOrLink() throws Exception {
        // The settings select the ADMOB network with an interval of 3. showRequests is zeroed
        // before each tap so exactly one interstitial request per detail tap is counted.
        AppRunner.config("adNetwork", "ADMOB", "interstitialInterval", "3");
        AppRunner.offline();
        Class<?>[] details = {null, DetailMapsActivity.class, DetailSkinActivity.class, DetailBehaviorActivity.class};
        for (int i = 0; i < LISTS.length; i++) {
            Activity screen = list(LISTS[i]);
            AdInterstitialLoader.showRequests = 0;
            // The second row is tapped, so a started detail screen gets position 1, while the
            // first list starts a view intent to the item's link instead.
            click(grid(screen).getChildAt(1).findViewById(R.id.linearLayout));
            if (i == 0) {
                Intent link = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertTrue(link.getDataString().endsWith("com.example.pets"));
            } else {
                assertEquals(1, started(screen, details[i]).getIntExtra("position", -1));
                assertEquals(1, AdInterstitialLoader.showRequests);
            }
        }
    }

    @Test
    public void badJsonShowsItsToast() throws Exception {
        AppRunner.serve();
        AppRunner.config();
        // Pointing the static DownloadRequest.URL at an HTML page makes each list's JSON parsing
        // fail. The finally block restores it so later tests use the real address.
        String url = DownloadRequest.URL;
        DownloadRequest.URL = "http://127.0.0.1:8765/files/page.html";
        try {
            for (Class<?> type : LISTS) {
                Activity screen = Robolectric.buildActivity((Class<Activity>) type).setup().get();
                Dialog loading = ShadowDialog.getLatestDialog();
                // Once the loading dialog closes, the latest toast carries the JSONException text
                // and the grid has no adapter.
                pumpUntil(() -> !loading.isShowing());
                assertTrue(AppRunner.lastToast().startsWith("org.json.JSONException"));
                assertNull(grid(screen).getAdapter());
            }
        } finally {
            DownloadRequest.URL = url;
        }
    }
}
