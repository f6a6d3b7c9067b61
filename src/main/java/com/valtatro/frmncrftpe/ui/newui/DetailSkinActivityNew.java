/*
 * Shows the detail screen for the skin named in AppState: its title, a rotating CSS 3D preview of
 * AppState.skinUrl in a WebView, download and install buttons, and an ad slot. onCreate does all
 * of the setup. It reads shared static values from AppConfig (coin mode, balance, ad network and
 * ids) and from AppState, so those must be filled before the activity starts. Button presses go
 * through the static start helpers, which show a progress dialog and run the download or install
 * task on a new thread. The two nested WebView clients handle fullscreen custom views and page
 * load errors for the preview.
 */
package com.valtatro.frmncrftpe.ui.newui;

import state.AppState;

import a5.SkinDownloadTask;
import a5.SkinInstallTask;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtatro.frmncrftpe.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dialog.DialogBuilder;

import ads.AdLoader2;
import ads.FallbackAdLoader;

import config.AppConfig;

public class DetailSkinActivityNew extends AppCompatActivity {
    /**
     * Default for position before onCreate assigns it.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreate from the intent extras, the saved state or 1, and written out again in
     * onSaveInstanceState.
     */
    public int position = INITIAL_VALUE;

    /**
     * Assigned in onCreate according to the SDK level and created on disk if absent; from Android
     * R onward it holds the same Documents path as appDir.
     */
    public File mojangDir;
    public File appDir;

    /**
     * Shows a progress dialog on the UI thread, then hands the dialog, URL and target name to
     * SkinDownloadTask on a fresh thread so the network work stays off the main thread; nothing
     * here dismisses the dialog. The click handlers pass a name such as "/Knight.png" for a skin
     * called "Knight".
     */
    public static void startSkinDownload(final DetailSkinActivityNew detailSkinActivityNew, final String url, final String skinName) {
        final ProgressDialog progressDialog = new ProgressDialog(detailSkinActivityNew);
        progressDialog.setMessage(detailSkinActivityNew.getString(R.string.loading_download));
        progressDialog.show();
        new Thread(new SkinDownloadTask(detailSkinActivityNew, url, skinName, progressDialog)).start();
    }

    /**
     * Same pattern as startSkinDownload, but with the install message, SkinInstallTask and no file
     * name; the install button only calls this below Android R.
     */
    public static void startSkinInstall(final DetailSkinActivityNew detailSkinActivityNew, final String url) {
        final ProgressDialog progressDialog = new ProgressDialog(detailSkinActivityNew);
        progressDialog.setMessage(detailSkinActivityNew.getString(R.string.loading_install));
        progressDialog.show();
        new Thread(new SkinInstallTask(detailSkinActivityNew, url, progressDialog)).start();
    }

    /**
     * Escapes a value for a single-quoted CSS string in a style element: quotes, backslashes,
     * angle brackets and line breaks become CSS hex escapes, so "http://host/it's.png" stays one
     * url('...') value.
     */
    public static String cssString(String value) {
        // Each matched character becomes a backslash, its hex code and a space, so a single quote
        // (0x27) becomes "\27 "; the trailing space ends the CSS escape so that a following hex
        // digit is not absorbed into it. quoteReplacement is needed because Matcher would
        // otherwise read the backslash in the replacement as an escape of its own.
        return Pattern.compile("[\\\\'\"<>\\n\\r\\f]").matcher(value)
                .replaceAll(m -> Matcher.quoteReplacement("\\" + Integer.toHexString(m.group().charAt(0)) + " "));
    }


    /**
     * Closes the screen; the View parameter fits the signature Android requires for an onClick
     * handler named in a layout.
     */
    public void keluar(final View view) {
        this.finish();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_detail_skin_new);

        // position
        if (this.getIntent().getExtras() != null) {
            // Intent extras win over saved state, and getInt returns 0 when the extras lack
            // "position"; the saved value is read only when the activity was started with no
            // extras at all, and 1 is used when neither source exists.
            this.position = this.getIntent().getExtras().getInt("position");
        } else if (bundle != null) {
            this.position = bundle.getInt("position");
        } else {
            this.position = 1;
        }

        // get coins
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // The balance is stored under the key "id" in the "Settings" preferences; when that key is
        // absent the current static value is kept, and the result lands in the shared
        // AppConfig.coins that both buttons check.
        AppConfig.coins = prefs.getInt("id", AppConfig.coins);

