/*
 * Detail screen for one addon. It reads the coin balance and the current item from shared state,
 * prepares storage folders, loads a banner through the ad provider named in AppConfig, and shows
 * the item's page in a WebView. The download and install buttons read URLs and the title from
 * AppState and gate on coins when coinsEnabled is "1". They then hand the work to the static
 * helpers at the end, each of which shows a blocking ProgressDialog and runs a download runnable
 * on a new thread. AppState and AppConfig are only read here, apart from the coin balance.
 */
package com.valtatro.frmncrftpe.ui.newui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtatro.frmncrftpe.R;

import java.io.File;

import state.AppState;

import dialog.DialogBuilder;

import download.BehaviorPackDownloadRunnable;
import download.ResourcePackDownloadRunnable;
import download.ZipDownloadRunnable;

import ads.AdLoader2;
import ads.FallbackAdLoader;

import config.AppConfig;

public class DetailAddonsActivityNew extends AppCompatActivity {
    /**
     * Shows AppState.webViewUrl; assigned in onCreate, so it is null before that.
     */
    public WebView webView;

    /**
     * Target folders, chosen in onCreate by Android version; from API 30 (R) all three point to
     * the public Downloads folder, so they name the same directory.
     */
    public File behaviorPacksDir;
    public File resourcePacksDir;
    public File appDir;

