/*
 * Shows one skin from the shared SkinListAdapter.skins list, chosen by the index in the field
 * position. It renders the skin as a spinning 3D figure in a WebView using a generated HTML page,
 * and lets the user download or install its PNG file. Both actions start a task on a background
 * thread behind a progress dialog. In coin mode, both actions first require at least 100 coins in
 * AppConfig.coins. A banner or native ad is loaded into layAds according to AppConfig.adNetwork.
 * The position is written to saved state so a recreated screen reads the same skin.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import tasks.DownloadSkinTask;
import tasks.InstallSkinTask;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ads.AdLoader2;
import ads.FallbackAdLoader;

import config.AppConfig;

import app.ui.list.SkinListAdapter;

/**
 * Every skin lookup in this activity, for the title, the preview texture, download and install,
 * goes through SkinListAdapter.skins.get(position), so the list must already be filled and
 * position must be in range before onCreate runs.
 */
public class DetailSkinActivity extends AppCompatActivity {
    /**
     * Folder created in onCreate for downloads; on Android 11 and higher it is the same path as
     * skinDir.
     */
    public File downloadDir;
    /**
     * Folder created in onCreate for installed skins; below Android 11 it is the game's
     * minecraftpe folder on external storage.
     */
    public File skinDir;
    /**
     * Index into SkinListAdapter.skins. It is restored from the intent, then from saved state,
     * else set to 0, and is saved again under the key "position".
     */
    public int position = 0;
    /**
     * Closes this screen; the single View parameter matches the signature Android requires for a
     * handler named in a layout onClick attribute.
     */
    public void keluar(View view) {
        finish();
    }
    /**
     * The dialog is shown on the calling (UI) thread before the work starts. It is then handed,
     * with the activity, URL and file name, to DownloadSkinTask, which runs on a new plain Thread
     * rather than on the UI thread.
     */
    public static void downloadSkin(DetailSkinActivity activity, String url, String name) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        DownloadSkinTask downloadJsonTask = new DownloadSkinTask(activity, url, name, progressDialog);
        Thread thread = new Thread(downloadJsonTask);
        thread.start();
    }

    /**
     * Keeps only the last path segment of the skin name and adds a leading slash and the .png
     * extension, so "packs/Steve" and "Steve" both give "/Steve.png".
     */
    private static String skinFileName(String name) {
        return "/" + new File(name).getName() + ".png";
    }

    /**
     * Same pattern as downloadSkin, but InstallSkinTask gets no file name, only the skin URL and
     * the dialog.
     */
    public static void installSkin(DetailSkinActivity activity, String url) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        InstallSkinTask downloadJsonTask = new InstallSkinTask(activity, url, progressDialog);
        Thread thread = new Thread(downloadJsonTask);
        thread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin);
        // Intent extras are checked first, so when the activity is recreated from the same intent,
        // the extra wins over the saved value; a missing "position" key reads as 0.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            position = bundle.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 0;
        }
        // Android 11 (API 30) and higher point both folders at Documents/<app name>; older
        // versions write the skin into the game folder and downloads into a folder named after the
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            skinDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            skinDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftpe/");
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Both folders are created when missing, before any download or install can be started.
        if (!skinDir.exists()){
            skinDir.mkdirs();
        }
        if (!downloadDir.exists()){
            downloadDir.mkdirs();
        }
        // The preview WebView uses the two inner classes below: one to handle load errors and keep
        // link navigation inside the view, one to handle fullscreen custom views.
        WebView view = findViewById(R.id.imgSkin);
        view.setWebViewClient(new ErrorWebViewClient());
        view.setWebChromeClient(new FullscreenChromeClient());
        final WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        view.setBackgroundColor(Color.TRANSPARENT);
        // Allows pinch zoom on the preview without showing the on-screen zoom buttons.
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // The page builds a player figure from nested divs: head, body, two arms and two legs,
        // each with six faces plus an accessory layer. The remote stylesheet positions the faces,
        // and the inline rule sets the skin URL, passed through DetailSkinActivityNew.cssString,
        // as the background image of every element inside #skin-viewer.
        String sourceMcinfo="<!doctype html><html><head><meta charset=\"utf-8\">" +
                "<title>Minecraft 3D and 2D Skin Viewer in pure CSS</title>" +
                "<meta name=\"author\" content=\"Jordan Example\">" +
                "<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
                "<link rel=\"stylesheet\" href=\"https://skinviewer.example/uploads/demo/skinmincraft/view.css\">" +
                "<link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\">" +
                "<script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script>" +
                "<script>hljs.initHighlightingOnLoad();</script>" +
                "<style>body { max-width: ;margin: 0 auto;}</style>" +
                "</head>" +
                "<body>"+
                "<br><br>" + "<style>#skin-viewer *{ background-image: url('" +DetailSkinActivityNew.cssString(SkinListAdapter.skins.get(position).url) + "'); }</style>" +
                "<div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\">" +
                "<div class=\"player\">" +
                "<div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "<div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "<div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "<div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "<div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "<div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div>" +
                "<div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div>" +
                "</div>" +
                "</div>" +
                "</div>" +
                "</body>" +
                "</html>";
        try
        {
            // URLEncoder produces form encoding, where a space becomes "+", but loadData reads
            // percent escapes, so each "+" is replaced with "%20". For example, "<div class"
            // becomes "%3Cdiv+class" and then "%3Cdiv%20class"; a literal plus in the page is
            // already encoded as "%2B" and is not affected.
            view.loadData(URLEncoder.encode(sourceMcinfo, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
        }
        catch (UnsupportedEncodingException ex)
        {
            // UTF-8 is a charset every Java runtime must support, so this branch only logs and
            // leaves the WebView empty.
            android.util.Log.e("webview", "", ex);
        }
        Button download = (Button) findViewById(R.id.tb_download);
        // Download flow: without coin mode it downloads at once; in coin mode it needs
        // AppConfig.coins of 100 or more (99 shows the dialog, 100 downloads).
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In coin mode a download needs at least 100 coins
                if (AppConfig.coinMode.equals("1")) {
                    // This listener only compares the balance with 100; it does not change
                    // AppConfig.coins itself.
                    if (AppConfig.coins >= 100) {
                        downloadSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url, skinFileName(SkinListAdapter.skins.get(position).name));
                    }else{
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailSkinActivity.this);
                        dialog.setCancelable(true);
                        dialog.setIcon(R.drawable.ic_baseline_local_activity_24);
                        dialog.setTitle("No coins");
                        dialog.setMessage(getString(R.string.enough_coins));
                        dialog.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // "Get Coins" closes both the skin list and this detail screen,
                                // leaving whatever activity lies below them in the back stack.
                                ListSkinsActivity.instance.finish();
                                finish();
                            }
                        });
                        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        dialog.create().show();
                    }
                }else{
                    downloadSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url, skinFileName(SkinListAdapter.skins.get(position).name));
                }
            }
        });
        Button install = (Button) findViewById(R.id.tb_install);
        // Install flow uses the same coin check as download, then the same Android-version rule in
        // both branches: install on Android 10 and lower, else offer a download instead.
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.coinMode.equals("1")){
                    if (AppConfig.coins >= 100) {
                        // On Android 11 and higher, no install is attempted; the dialog's positive
                        // button runs the same download that the download button starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(DetailSkinActivity.this);
                            dialog.setCancelable(true);
                            dialog.setIcon(R.drawable.ic_baseline_add_alert_24);
                            dialog.setTitle("Failed Install");
                            dialog.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                            dialog.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    downloadSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url, skinFileName(SkinListAdapter.skins.get(position).name));
                                }
                            });
                            dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.create().show();
                        } else {
                            // Below Android 11, the skin is installed through InstallSkinTask,
                            // which receives the activity and so can reach skinDir.
                            installSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url);
                        }
                    }else{
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailSkinActivity.this);
                        dialog.setCancelable(true);
                        dialog.setIcon(R.drawable.ic_baseline_local_activity_24);
                        dialog.setTitle("No coins");
                        dialog.setMessage(getString(R.string.enough_coins));
                        dialog.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ListSkinsActivity.instance.finish();
                                finish();
                            }
                        });
                        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        dialog.create().show();
                    }
                }else {
                    // Non-coin branch, repeating the Android-version split above without the
                    // balance check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailSkinActivity.this);
                        dialog.setCancelable(true);
                        dialog.setIcon(R.drawable.ic_baseline_add_alert_24);
                        dialog.setTitle("Failed Install");
                        dialog.setMessage("Cant Install Skin to folder MCPE for Android 11 or higher, please select Download");
                        dialog.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url, skinFileName(SkinListAdapter.skins.get(position).name));
                            }
                        });
                        dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        dialog.create().show();
                    } else {
                        installSkin(DetailSkinActivity.this, SkinListAdapter.skins.get(position).url);
                    }
                }
            }
        });

        TextView txt = (TextView) findViewById(R.id.txt_judul);
        // Title shows the selected skin's name as stored in the list, not the file name built by
        // skinFileName.
        txt.setText(SkinListAdapter.skins.get(position).name);

        RelativeLayout adContainerView = findViewById(R.id.layAds);
        // A String switch on AppConfig.adNetwork picks the loader; a value matching no case loads
        // no ad. For networks with a secondaryMode check, "1" uses AdLoader2 with banner ids and
        // any other value uses FallbackAdLoader with native ids.
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, adContainerView, AppConfig.backupAdNetwork ,AppConfig.bannerId ,AppConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if (AppConfig.secondaryMode.equals("1")) {
                    AdLoader2.loadFacebook(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "STARTAPP":
                if (AppConfig.secondaryMode.equals("1")) {
                    // StartApp calls pass only the backup banner or backup native id, not the
                    // primary one.
                    AdLoader2.loadStartApp(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
            case "APPLOVIN-M":
                if (AppConfig.secondaryMode.equals("1")) {
                    AdLoader2.loadApplovinM(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            // APPLOVIN-D, IRON and ALIEN-V always use AdLoader2 with banner ids, whatever
            // secondaryMode is.
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "ALIEN-M":
                if (AppConfig.secondaryMode.equals("1")) {
                    AdLoader2.loadAlienM(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ADMOB":
                if (AppConfig.secondaryMode.equals("1")) {
                    // The AdMob calls also pass five extra AdMob values from AppConfig, in the
                    // same order in both loaders.
                    AdLoader2.loadAdmob(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, adContainerView, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                }
                break;
        }
    }

    /**
     * Inner class so it can build its Toast from the enclosing activity.
     */
    public final class ErrorWebViewClient extends WebViewClient {
        /**
         * On a load error, shows a short toast and replaces the page with about:blank, so a
         * half-loaded skin viewer is not left on screen.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(DetailSkinActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }
        /**
         * Returning true after loading the URL in the same view keeps navigation inside this
         * WebView instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Handles the WebView's fullscreen custom view by attaching it over the whole window and
     * restoring the window's state when it is hidden.
     */
    public final class FullscreenChromeClient extends WebChromeClient {
        /**
         * Non-null only while a fullscreen custom view is attached; onShowCustomView and
         * getDefaultVideoPoster use it to decide what state the client is in.
         */
        public View customView;
        /**
         * Requested orientation saved when fullscreen starts and put back when it ends.
         */
        public int originalOrientation;
        /**
         * System UI flags saved when fullscreen starts and put back when it ends.
         */
        public int originalUiVisibility;
        /**
         * Callback from the WebView, told when the custom view is removed and then cleared.
         */
        public CustomViewCallback customViewCallback;
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher_background);
        }

        /**
         * Steps in order: detach the view from the decor view, clear customView, put back the
         * saved UI flags and orientation, then tell the WebView through its callback.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one view is already attached acts as a toggle: it hides
            // the current view and does not attach the new one.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = paramView;
            // The current flags and orientation are saved before the immersive flags below replace
            // them, so onHideCustomView can put them back.
            this.originalUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive fullscreen: hide navigation and status bars
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "position" key that onCreate reads when the intent has no extras.
        outState.putInt("position", position);
    }
}
