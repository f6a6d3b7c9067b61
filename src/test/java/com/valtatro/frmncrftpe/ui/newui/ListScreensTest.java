/*
 * Tests the three list screens. Offline, each shows three rows. Both the EditText search box and
 * the toolbar SearchView narrow the rows. A row tap records the item in AppState and starts the
 * matching detail screen, and Up finishes the list. It also calls the Filter subclasses'
 * performFiltering and publishResults directly, showing that the static lists the adapters show
 * change only on publish. Online, the lists load while a progress dialog shows; a failed response
 * toasts and leaves the list without an adapter. The @After restores the static
 * DownloadRequest.URL that the last test repoints.
 */
package com.valtatro.frmncrftpe.ui.newui;

import static com.valtatro.frmncrftpe.ui.newui.Screens.count;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.skins.AddonsFilter;
import app.skins.AddonsListAdapter;
import app.skins.LegacySkinAdapter;
import app.skins.MapsListFilter;
import app.skins.MapsListAdapter;
import app.skins.SkinAdapter;
import app.skins.SkinAdapterFilter;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;

import java.util.ArrayList;
import java.util.List;

import network.DownloadRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Read at class load, before any test can change the static.
     */
    private static final String URL = DownloadRequest.URL;

    @After
    public void restoreAddress() {
        DownloadRequest.URL = URL;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_search_text)).setText(text);
    }

    private static SearchView searchView(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar SearchView is the action view of the R.id.search menu item.
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    private static String opened(Activity activity) {
        // Expects an explicit intent to have been started, so callers use it only after a row tap.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void skinsOfflineFilterAndOpen() throws Exception {
        AppRunner.offline();
        ListSkinsctivityNew activity = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("List Skins", toolbar.getTitle().toString());
        assertEquals(3, count(list(activity)));

        // "ICE" matches a single row regardless of case; filtering publishes asynchronously, hence
        // the polling.
        search(activity, "ICE");
        pumpUntil(() -> count(list(activity)) == 1);
        // A whitespace-only query brings back all three rows.
        search(activity, "  ");
        pumpUntil(() -> count(list(activity)) == 3);
        // The toolbar SearchView drives the same filtering as the text box; false means the query
        // is not submitted.
        searchView(activity).setQuery("forest", false);
        pumpUntil(() -> count(list(activity)) == 1);
        Screens.tapRow(list(activity), 0);
        assertEquals(DetailSkinActivityNew.class.getName(), opened(activity));
        assertEquals("Forest Ranger", AppState.skinName);

        Screens.navigateUp(toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addonsAndMapsOfflineFilterAndOpen() throws Exception {
        AppRunner.offline();
        ListAddonsActivityNew addons = Robolectric.buildActivity(ListAddonsActivityNew.class).setup().get();
        assertEquals("List Addons", ((Toolbar) addons.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(3, count(list(addons)));
        searchView(addons).setQuery("Guns", false);
        pumpUntil(() -> count(list(addons)) == 1);
        // "drag" after "Guns" still yields exactly one row, Dragon Mounts, so a new query replaces
        // the previous one rather than narrowing it.
        search(addons, "drag");
        pumpUntil(() -> count(list(addons)) == 1 && AddonsListAdapter.filteredAddons.get(0).title.equals("Dragon Mounts"));
        Screens.tapRow(list(addons), 0);
        assertEquals(DetailAddonsActivityNew.class.getName(), opened(addons));
        assertEquals("Dragon Mounts", AppState.appTitle);

        ListMapActivityNew maps = Robolectric.buildActivity(ListMapActivityNew.class).setup().get();
        assertEquals("List Maps", ((Toolbar) maps.findViewById(R.id.toolbar)).getTitle().toString());
        search(maps, "castle");
        pumpUntil(() -> count(list(maps)) == 1);
        Screens.tapRow(list(maps), 0);
        assertEquals(DetailMapsActivityNew.class.getName(), opened(maps));
        assertEquals("Castle Siege", AppState.title);
    }

    /** Filtering runs on a worker thread; the list a screen shows is only replaced when it publishes. */
    @Test
    public void filtersReplaceTheShownListOnlyWhenTheyPublish() throws Exception {
        AppRunner.offline();
        // The filter wraps a live screen's adapter, so the static lists already hold the offline
        // data.
        AddonsFilter addons = new AddonsFilter(Robolectric.buildActivity(ListAddonsActivityNew.class).setup().get().adapter);
        List<?> shown = AddonsListAdapter.filteredAddons;
        // performFiltering only computes results; assertSame proves the shown list is still the
        // same object until publishResults swaps in the one-row list.
        var results = addons.performFiltering("guns");
        assertSame(shown, AddonsListAdapter.filteredAddons);
        addons.publishResults("guns", results);
        assertEquals(1, AddonsListAdapter.filteredAddons.size());

        ListSkinsctivityNew screen = Robolectric.buildActivity(ListSkinsctivityNew.class).setup().get();
        SkinAdapterFilter skins = new SkinAdapterFilter(screen.skinAdapter);
        shown = SkinAdapter.skins;
        results = skins.performFiltering("ice");
        assertSame(shown, SkinAdapter.skins);
        skins.publishResults("ice", results);
        assertEquals(1, SkinAdapter.skins.size());

        MapsListFilter maps = new MapsListFilter(Robolectric.buildActivity(ListMapActivityNew.class).setup().get().adapter);
        shown = MapsListAdapter.filteredMaps;
        results = maps.performFiltering("castle");
        assertSame(shown, MapsListAdapter.filteredMaps);
        maps.publishResults("castle", results);
        assertEquals(1, MapsListAdapter.filteredMaps.size());

        // A second skins list adapter leaves the first one's rows as they are.
        LegacySkinAdapter first = new LegacySkinAdapter(screen, SkinAdapter.allSkins);
        new LegacySkinAdapter(screen, new ArrayList<>(SkinAdapter.allSkins.subList(0, 1)));
        assertEquals(3, first.getItemCount());
    }

    @Test
    public void onlineListsComeFromTheServer() throws Exception {
        AppRunner.serve();
        int shown = 0;
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                ListSkinsctivityNew.class, ListAddonsActivityNew.class, ListMapActivityNew.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Online, a progress dialog is up until the listener fills the list and dismisses it.
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            // The list is filled with three rows, and the progress dialog is dismissed by then.
            pumpUntil(() -> count(list(activity)) == 3);
            assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aFailedResponseIsToldAndShowsNoList() throws Exception {
        AppRunner.serve();
        // The server has no file at this path; the failure is toasted and no adapter is set.
        DownloadRequest.URL = "http://127.0.0.1:8765/missing.json";
        ListMapActivityNew maps = Robolectric.buildActivity(ListMapActivityNew.class).setup().get();
        pumpUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(list(maps).getAdapter());
    }
}
