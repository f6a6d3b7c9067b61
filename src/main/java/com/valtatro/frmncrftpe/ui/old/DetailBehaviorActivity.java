/*
 * Shows one behavior pack, chosen by position from BehaviorListAdapter.filteredBehaviors, with its
 * title, a web page from its description URL, and download and install buttons. onCreate resolves
 * position, creates the pack folders, loads a banner or native ad, then wires the buttons. When
 * coinsEnabled is "1", each button first needs at least 150 coins. The buttons hand a URL to one
 * of three static helpers, which show a progress dialog and run a download task on a new thread.
 * Every handler reads the entry at position again, so the list must still hold it when a button is
 * pressed.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.list.BehaviorListAdapter;

import com.valtatro.frmncrftpe.R;

import java.io.File;

import download.DownloadMcpackAltTask;
import download.DownloadMcpackTask;
import download.DownloadZipTask;

public class DetailBehaviorActivity extends AppCompatActivity {
    /**
     * Index into BehaviorListAdapter.filteredBehaviors; saved under "position" in
     * onSaveInstanceState.
     */
    public int position = 0;
    public static final int DEFAULT_POSITION = 0;
    public WebView webView;
    /**
     * The three folders are set in onCreate; on API level R and above all three point to the same
     * Documents/<app_name> directory.
     */
    public File behaviorPacksFolder;
    public File resourcePacksFolder;
    public File appFolder;

    /**
     * Must run on the UI thread because it shows the "Loading..." dialog. The dialog is passed to
     * DownloadZipTask on a new thread, and nothing here dismisses it.
     */
    public static void downloadZipAddon(DetailBehaviorActivity activity, String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(new DownloadZipTask(activity, url, fileName, progressDialog)).start();
    }

    /**
     * Same pattern as downloadZipAddon, using DownloadMcpackTask.
     */
    public static void downloadMcpackAddon(DetailBehaviorActivity activity, String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(new DownloadMcpackTask(activity, url, fileName, progressDialog)).start();
    }

    /**
     * Same pattern using DownloadMcpackAltTask; the install button calls this right after
     * downloadMcpackAddon, so two threads and two progress dialogs run at once.
     */
    public static void downloadMcpackAltAddon(DetailBehaviorActivity activity, String url, String fileName) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(new DownloadMcpackAltTask(activity, url, fileName, progressDialog)).start();
    }

    /**
     * This saved value is read back only when the launching intent has no extras; see onCreate.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    /**
     * Closes this screen; it takes a View so it can be bound as a click handler.
     */
    public void keluar(View view) {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map);
        // Intent extras take precedence over saved state. After recreation the launching intent
        // still carries "position", so the saved value is read only when the activity was started
        // without extras. With neither, position falls back to DEFAULT_POSITION.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack "position", Bundle.getInt returns 0, the same as
            // DEFAULT_POSITION.
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = DEFAULT_POSITION;
        }
        // On API level R and above the folder is Documents/<app_name>; below it, it is the
        // behavior_packs folder under the game's directory on external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            behaviorPacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            behaviorPacksFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }
        // On API level R and above the later checks find the directory this one already made,
        // since all three paths are the same.
        if (!behaviorPacksFolder.exists()) {
            behaviorPacksFolder.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resourcePacksFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            resourcePacksFolder = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }
        if (!resourcePacksFolder.exists()) {
            resourcePacksFolder.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            // Below API level R the app folder sits directly under external storage, apart from
            // the two pack folders.
            appFolder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        RelativeLayout layAds = findViewById(R.id.layAds);
        // Same per-network choice as the reward screen: for the networks with two paths,
        // bannerMode "1" means a banner with banner ids, and any other mode means a native ad with
        // native ids. Network values with no case show nothing.
        switch (config.AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                ads.AdLoader2.loadGoogleAds(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadAlienM(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadAlienM(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                ads.AdLoader2.loadAlienV(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "IRON":
                ads.AdLoader2.loadIron(DetailBehaviorActivity.this, layAds,  config.AppConfig.backupAdNetwork,
                                config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "ADMOB":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadAdmob(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId, config.AppConfig.backupBannerId, config.AppConfig.admobExtraId1,
                            config.AppConfig.admobExtraId2,
                            config.AppConfig.admobExtraId3,
                            config.AppConfig.admobExtraId4,
                            config.AppConfig.admobExtraId5);
                } else {
                    ads.FallbackAdLoader.loadAdmob(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId,
                            config.AppConfig.admobExtraId1,
                            config.AppConfig.admobExtraId2,
                            config.AppConfig.admobExtraId3,
                            config.AppConfig.admobExtraId4,
                            config.AppConfig.admobExtraId5);
                }
                break;
            case "APPLOVIN-D":
                ads.AdLoader2.loadApplovinD(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                        config.AppConfig.bannerId,
                        config.AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadApplovinM(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId, config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadApplovinM(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "FACEBOOK":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadFacebook(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.bannerId,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadFacebook(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.nativeId,
                            config.AppConfig.backupNativeId);
                }
                break;
            case "STARTAPP":
                if (config.AppConfig.bannerMode.equals("1")) {
                    ads.AdLoader2.loadStartApp(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupBannerId);
                } else {
                    ads.FallbackAdLoader.loadStartApp(DetailBehaviorActivity.this, layAds, config.AppConfig.backupAdNetwork,
                            config.AppConfig.backupNativeId);
                }
                break;
            default:
                break;
        }
            // Download button: with coins on, 150 or more starts the zip download and 149 or fewer
            // shows the no-coins dialog. With coins off it downloads regardless of balance. No
            // coins are subtracted here.
            Button dl = findViewById(R.id.tb_download);
            dl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the coin system on, downloading needs at least 150 coins
                    if (config.AppConfig.coinsEnabled.equals("1")) {
                        if (config.AppConfig.coins >= 150) {
                            downloadZipAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).zipUrl,
                                    "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                            ".zip");
                        } else {

                            // MEMBUAT POP-UP ALERT
                            AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                            builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                            builder.setTitle("No coins");
                            String getcoins = getString(R.string.enough_coins);
                            builder.setMessage(getcoins);
                            // Not cancelable, so the user must pick "Get Coins" or "No".
                            builder.setCancelable(false);
                            builder.setPositiveButton("Get Coins",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // "Get Coins" finishes both the list screen, through
                                            // its static instance, and this screen. This needs
                                            // ListAddonsActivity.instance to be set.
                                            ListAddonsActivity.instance.finish();
                                            finish();
                                        }
                                    });
                            builder.setNegativeButton("No", new NoCoinsDismissListener());
                            builder.show();

                        }
                    } else {
                        downloadZipAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).zipUrl,
                                "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                        ".zip");
                    }
                }
            });

            // Install button: it uses the same 150-coin gate as the download button.
            Button is = findViewById(R.id.tb_install);
            is.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (config.AppConfig.coinsEnabled.equals("1")) {
                        if (config.AppConfig.coins >= 150) {
                            // On API level R and above the pack is not installed; the dialog
                            // offers the zip download instead. Below that level, both mcpack files
                            // are downloaded at once under two different names built from the
                            // title.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(DetailBehaviorActivity.this);
                                dialog.setIcon(R.drawable.ic_baseline_add_alert_24);
                                dialog.setTitle("Failed Install");
                                String failedinstall = "Cant Install Addons to folder MCPE for Android 11 or higher, please select Download";
                                dialog.setMessage(failedinstall);
                                dialog.setCancelable(false)
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                downloadZipAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).zipUrl,
                                                        "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                                                ".zip");
                                            }
                                        })
                                        .setNegativeButton("Close", new CloseDismissListener());
                                dialog.show();
                            } else {
                                downloadMcpackAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).mcpackUrl,
                                        "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                                ".mcpack");
                                downloadMcpackAltAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).mcpackAltUrl,
                                        "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                                "..mcpack");
                            }
                        } else {

                            // MEMBUAT POP-UP ALERT
                            AlertDialog.Builder builder = new AlertDialog.Builder(DetailBehaviorActivity.this);
                            builder.setIcon(R.drawable.ic_baseline_local_activity_24);
                            builder.setTitle("No coins");
                            String getcoins = getString(R.string.enough_coins);
                            builder.setMessage(getcoins);
                            builder.setCancelable(false);
                            builder.setPositiveButton("Get Coins",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            ListAddonsActivity.instance.finish();
                                            finish();
                                        }
                                    });
                            builder.setNegativeButton("No", new NoCoinsDismissAltListener());
                            builder.show();

                        }
                    } else {
                        // Coins off: the same API-level split as the coin branch, without any
                        // balance check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(DetailBehaviorActivity.this);
                            dialog.setIcon(R.drawable.ic_baseline_add_alert_24);
                            dialog.setTitle("Failed Install");
                            String failedinstall = "Cant Install Addons to folder MCPE for Android 11 or higher, please select Download";
                            dialog.setMessage(failedinstall);
                            dialog.setCancelable(false)
                                    .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            downloadZipAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).zipUrl,
                                                    "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                                            ".zip");
                                        }
                                    })
                                    .setNegativeButton("Close", new CloseDismissAltListener());
                            dialog.show();
                        } else {
                            downloadMcpackAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).mcpackUrl,
                                    "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                            ".mcpack");
                            downloadMcpackAltAddon(DetailBehaviorActivity.this, BehaviorListAdapter.filteredBehaviors.get(position).mcpackAltUrl,
                                    "/" + BehaviorListAdapter.filteredBehaviors.get(position).title +
                                            "..mcpack");
                        }
                    }
                }
            });
        TextView textView = findViewById(R.id.txt_judul);
        // The title and the page come from the same entry; description is loaded as a URL into the
        // WebView.
        textView.setText(BehaviorListAdapter.filteredBehaviors.get(position).title);
        webView = findViewById(R.id.webview);
        // Pinch zoom is turned on, and the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(BehaviorListAdapter.filteredBehaviors.get(position).description);
    }
}
