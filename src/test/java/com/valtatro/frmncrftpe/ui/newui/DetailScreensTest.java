/*
 * Tests the skin, addon and map detail screens against files under FILES, whose bytes must match
 * stubs/content/files/<name> once downloaded. The coin balance lives in the "Settings" preferences
 * under key "id". Enough coins lets the action proceed, and map actions charge for it; too few
 * leads to RewardActivityNew. Install takes a different path when SDK_INT is forced to 29 than
 * under the runner's own SDK. @Before fills the AppState statics that each screen takes its item
 * from. @After restores SDK_INT, because api29 writes a static that the whole JVM sees.
 */
package com.valtatro.frmncrftpe.ui.newui;

import static com.valtatro.frmncrftpe.ui.newui.Screens.button;
import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.newui.Screens.dialog;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.AppRunner;

import config.AppConfig;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private static final String FILES = "http://127.0.0.1:8765/files/";
    /**
     * Captured per test instance, before any test changes it, so restoreSdk can put back the
     * runner's own value.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void choose() throws Exception {
        AppRunner.serve();
        AppState.skinName = "Steve Knight";
        AppState.skinUrl = FILES + "skin.png";
        AppState.title = "Sky Island";
        AppState.mapUrl = FILES + "map.zip";
        AppState.webUrl = FILES + "page.html";
        AppState.appTitle = "Dragon Mounts";
        AppState.downloadUrl = FILES + "map.zip";
        AppState.behaviorPackUrl = FILES + "pack.mcpack";
        AppState.webViewUrl = FILES + "page.html";
        // "1" is the coinsEnabled value under which the coin checks these tests expect apply.
        AppConfig.coinsEnabled = "1";
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static void api29() {
        // ReflectionHelpers writes the final static SDK_INT; screens opened after this call take
        // the pre-30 install path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
    }

    /** Saves the balance as a fresh start finds it: the screens read it themselves. */
    private static void coins(int coins) {
        // Zeroing the static makes the screen's balance come from preferences rather than a
        // leftover value; commit() writes synchronously, so the activity sees it on start.
        AppConfig.coins = 0;
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putInt("id", coins).commit();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String title() {
        return ((TextView) dialog().findViewById(R.id.dialogTitle)).getText().toString();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives the class name for an explicit intent, or the data URI for an implicit one such as
        // the Play Store link; gives null when nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getDataString()
                : next.getComponent().getClassName();
    }

    /** Waits for the file and checks it holds the served file's bytes. */
    private static void saved(File file, String served) throws Exception {
        // The download runs in the background: first wait for the file, then for it to reach the
        // served size, and only then compare bytes.
        pumpUntil(file::exists);
        pumpUntil(() -> file.length() == new File("stubs/content/files/" + served).length());
        assertArrayEquals(Files.readAllBytes(new File("stubs/content/files/" + served).toPath()),
                Files.readAllBytes(file.toPath()));
    }

    /** With too few coins the custom dialog's one button leads to the reward screen. */
    private static void asksForCoins(Activity activity, int button) {
        tap(activity, button);
        assertEquals("No coins", title());
        // The "No coins" dialog has only a positive button; the test checks that it dismisses,
        // starts the reward screen and finishes the detail screen.
        assertNull(button(R.id.dialogNegative));
        click(button(R.id.dialogPositive));
        assertFalse(dialog().isShowing());
        assertEquals(RewardActivityNew.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    /** On API 30+ Install only tells why it cannot; Close dismisses. */
    private static void failedInstall(Activity activity) {
        tap(activity, R.id.tb_install);
        assertEquals("Failed Install", title());
        // The skin screen sets Close as its positive text, the others as the negative one.
        click(button(R.id.dialogPositive) != null ? button(R.id.dialogPositive) : button(R.id.dialogNegative));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void skinViewerDownloadInstallAndCoins() throws Exception {
        // 100 coins is enough for a skin download, while coins(99) below leads to "No coins", so
        // the check passes at exactly 100.
        coins(100);
        DetailSkinActivityNew skin = open(DetailSkinActivityNew.class);
        assertEquals("Steve Knight", ((TextView) skin.findViewById(R.id.txt_judul)).getText().toString());
        WebView viewer = skin.findViewById(R.id.imgSkin);
        // The viewer gets HTML through loadData in URL-encoded form, so it is decoded before the
        // skin address is searched for.
        assertTrue(URLDecoder.decode(shadowOf(viewer).getLastLoadData().data, "UTF-8").contains(FILES + "skin.png"));
        tap(skin, R.id.tb_download);
        saved(new File(skin.appDir, "Steve Knight.png"), "skin.png");
        // The toast is checked only after the progress dialog has gone.
        pumpUntil(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        assertEquals("Download Success!!", ShadowToast.getTextOfLatestToast());
        failedInstall(skin);

        api29();
        DetailSkinActivityNew old = open(DetailSkinActivityNew.class);
        // Under SDK 29, mojangDir is games/com.mojang/minecraftpe in external storage, and install
        // copies the skin there as custom.png.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe"), old.mojangDir);
        tap(old, R.id.tb_install);
        saved(new File(old.mojangDir, "custom.png"), "skin.png");

        coins(99);
        asksForCoins(open(DetailSkinActivityNew.class), R.id.tb_download);

        // A quote in the address stays inside the style rule's url('...').
        AppState.skinUrl = FILES + "it's.png";
        viewer = open(DetailSkinActivityNew.class).findViewById(R.id.imgSkin);
        // The apostrophe is written as the CSS escape \27 followed by a space; in Java source that
        // reads "it\\27 s.png".
        assertTrue(URLDecoder.decode(shadowOf(viewer).getLastLoadData().data, "UTF-8").contains("url('" + FILES + "it\\27 s.png')"));
    }

    @Test
    public void addonDownloadInstallAndCoins() throws Exception {
        coins(150);
        DetailAddonsActivityNew addon = open(DetailAddonsActivityNew.class);
        assertEquals(FILES + "page.html", shadowOf((WebView) addon.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(addon, R.id.tb_download);
        // The download is named after appTitle with .zip and holds the bytes of downloadUrl
        // (map.zip).
        saved(new File(addon.appDir, "Dragon Mounts.zip"), "map.zip");
        failedInstall(addon);

        api29();
        DetailAddonsActivityNew old = open(DetailAddonsActivityNew.class);
        tap(old, R.id.tb_install);
        saved(new File(Environment.getExternalStorageDirectory(), "games/com.mojang/behavior_packs/Dragon Mounts.mcpack"),
                "pack.mcpack");
        // The older path saves the behavior pack under games/com.mojang/behavior_packs and the
        // downloadUrl file in resourcePacksDir, with names as asserted.
        saved(new File(old.resourcePacksDir, "Dragon Mounts..mcpack"), "map.zip");
        // At 150 coins the install goes ahead and leaves the balance unchanged; at 149 it asks for
        // coins instead.
        assertEquals(150, AppConfig.coins);

        coins(149);
        asksForCoins(open(DetailAddonsActivityNew.class), R.id.tb_install);
    }

    @Test
    public void mapDownloadsAgainChargesAndAsksForCoins() throws Exception {
        coins(400);
        DetailMapsActivityNew map = open(DetailMapsActivityNew.class);
        assertEquals(FILES + "page.html", shadowOf(map.webView).getLastLoadedUrl());
        failedInstall(map);
        File zip = new File(map.mapsDir, "Sky Island.zip");
        // Each download charges 200: 400 becomes 200, then 0. The static and the saved preference
        // must agree after each step.
        for (int left : new int[] {200, 0}) {
            tap(map, R.id.tb_download);
            // Map download success comes as a custom dialog.DialogBuilder, not a toast, so the
            // test waits for that dialog to show.
            pumpUntil(() -> dialog() instanceof dialog.DialogBuilder && dialog().isShowing());
            assertEquals("Download Success!!", title());
            saved(zip, "map.zip");
            assertEquals(left, AppConfig.coins);
            assertEquals(left, map.getSharedPreferences("Settings", 0).getInt("id", -1));
            click(button(R.id.dialogNegative));
            assertFalse(dialog().isShowing());
            // Deleting the zip makes the next saved() wait for a fresh copy instead of passing on
            // the old file.
            zip.delete();
        }
        asksForCoins(map, R.id.tb_download);
    }

    @Test
    public void mapInstallUnpacksTheWorldThenOpensTheGameOrCloses() throws Exception {
        coins(400);
        api29();
        DetailMapsActivityNew map = open(DetailMapsActivityNew.class);
        // A download that is no archive tells the install failed and costs nothing.
        map.mapUrl = FILES + "page.html";
        tap(map, R.id.tb_install);
        pumpUntil(() -> "Failed Install".equals(ShadowToast.getTextOfLatestToast()));
        // No success dialog appears and no coins are charged when the download cannot be unpacked.
        assertFalse(dialog() instanceof dialog.DialogBuilder);
        assertEquals(400, AppConfig.coins);

        map.mapUrl = FILES + "map.zip";
        tap(map, R.id.tb_install);
        pumpUntil(() -> dialog() instanceof dialog.DialogBuilder && dialog().isShowing());
        assertEquals("Install Success!!", title());
        File world = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/Sky Island/world");
        // The archive unpacks to minecraftWorlds/<title>/world; both level files must be
        // non-empty.
        pumpUntil(() -> new File(world, "levelname.txt").length() > 0 && new File(world, "level.dat").length() > 0);
        pumpUntil(() -> !map.progressDialog.isShowing());
        // A successful install charges 200: 400 becomes 200.
        assertEquals(200, AppConfig.coins);

        click(button(R.id.dialogPositive));
        // The positive button starts an implicit intent for the game's store page, and the screen
        // stays open.
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", started(map));
        assertFalse(map.isFinishing());

        tap(map, R.id.tb_install);
        pumpUntil(() -> dialog() instanceof dialog.DialogBuilder && dialog().isShowing());
        // A second install shows the same dialog, whose negative button finishes the screen.
        click(button(R.id.dialogNegative));
        assertTrue(map.isFinishing());
    }
}
