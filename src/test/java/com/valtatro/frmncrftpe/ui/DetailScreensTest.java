/*
 * Drives the map, skin and add-on detail screens under Robolectric. Each test opens a list, taps
 * its first row and opens the detail screen that the tap started. At the default SDK level it
 * checks the title, a download that must match the served file byte for byte, the no-coins gate
 * and a failed install. It then sets SDK_INT to 29 and builds a fresh detail screen, where
 * installing succeeds. SDK_INT is a static field changed by reflection, so each test puts it back
 * afterwards.
 */
package com.valtatro.frmncrftpe.ui;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.AppRunner.open;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static com.valtatro.frmncrftpe.ui.AppRunner.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;
import com.valtatro.frmncrftpe.ui.old.DetailMapsActivity;
import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;
import com.valtatro.frmncrftpe.ui.old.ListAddonsActivity;
import com.valtatro.frmncrftpe.ui.old.ListMapActivity;
import com.valtatro.frmncrftpe.ui.old.ListSkinsActivity;

import config.AppConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Folder of the served files; assertSaved compares each saved download with the file of the
     * same name here.
     */
    private static final File FILES = new File("stubs/content/files");
    /**
     * SDK_INT as each test instance starts, kept so restoreSdk can undo onApi.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    /**
     * Runs before every test so downloads and list content have a server to reach. A second start
     * in the same JVM is absorbed by AppRunner.serve.
     */
    @Before
    public void serve() throws Exception {
        AppRunner.serve();
    }

    @After
    public void restoreSdk() {
        // Without this reset, an SDK_INT of 29 set by one test would stay in the static field for
        // later tests in the same sandbox.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** Opens the list, taps its first row and opens the detail screen the tap starts. */
    private static <T extends Activity> T detail(Class<?> list, Class<T> type) throws Exception {
        // The first row's linearLayout takes the tap. started asserts that the launched screen has
        // the given type, and open builds it from that same intent, so extras such as the row
        // position carry over.
        Activity screen = ListScreensTest.list(list);
        click(ListScreensTest.grid(screen).getChildAt(0).findViewById(R.id.linearLayout));
        return open(started(screen, type));
    }

    private static void onApi(int level) {
        // Makes screens built after this call see the given API level by overwriting the static
        // SDK_INT. This is why each test builds a new detail screen after calling it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /**
     * Downloads and installs finish asynchronously and report with toasts, so the wait counts from
     * the number shown before the tap. For example, with 3 toasts already shown and toasts set to
     * 1, the looper is pumped until at least 4 exist.
     */
    private static void tapAndWait(Activity screen, int button, int toasts) {
        int before = ShadowToast.shownToastCount();
        click(screen.findViewById(button));
        pumpUntil(() -> ShadowToast.shownToastCount() >= before + toasts);
    }

    private static void assertSaved(String served, File target) throws Exception {
        // The target path is the failure message, so a mismatch names the saved file that differs.
        assertArrayEquals(target.getPath(), Files.readAllBytes(new File(FILES, served).toPath()), Files.readAllBytes(target.toPath()));
    }

    private static String dialogTitle() {
        // Casts the latest dialog to an androidx AlertDialog to read its AppCompat title view; any
        // other dialog type fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * With zero coins, the download button shows a No coins dialog. With 500 coins, the install
     * button at the default SDK level shows Failed Install. The tests reach a working install only
     * after onApi(29).
     */
    private static void assertGateAndFailedInstall(Activity screen) throws Exception {
        AppConfig.coins = 0;
        click(screen.findViewById(R.id.tb_download));
        assertEquals("No coins", dialogTitle());
        AppConfig.coins = 500;
        click(screen.findViewById(R.id.tb_install));
        assertEquals("Failed Install", dialogTitle());
    }

    @Test
    public void mapShowsPageDownloadsAndOnOldAndroidInstallsTheWorldForCoins() throws Exception {
        // Turns coins on through the settings parser, and 500 coins cover the gate check and one
        // paid install.
        AppRunner.config("coinsEnabled", "1");
        AppConfig.coins = 500;
        DetailMapsActivity map = detail(ListMapActivity.class, DetailMapsActivity.class);
        assertEquals("Sky Island", ((TextView) map.findViewById(R.id.txt_judul)).getText().toString());
        // The detail page loads into the screen's WebView from the served page file.
        assertEquals("http://127.0.0.1:8765/files/page.html", shadowOf(map.webView).getLastLoadedUrl());
        tapAndWait(map, R.id.tb_download, 1);
        assertSaved("map.zip", new File(map.appDir, "Sky Island.zip"));
        assertGateAndFailedInstall(map);

        // The level is lowered before the screen is rebuilt, so the new screen is created under
        // API 29.
        onApi(29);
        map = detail(ListMapActivity.class, DetailMapsActivity.class);
        // A download that is no archive tells the install failed and costs nothing.
        map.mapUrl = "http://127.0.0.1:8765/files/page.html";
        tapAndWait(map, R.id.tb_install, 1);
        assertEquals("Failed Install", ShadowToast.getTextOfLatestToast());
        assertEquals(500, AppConfig.coins);
        // Pointing mapUrl back at the real archive makes the same tap succeed.
        map.mapUrl = "http://127.0.0.1:8765/files/map.zip";
        tapAndWait(map, R.id.tb_install, 1);
        assertEquals("Install Success!!", dialogTitle());
        File world = new File(map.worldPath);
        // The test waits for a non-empty levelname.txt before comparing level.dat, so the check
        // does not race the unpacking.
        pumpUntil(() -> new File(world, "world/levelname.txt").length() > 0);
        java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(FILES, "map.zip"));
        assertArrayEquals(zip.getInputStream(zip.getEntry("world/level.dat")).readAllBytes(),
                Files.readAllBytes(new File(world, "world/level.dat").toPath()));
        // A successful install costs 200 coins: 500 becomes 300 in AppConfig, and the same value
        // is stored under "id" in the Settings preferences.
        assertEquals(300, AppConfig.coins);
        assertEquals(300, map.getSharedPreferences("Settings", 0).getInt("id", -1));
        // Confirming the success dialog starts an intent whose data ends with the game's package
        // id.
        AppRunner.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent game = shadowOf(map).getNextStartedActivity();
        assertTrue(game.getDataString().endsWith("id=com.mojang.minecraftpe"));
    }

    @Test
    public void skinDownloadsAndOnOldAndroidInstallsAsCustomSkin() throws Exception {
        AppRunner.config("coinsEnabled", "1");
        AppConfig.coins = 500;
        DetailSkinActivity skin = detail(ListSkinsActivity.class, DetailSkinActivity.class);
        assertEquals("Steve Knight", ((TextView) skin.findViewById(R.id.txt_judul)).getText().toString());
        tapAndWait(skin, R.id.tb_download, 1);
        // The download is saved in downloadDir, named after the skin title with a png extension.
        assertSaved("skin.png", new File(skin.downloadDir, "Steve Knight.png"));
        assertGateAndFailedInstall(skin);

        onApi(29);
        skin = detail(ListSkinsActivity.class, DetailSkinActivity.class);
        // At API 29 one install tap writes the served png as custom.png into skinDir.
        tapAndWait(skin, R.id.tb_install, 1);
        assertSaved("skin.png", new File(skin.skinDir, "custom.png"));
        assertTrue(skin.skinDir.getPath().endsWith("games/com.mojang/minecraftpe"));
    }

    @Test
    public void addonDownloadsAndOnOldAndroidInstallsBothPacks() throws Exception {
        AppRunner.config("coinsEnabled", "1");
        AppConfig.coins = 500;
        DetailBehaviorActivity addon = detail(ListAddonsActivity.class, DetailBehaviorActivity.class);
        assertEquals("Dragon Mounts", ((TextView) addon.findViewById(R.id.txt_judul)).getText().toString());
        assertEquals("http://127.0.0.1:8765/files/page.html", shadowOf(addon.webView).getLastLoadedUrl());
        tapAndWait(addon, R.id.tb_download, 1);
        // The add-on download saves the same archive the map uses, named after the add-on title.
        assertSaved("map.zip", new File(addon.appFolder, "Dragon Mounts.zip"));
        assertGateAndFailedInstall(addon);

        onApi(29);
        addon = detail(ListAddonsActivity.class, DetailBehaviorActivity.class);
        // This install waits for two toasts. Both the behavior and resource folders receive the
        // served mcpack, with the resource copy named with a doubled dot, and the coins stay at
        // 500.
        tapAndWait(addon, R.id.tb_install, 2);
        assertSaved("pack.mcpack", new File(addon.behaviorPacksFolder, "Dragon Mounts.mcpack"));
        assertSaved("pack.mcpack", new File(addon.resourcePacksFolder, "Dragon Mounts..mcpack"));
        assertEquals(500, AppConfig.coins);
    }
}
