/*
 * Builds HomeActivity under Robolectric and checks what happens on launch and on taps. The banner
 * and interstitial come before the old main screen opens. The open-ad dialog appears when storage
 * is granted, and the two PDF screens return home on back. The tests also cover the offline
 * dialog, the notification channel, the storage-denied toast, and the in-app update flow run
 * through a fake update manager. Settings come from AppRunner, either as key/value pairs or from
 * the served JSON file.
 */
package com.valtatro.frmncrftpe.ui;

import static com.valtatro.frmncrftpe.ui.AppRunner.click;
import static com.valtatro.frmncrftpe.ui.AppRunner.idle;
import static com.valtatro.frmncrftpe.ui.AppRunner.open;
import static com.valtatro.frmncrftpe.ui.AppRunner.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.MainActivityOld;

import java.io.InputStream;

import listener.TaskCompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup runs create, start and resume, so the dialogs and ads HomeActivity shows on launch
     * exist when this returns.
     */
    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void startShowsAdDialogThenOpensOldMainAndTheInterstitial() throws Exception {
        // Selects the ADMOB network with banner mode on and named banner and interstitial ids; the
        // interstitial dialog later shows its id.
        AppRunner.config("adNetwork", "ADMOB", "bannerMode", "1", "bannerId", "banner-1", "interstitialId", "interstitial-1");
        HomeActivity home = home();
        android.widget.RelativeLayout ads = home.findViewById(R.id.layAds);
        // The banner is added to layAds asynchronously, so the looper is pumped until the layout
        // has a child.
        AppRunner.pumpUntil(() -> ads.getChildCount() > 0);
        click(home.findViewById(R.id.button_start));
        // Start first shows a Showing Ad progress dialog. One second of looper time then opens
        // MainActivityOld, shows the interstitial dialog and finishes home.
        assertEquals("Showing Ad...", shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        idle(1000);
        started(home, MainActivityOld.class);
        assertEquals("Google interstitial interstitial-1", AppRunner.dialogText());
        assertTrue(home.isFinishing());
    }

    @Test
    public void openAdDialogShowsWhenStorageIsGranted() throws Exception {
        // Storage permission is granted before the screen is built, so the open-ad dialog from the
        // served config is shown during setup and held in OpenAdHolder.
        AppRunner.serverConfig();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        HomeActivity home = home();
        dialog.OpenAdDialog openAd = openad.OpenAdHolder.dialog;
        assertTrue(openAd.isShowing());
        assertEquals("Block Builder", ((TextView) openAd.findViewById(R.id.openAdTitle)).getText().toString());
        // Install on the open ad starts a view intent for the advertised app's store page.
        click(openAd.findViewById(R.id.openAdInstall));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.builder",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void dmcaAndPrivacyOpenTheirPdfAndBackReturnsHome() throws Exception {
        // Each row pairs an asset name with a button id written as text and read back with
        // Integer.parseInt. The same index picks the expected screen class from types.
        String[][] screens = {{"dmca.pdf", "" + R.id.button_dmca}, {"privacypolicy.pdf", "" + R.id.button_privacypolicy}};
        Class<?>[] types = {ActivityDMCA.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < 2; i++) {
            HomeActivity home = home();
            click(home.findViewById(Integer.parseInt(screens[i][1])));
            android.app.Activity pdfScreen = open(started(home, types[i]));
            PDFView pdf = pdfScreen.findViewById(R.id.pdfView);
            try (InputStream asset = pdfScreen.getAssets().open(screens[i][0])) {
                // The viewer must hold exactly the bytes of the bundled asset.
                assertArrayEquals(asset.readAllBytes(), pdf.getDocument());
            }
            assertEquals(1224, pdf.getPages().getWidth()); // one 612 pt page at scale 2
            assertTrue(pdf.isSwipeEnabled());
            // Back on a PDF screen starts HomeActivity again instead of only finishing.
            pdfScreen.onBackPressed();
            started(pdfScreen, HomeActivity.class);
        }
    }

    @Test
    public void offlineShowsBadConnectionAndTheChannelExists() {
        // With no active network, launch shows Bad Connection; the positive button closes the
        // dialog and keeps home open.
        AppRunner.offline();
        HomeActivity home = home();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bad Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        AppRunner.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!dialog.isShowing() && !home.isFinishing());
        // On a fresh home, the negative button relaunches HomeActivity and finishes the current
        // one.
        home = home();
        AppRunner.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        started(home, HomeActivity.class);
        assertTrue(home.isFinishing());

        // The default notification channel must exist once home has been created, even offline.
        NotificationManager manager = home.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(home.getString(R.string.default_notification_channel_id)));
    }

    @Test
    public void storageDeniedShowsItsToast() throws Exception {
        AppRunner.serverConfig();
        // Clearing the holder first shows that this launch, made without the storage grant,
        // creates no open-ad dialog.
        openad.OpenAdHolder.dialog = null;
        HomeActivity home = home();
        assertEquals(null, openad.OpenAdHolder.dialog);
        // Request code 112 with result -1, the platform's PERMISSION_DENIED, reports that the user
        // refused storage.
        home.onRequestPermissionsResult(112, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        assertEquals("The app was not allowed to write in your storage", AppRunner.lastToast());
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbar() {
        HomeActivity home = home();
        // The fake manager replaces the screen's own and receives its install-state listener. An
        // update with available version code 2 then reaches TaskCompleteListener, and the
        // confirmation dialog becomes visible.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        home.appUpdateManager = updates;
        updates.registerListener(home.installStateListener);
        updates.setUpdateAvailable(2);
        updates.getAppUpdateInfo().addOnCompleteListener(new TaskCompleteListener(home));
        idle(10);
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        // The accepted update flow's result is OK with no data.
        home.onActivityResult(17326, android.app.Activity.RESULT_OK, null);
        // Once the fake download starts and completes, home shows a restart snackbar. Its action
        // completes the update, which the fake reports as the install splash screen.
        updates.downloadStarts();
        updates.downloadCompletes();
        idle(10);
        View text = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", ((TextView) text).getText().toString());
        click(home.findViewById(com.google.android.material.R.id.snackbar_action));
        assertTrue(updates.isInstallSplashScreenVisible());
    }
}