        final Toolbar toolbar = findViewById(R.id.toolbar2);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just before.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(AppState.skinName);
        // From Android R (API 30) both folders point at the app-named directory under public
        // Documents; below it mojangDir uses the fixed games subpath and appDir is an app-named
        // folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.mojangDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getResources().getString(R.string.app_name));
            this.appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getResources().getString(R.string.app_name));
        } else {
            this.mojangDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
            this.appDir = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        }

        // mkdirs also creates any missing parent folders.
        if (!this.mojangDir.exists()) {
            this.mojangDir.mkdirs();
        }

        if (!this.appDir.exists()) {
            this.appDir.mkdirs();
        }

        final WebView imgSkin = findViewById(R.id.imgSkin);
        imgSkin.setWebViewClient(new SkinWebViewClient());
        imgSkin.setWebChromeClient(new CustomViewChromeClient());
        final WebSettings settings = imgSkin.getSettings();
        settings.setJavaScriptEnabled(true);
        // A transparent background lets the layout behind the WebView show around the model.
        imgSkin.setBackgroundColor(Color.TRANSPARENT);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        imgSkin.getSettings().setBuiltInZoomControls(true);
        imgSkin.getSettings().setDisplayZoomControls(false);

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        // 3D skin preview rendered in CSS, with the skin texture as background image
        try {
            // URLEncoder produces form encoding, which turns spaces into '+', while loadData
            // expects percent-encoding, so every '+' is changed to %20; for example, "<!doctype
            // html>" becomes "%3C%21doctype%20html%3E". A literal '+' in the markup or the skin
            // URL was already encoded as %2B, so only former spaces are affected. The skin URL
            // passes through cssString first, so it cannot end the url('...') value or the style
            // element.
            final String data = URLEncoder.encode("<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Sample Author\"><meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://cdn.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: ;margin: 0 auto;}</style></head><body><br><br><style>#skin-viewer *{ background-image: url('"+ cssString(AppState.skinUrl) +"'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>", "utf-8").replaceAll("\\+", "%20");
            imgSkin.loadData(data, "text/html", "utf-8");
        } catch (UnsupportedEncodingException ex) {
            // Java guarantees UTF-8 support, so this branch is not expected to run; if it did, the
            // preview would stay blank.
            Log.e("webview", "", ex);
        }

        final Button button = findViewById(R.id.tb_download);

        button.setOnClickListener(v -> {
            // With coins enabled ("1") a download needs a balance of at least 100; this handler
            // checks the balance but does not change it.
            if (AppConfig.coinsEnabled.equals("1")) {
                if (AppConfig.coins >= 100) {
                    startSkinDownload(DetailSkinActivityNew.this, AppState.skinUrl,"/" + AppState.skinName + ".png");
                } else {
                    DialogBuilder alertDialog = new DialogBuilder(DetailSkinActivityNew.this);
                    alertDialog.setTitle(getString(R.string.no_coins));
                    alertDialog.setMessage(getString(R.string.no_coins_description));
                    alertDialog.setPositiveText(getString(R.string.watch_ads));
                    // Going to the reward screen also finishes this activity, so going back from
                    // there does not return to this skin.
                    alertDialog.positiveListener = new DialogBuilder.DialogAction() {
                        @Override
                        public void onAction(DialogBuilder alertDialog) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                            DetailSkinActivityNew.this.startActivity(intent);
                            DetailSkinActivityNew.this.finish();
                        }
                    };
                    alertDialog.show();
                }
            } else {
                // With coins disabled the download starts with no balance check.
                startSkinDownload(DetailSkinActivityNew.this, AppState.skinUrl,"/" + AppState.skinName + ".png");
            }
        });

        final Button button2 = this.findViewById(R.id.tb_install);

        button2.setOnClickListener(v -> {
            if (AppConfig.coinsEnabled.equals("1")) {
                if (AppConfig.coins >= 100) {
                    // From Android R (API 30) an install is never attempted: the failed-install
                    // dialog takes its place, while below R the install task runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DialogBuilder alertDialog = new DialogBuilder(DetailSkinActivityNew.this);
                        alertDialog.setTitle(getString(R.string.failed_install));
                        alertDialog.setMessage(getString(R.string.failed_install_description));
                        alertDialog.setPositiveText(getString(R.string.close));
                        // Only dismisses the dialog and leaves the user on this screen.
                        alertDialog.positiveListener = new FailedInstallDismissListener();
                        alertDialog.show();
                    } else {
                        startSkinInstall(DetailSkinActivityNew.this, AppState.skinUrl);
                    }
                } else {
                    DialogBuilder alertDialog = new DialogBuilder(DetailSkinActivityNew.this);
                    alertDialog.setTitle(getString(R.string.no_coins));
                    alertDialog.setMessage(getString(R.string.no_coins_description));
                    alertDialog.setPositiveText(getString(R.string.watch_ads));
                    // Same reward flow as the download button, and it also finishes this activity.
                    alertDialog.positiveListener = new DialogBuilder.DialogAction() {
                        @Override
                        public void onAction(DialogBuilder alertDialog) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(DetailSkinActivityNew.this, RewardActivityNew.class);
                            DetailSkinActivityNew.this.startActivity(intent);
                            DetailSkinActivityNew.this.finish();
                        }
                    };
                    alertDialog.show();
                }

            } else {
                // With coins disabled the same SDK split applies, without the balance check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    DialogBuilder alertDialog = new DialogBuilder(DetailSkinActivityNew.this);
                    alertDialog.setTitle(getString(R.string.failed_install));
                    alertDialog.setMessage(getString(R.string.failed_install_description));
                    alertDialog.setPositiveText(getString(R.string.close));
                    alertDialog.positiveListener = new FailedInstallCloseListener();
                    alertDialog.show();
                } else {
                    startSkinInstall(DetailSkinActivityNew.this, AppState.skinUrl);
                }
            }
        });

        final TextView txtTitle = this.findViewById(R.id.txt_judul);
        txtTitle.setText(AppState.skinName);

        final RelativeLayout layAds = this.findViewById(R.id.layAds);
        // The switch compares strings: a network name that matches no case loads no ad, and a null
        // value would make the switch throw NullPointerException.
        String adNetwork = AppConfig.adNetwork;

        // load ads from the configured network, using the fallback loader unless the new one is enabled
        switch (adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                // The banner branch passes banner ids and the other branch passes native ids; for
                // this network the banner branch receives only the backup banner id.
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ADMOB":
                if (AppConfig.bannerMode.equals("1")) {
                    // For this network both loaders also receive the five extra config values.
                    AdLoader2.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "FACEBOOK":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "STARTAPP":
                // For this last network both branches receive only backup ids.
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved for the restore path in onCreate, which reads it only when the intent carries no
        // extras.
        bundle.putInt("position", this.position);
    }

    /**
     * Lets web content go fullscreen by laying its custom view over the whole window, and restores
     * the earlier system UI flags and requested orientation when the content leaves fullscreen.
     */
    public final class CustomViewChromeClient extends WebChromeClient {
        /**
         * Non-null exactly while a custom view is shown; the other methods use it as the "showing"
         * flag.
         */
        public View customView;
        public CustomViewCallback customViewCallback;
        /**
         * Captured in onShowCustomView so that onHideCustomView can put these values back.
         */
        public int originalOrientation;
        public int originalUiVisibility;

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // A poster image is supplied only while a custom view is showing; otherwise this
            // returns null, as the base class does.
            return (this.customView == null) ? null : BitmapFactory.decodeResource(DetailSkinActivityNew.this.getApplicationContext().getResources(), R.drawable.ic_launcher_background);
        }

        @Override
        public final void onHideCustomView() {
            ((FrameLayout) DetailSkinActivityNew.this.getWindow().getDecorView()).removeView(this.customView);
            // Cleared so that the next onShowCustomView sees no view showing.
            this.customView = null;
            DetailSkinActivityNew.this.getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            DetailSkinActivityNew.this.setRequestedOrientation(this.originalOrientation);
            // The WebView is told the view is gone only after the window state has been restored;
            // the callback is then cleared along with the view.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public final void onShowCustomView(final View customView, final CustomViewCallback customViewCallback) {
            // If a view is already up, this call hides it and returns without showing the new one.
            if (this.customView != null) {
                this.onHideCustomView();
                return;
            }
            this.customView = customView;
            // Saved before the fullscreen flags below overwrite them, because onHideCustomView
            // restores these exact values.
            this.originalUiVisibility = DetailSkinActivityNew.this.getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = DetailSkinActivityNew.this.getRequestedOrientation();
            this.customViewCallback = customViewCallback;
            ((FrameLayout) DetailSkinActivityNew.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // immersive fullscreen while the custom view is shown
            DetailSkinActivityNew.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Handles preview load failures and keeps link navigation inside the preview WebView.
     */
    public final class SkinWebViewClient extends WebViewClient {
        @Override
        public final void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
            // Called with an error code and description when loading fails; after the toast the
            // preview is replaced by a blank page.
            Toast.makeText(DetailSkinActivityNew.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            webView.loadUrl("about:blank");
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            // Returning true marks the navigation as handled here, and the URL loads into the same
            // WebView instead of another app.
            webView.loadUrl(url);
            return true;
        }
    }
}