    /**
     * Item index, restored in onCreate and written back in onSaveInstanceState under the key
     * "position".
     */
    public int position = 0;

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // On recreation getIntent() still returns the launching intent, so this saved value is
        // read only when that intent carried no extras.
        savedInstanceState.putInt("position", position);
    }

    /**
     * Its View parameter matches the signature Android needs for click handlers named in a
     * layout's onClick attribute.
     */
    public void keluar(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_skin_add_map_new);

        // get coins
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // Key "id" holds the coin balance; when it is missing, the current static value is kept as
        // the default, so a balance already set in the process survives.
        AppConfig.coins = prefs.getInt("id", AppConfig.coins);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon is replaced after the home-as-up setup, and the click listener
        // finishes the activity rather than relying on a declared parent activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // AppState.appTitle is also the base of every downloaded file name below.
        setTitle(AppState.appTitle);

        // Restore State
        Bundle map = getIntent().getExtras();
        // Intent extras win over saved state: if the launch intent has any extras but no
        // "position", getInt returns 0, not the saved value. With neither source, the index starts
        // at 1.
        if (map != null) {
            position = map.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // Below API 30, packs go straight into the game's behavior_packs and resource_packs
        // folders; from API 30 everything lands in public Downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            behaviorPacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            behaviorPacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }

        // mkdirs also creates missing parents, e.g. games/com.mojang on a device where it does not
        // exist yet.
        if (!behaviorPacksDir.exists()) {
            behaviorPacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resourcePacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            resourcePacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }

        if (!resourcePacksDir.exists()) {
            resourcePacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            // The folder is named after the app_name string resource, directly under external
            // storage.
            this.appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!this.appDir.exists()) {
            this.appDir.mkdirs();
        }

        // Init Ads
        RelativeLayout adContainer = findViewById(R.id.layAds);
        // The string switch throws NullPointerException if adProvider is null, and a provider not
        // listed here loads no ad at all.
        switch (AppConfig.adProvider) {
            case "GOOGLE-ADS":
                // Providers without a bannerMode check, such as this one, always pass the app id,
                // banner id and backup banner id.
                AdLoader2.loadGoogleAds(DetailAddonsActivityNew.this, adContainer,
                        AppConfig.adAppId,
                        AppConfig.bannerUnitId,
                        AppConfig.backupBannerId);
                break;

            case "ALIEN-M":
                // bannerMode must be non-null. Any value other than "1" takes the
                // FallbackAdLoader path, which passes the fallback ids in place of the banner and
                // interstitial ids.
                if (AppConfig.bannerMode.equals("1"))
                    AdLoader2.loadAlienM(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadAlienM(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.nativeId,
                            AppConfig.fallbackUnitId);
                break;

            case "ALIEN-V":
                AdLoader2.loadAlienV(DetailAddonsActivityNew.this, adContainer,
                        AppConfig.adAppId,
                        AppConfig.bannerUnitId,
                        AppConfig.backupBannerId);
                break;

            case "IRON":
                AdLoader2.loadIron(DetailAddonsActivityNew.this, adContainer,
                        AppConfig.adAppId,
                        AppConfig.bannerUnitId,
                        AppConfig.backupBannerId);
                break;

            case "ADMOB":
                // As in the other bannerMode cases, "1" uses the banner and backup ids, while any
                // other value switches to the native id and fallback unit id; both calls forward
                // the same five extra AdMob values.
                if (AppConfig.bannerMode.equals("1"))
                    AdLoader2.loadAdmob(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.bannerUnitId,
                            AppConfig.backupBannerId,
                            AppConfig.admobExtra1,
                            AppConfig.admobExtra2,
                            AppConfig.admobExtra3,
                            AppConfig.admobExtra4,
                            AppConfig.admobExtra5);
                else
                    FallbackAdLoader.loadAdmob(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.nativeId,
                            AppConfig.fallbackUnitId,
                            AppConfig.admobExtra1,
                            AppConfig.admobExtra2,
                            AppConfig.admobExtra3,
                            AppConfig.admobExtra4,
                            AppConfig.admobExtra5);
                break;

            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(DetailAddonsActivityNew.this, adContainer,
                        AppConfig.adAppId,
                        AppConfig.bannerUnitId,
                        AppConfig.backupBannerId);
                break;

            case "APPLOVIN-M":
                if (AppConfig.bannerMode.equals("1"))
                    AdLoader2.loadApplovinM(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.bannerUnitId,
                            AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadApplovinM(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.nativeId,
                            AppConfig.fallbackUnitId);
                break;

            case "FACEBOOK":
                if (AppConfig.bannerMode.equals("1"))
                    AdLoader2.loadFacebook(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.bannerUnitId,
                            AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadFacebook(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.nativeId,
                            AppConfig.fallbackUnitId);
                break;

            case "STARTAPP": // Start App Config
                // StartApp takes only one unit id: the backup banner id in mode "1", otherwise the
                // fallback unit id.
                if (AppConfig.bannerMode.equals("1"))
                    AdLoader2.loadStartApp(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.backupBannerId);
                else
                    FallbackAdLoader.loadStartApp(DetailAddonsActivityNew.this, adContainer,
                            AppConfig.adAppId,
                            AppConfig.fallbackUnitId);
                break;
        }

        ((Button) findViewById(R.id.tb_download)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads are free unless coinsEnabled is exactly "1". With coins on, 150
                // is the minimum balance, and this handler only checks it without changing it.
                if (AppConfig.coinsEnabled.equals("1")) {
                    // Example: with 149 coins the dialog below offers the reward route instead;
                    // with 150 or more, the zip at AppState.downloadUrl is saved under "/" plus
                    // the title plus ".zip", e.g. "/Castle.zip".
                    if (AppConfig.coins >= 150) {
                        downloadZip(DetailAddonsActivityNew.this,
                                AppState.downloadUrl,
                                "/" + AppState.appTitle + ".zip");
                    } else {
                        DialogBuilder dialogBuilder = new DialogBuilder(DetailAddonsActivityNew.this);
                        dialogBuilder.setTitle(getString(R.string.no_coins));
                        dialogBuilder.setMessage(getString(R.string.no_coins_description));
                        dialogBuilder.setPositiveText(getString(R.string.watch_ads));
                        // The positive action dismisses the dialog, opens RewardActivityNew and
                        // finishes this screen, so back from the reward screen does not return
                        // here.
                        dialogBuilder.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder dialog) {
                                dialog.dismiss();

                                Intent intent = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialogBuilder.show();
                    }
                } else {
                    downloadZip(DetailAddonsActivityNew.this,
                            AppState.downloadUrl,
                            "/" + AppState.appTitle + ".zip");
                }
            }
        });

        ((Button) findViewById(R.id.tb_install)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same coin gate as the download button, with the same 150 threshold and no
                // deduction; what differs is what happens once the gate passes.
                if (AppConfig.coinsEnabled.equals("1")) {
                    if (AppConfig.coins >= 150) {
                        // From API 30, installing is not attempted: only a failure dialog with a
                        // Close button appears, even when the balance is enough.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            DialogBuilder dialogBuilder = new DialogBuilder(DetailAddonsActivityNew.this);
                            dialogBuilder.setTitle(getString(R.string.failed_install));
                            dialogBuilder.setMessage(getString(R.string.failed_install_description));
                            dialogBuilder.setPositiveText(getString(R.string.close));
                            dialogBuilder.positiveListener = new DialogBuilder.DialogAction() {
                                @Override
                                public void onAction(DialogBuilder dialog) {
                                    dialog.dismiss();
                                }
                            };
                            dialogBuilder.show();
                        } else {
                            // The two downloads start back to back, each with its own
                            // ProgressDialog and thread, so they run in parallel. The behavior
                            // pack comes from behaviorPackUrl and the resource pack from
                            // downloadUrl; for the title "Castle" the names are "/Castle.mcpack"
                            // and "/Castle..mcpack".
                            downloadMcpackBehavior(DetailAddonsActivityNew.this,
                                    AppState.behaviorPackUrl,
                                    "/" + AppState.appTitle + ".mcpack");
                            downloadMcpackResource(DetailAddonsActivityNew.this,
                                    AppState.downloadUrl,
                                    "/" + AppState.appTitle + ".." + "mcpack");
                        }
                    } else {
                        DialogBuilder dialogBuilder = new DialogBuilder(DetailAddonsActivityNew.this);
                        dialogBuilder.setTitle(getString(R.string.no_coins));
                        dialogBuilder.setMessage(getString(R.string.no_coins_description));
                        dialogBuilder.setPositiveText(getString(R.string.watch_ads));
                        dialogBuilder.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder dialog) {
                                dialog.dismiss();

                                Intent intent = new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialogBuilder.show();
                    }
                } else {
                    // With coins off, the install path repeats the branch above without any
                    // balance check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DialogBuilder dialogBuilder = new DialogBuilder(DetailAddonsActivityNew.this);
                        dialogBuilder.setTitle(getString(R.string.failed_install));
                        dialogBuilder.setMessage(getString(R.string.failed_install_description));
                        dialogBuilder.setPositiveText(getString(R.string.close));
                        dialogBuilder.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder dialog) {
                                dialog.dismiss();
                            }
                        };
                        dialogBuilder.show();
                    } else {
                        downloadMcpackBehavior(DetailAddonsActivityNew.this,
                                AppState.behaviorPackUrl,
                                "/" + AppState.appTitle + ".mcpack");
                        downloadMcpackResource(DetailAddonsActivityNew.this,
                                AppState.downloadUrl,
                                "/" + AppState.appTitle + ".." + "mcpack");
                    }
                }
            }
        });

        // The header text shows the same title used for the window title and the file names.
        TextView txt_judul = findViewById(R.id.txt_judul);
        txt_judul.setText(AppState.appTitle);

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl(AppState.webViewUrl);
    }

    // Download Zip Archive
    public static void downloadZip(final DetailAddonsActivityNew activity, final String url, final String fileName) {
        // The dialog is created and shown on the calling thread, which must be the UI thread,
        // before the worker starts; setCancelable(false) then stops back presses and outside taps
        // from closing it. This method never dismisses it, so that is left to the runnable that
        // receives it.
        ProgressDialog loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.loading_download));
        loadingDialog.show();
        loadingDialog.setCancelable(false);

        new Thread(new ZipDownloadRunnable(activity, url, fileName, loadingDialog)).start();
    }

    // Download Behavior Pack
    public static void downloadMcpackBehavior(final DetailAddonsActivityNew activity, final String url, final String fileName) {
        ProgressDialog progresdialog = new ProgressDialog(activity);
        progresdialog.setMessage(activity.getString(R.string.loading_download));
        progresdialog.show();
        progresdialog.setCancelable(false);
        // Same pattern as downloadZip, with BehaviorPackDownloadRunnable doing the transfer.
        new Thread(new BehaviorPackDownloadRunnable(activity, url, fileName, progresdialog)).start();
    }

    // Download Resource Pack
    public static void downloadMcpackResource(final DetailAddonsActivityNew activity, final String url, final String fileName) {
        ProgressDialog progresdialog2 = new ProgressDialog(activity);
        progresdialog2.setMessage(activity.getString(R.string.loading_download));
        progresdialog2.show();
        progresdialog2.setCancelable(false);
        // Same pattern again; when both pack downloads run, two non-cancelable dialogs are
        // stacked, with this one on top.
        new Thread(new ResourcePackDownloadRunnable(activity, url, fileName, progresdialog2)).start();
    }
}
