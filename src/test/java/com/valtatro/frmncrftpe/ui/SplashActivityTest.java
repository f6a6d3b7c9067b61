/*
 * Tests the launch screen under Robolectric. Online, it waits for the server settings to reach
 * AppConfig's static fields, then starts HomeActivity and finishes only once about three seconds
 * of looper time have passed. Offline, it shows a "Bad Connection" dialog whose buttons either
 * relaunch the splash or just finish. An unreachable content address still leads home after a
 * toast. Every launcher entry of the package must open a screen that stays alive. AppRunner sets
 * the network mode and lets looper time pass with idle(ms); pumpUntil polls until a condition
 * holds.
 */
package com.valtatro.frmncrftpe.ui;

import static com.valtatro.frmncrftpe.ui.AppRunner.idle;
import static com.valtatro.frmncrftpe.ui.AppRunner.pumpUntil;
import static com.valtatro.frmncrftpe.ui.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import network.DownloadRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void onlineFillsConfigFromServerAndOpensHomeAfterThreeSeconds() throws Exception {
        AppRunner.serve();
        AppRunner.config();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The settings arrive asynchronously, so the test polls until adNetwork holds the server's
        // value before it reads the other fields.
        pumpUntil(() -> AppConfig.adNetwork.equals("ADMOB"));
        assertEquals("1", AppConfig.rewardsVisible);
        // 2900 ms is just short of the three-second delay, so nothing may have started yet; the
        // further 150 ms (3050 in total) crosses it.
        idle(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(150);
        started(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsBadConnectionWithCloseAndReload() {
        AppRunner.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is an appcompat AlertDialog, so its title is read through appcompat's
        // alertTitle id.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bad Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button reloads by starting SplashActivity again and finishing this
        // instance.
        AppRunner.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        started(splash, SplashActivity.class);
        assertTrue(splash.isFinishing());

        // A fresh splash raises its own dialog; its positive button finishes without starting
        // anything, so the next started intent is null.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void serverDownStillReachesHome() {
        // DownloadRequest.URL is a static shared by every test in the JVM, so it is saved here and
        // put back in finally.
        String url = DownloadRequest.URL;
        DownloadRequest.URL = "http://127.0.0.1:9/skin_craft.json";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The failure is reported by a toast; the test waits for it, then lets 3050 ms pass to
            // get beyond the three-second delay.
            pumpUntil(() -> AppRunner.lastToast() != null);
            idle(3050);
            started(splash, HomeActivity.class);
            assertFalse(AppRunner.lastToast().isEmpty());
        } finally {
            DownloadRequest.URL = url;
        }
    }

    @Test
    public void eachLauncherEntryOpensItsScreen() throws Exception {
        AppRunner.offline();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // This matches MAIN/LAUNCHER entries in this app's package only, giving one ResolveInfo
        // per launcher entry in the manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> labels = new ArrayList<>();
        for (ResolveInfo entry : packages.queryIntentActivities(launcher, 0)) {
            labels.add(entry.loadLabel(packages).toString());
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // Offline mode keeps the screens off the network; each screen launched with the
            // launcher intent must not finish itself.
            assertFalse(Robolectric.buildActivity(screen, launcher).setup().get().isFinishing());
        }
        // sort(null) uses natural String order, so the check does not depend on manifest order;
        // exactly six labels are expected.
        labels.sort(null);
        assertEquals(List.of("MCPE Craft", "MCPE Craft Addons", "MCPE Craft Coins", "MCPE Craft Maps",
                "MCPE Craft New", "MCPE Craft Skins"), labels);
    }
}
