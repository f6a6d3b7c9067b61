/*
 * Shows one map from MapListAdapter.filteredMaps, picked by position: its title, a WebView page
 * loaded from the entry's description, and an ad banner. The download button passes the map URL to
 * MapDownloadRunnable on a new thread. Below Android 11, the install button runs DownloadTask to
 * fetch the archive into zipPath; its onPostExecute calls startUnzip, and UnzipTask unpacks into
 * worldPath, shows the success dialog and subtracts 200 coins. When coinsEnabled is "1", both
 * buttons first require at least 200 coins. DownloadTask and UnzipTask share the progressDialog
 * field, and each replaces it before showing its own.
 */
package com.valtatro.frmncrftpe.ui.old;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import listener.CloseDialogListener;
import actions.MapDownloadRunnable;
import listeners.OpenAppListener;

import ads.AdLoader2;
import ads.FallbackAdLoader;

import archive.ArchiveExtractor;

import com.valtatro.frmncrftpe.R;

import config.AppConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.ui.list.MapListAdapter;

public class DetailMapsActivity extends AppCompatActivity {

    /**
     * Used when neither the intent extras nor the saved state supply a position.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Index into MapListAdapter.filteredMaps. The click handlers read the list again on each
     * click, so the list must still hold this index when a button is pressed.
     */
    public int position = DEFAULT_POSITION;

    public WebView webView;

    /**
     * From Android 11 on, both point to the same Documents subfolder named after the app. Earlier,
     * worldsDir is the game's worlds folder and appDir is an app-named folder at the storage root.
     */
    public File appDir, worldsDir;

    /**
     * Set once in onCreate and read by the install path. zipPath is the single file that
     * DownloadTask writes and UnzipTask reads.
     */
    public String mapUrl, zipPath, worldPath;

    /**
     * Replaced with a fresh task whenever the current one has already left the PENDING state.
     */
    public DownloadTask downloadTask;
    /**
     * Shared by DownloadTask and UnzipTask. Each assigns a new dialog before showing it, so each
     * onPostExecute dismisses the dialog its own task showed.
     */
    public ProgressDialog progressDialog;

    /**
     * Takes a View so a layout can bind it as an onClick handler, and simply closes the screen.
     */
    public void keluar(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_skin_add_map);

        // Intent extras win over saved state. Bundle.getInt returns 0 when the key is absent, so
        // extras without "position" select the first map.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = DEFAULT_POSITION;
        }

        // VERSION_CODES.R is API 30, Android 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            worldsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            worldsDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!worldsDir.exists()) {
            worldsDir.mkdirs();
        }

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // "1" in bannerMode selects AdLoader2, anything else selects FallbackAdLoader. Some
        // networks always use AdLoader2. An unlisted network loads no ads.
        RelativeLayout adLayout = findViewById(R.id.layAds);
        switch (AppConfig.adNetwork) {
            case "FACEBOOK":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadFacebook(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadFacebook(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ADMOB":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId, AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4, AppConfig.admobExtra5);
                }
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadApplovinM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "IRON":
                AdLoader2.loadIron(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "STARTAPP":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadStartApp(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-M":
                if (AppConfig.bannerMode.equals("1")) {
                    AdLoader2.loadAlienM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                } else {
                    FallbackAdLoader.loadAlienM(this, adLayout, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                }
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, adLayout, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
        }

        // With coins off, or with at least 200 coins, it starts the download. For a map named
        // Castle the path argument is "/Castle.zip".
        Button tbDown = findViewById(R.id.tb_download);
        tbDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.coinsEnabled.equals("1")) {
                    // 200 is also the amount UnzipTask.onPostExecute subtracts after an install.
                    if (AppConfig.coins >= 200) {
                        startDownload(DetailMapsActivity.this,
                                MapListAdapter.filteredMaps.get(position).url,
                                "/" + MapListAdapter.filteredMaps.get(position).name + ".zip");
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DetailMapsActivity.this);
                        alertDialog.setCancelable(true);
                        alertDialog.setIcon(R.drawable.ic_baseline_local_activity_24);
                        alertDialog.setTitle("No coins");
                        String msg = getString(R.string.enough_coins);
                        alertDialog.setMessage(msg);
                        alertDialog.setInverseBackgroundForced(true);
                        alertDialog.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Get Coins" closes both this screen and the list screen held in
                                // ListMapActivity.instance.
                                ListMapActivity.instance.finish();
                                DetailMapsActivity.this.finish();
                            }
                        });
                        alertDialog.setNegativeButton("No", new NoCoinsDialogListener());

                        alertDialog.show();
                    }
                } else {
                    startDownload(DetailMapsActivity.this,
                            MapListAdapter.filteredMaps.get(position).url,
                            "/" + MapListAdapter.filteredMaps.get(position).name + ".zip");
                }
            }
        });

        // Captured once here. The install button uses this copy, while the download handlers look
        // the URL up again on every click.
        mapUrl = MapListAdapter.filteredMaps.get(position).url;

        // A single fixed file at the storage root, so each install download overwrites the
        // previous archive.
        zipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        // A world folder named after the map; for example, a map named Castle unpacks into
        // minecraftWorlds/Castle/.
        worldPath = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/"
                + MapListAdapter.filteredMaps.get(position).name + "/";

        downloadTask = new DownloadTask();
        // From Android 11 on, install is refused and a dialog offers Download instead. Below that
        // it runs DownloadTask on mapUrl. Both paths sit behind the same 200-coin check as the
        // download button when coins are on.
        Button tbin = findViewById(R.id.tb_install);
        tbin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.coinsEnabled.equals("1")) {
                    if (AppConfig.coins >= 200) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            AlertDialog.Builder al = new AlertDialog.Builder(DetailMapsActivity.this);
                            al.setCancelable(true);
                            al.setIcon(R.drawable.ic_baseline_add_alert_24);
                            al.setTitle("Failed Install");
                            al.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                            al.setInverseBackgroundForced(true);
                            al.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownload(DetailMapsActivity.this,
                                            MapListAdapter.filteredMaps.get(position).url,
                                            "/" + MapListAdapter.filteredMaps.get(position).name + ".zip");
                                }
                            });
                            al.setNegativeButton("Close", new InstallCloseListener());

                            al.show();
                        } else {
                            // An AsyncTask runs only once, so each install gets a fresh task
                            if (downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                                downloadTask = new DownloadTask();
                            }
                            // The task gets a one-element array, and doInBackground reads only
                            // index 0.
                            downloadTask.execute(new String[]{mapUrl});
                        }
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DetailMapsActivity.this);
                        alertDialog.setCancelable(true);
                        alertDialog.setIcon(R.drawable.ic_baseline_local_activity_24);
                        alertDialog.setTitle("No coins");
                        String msg = getString(R.string.enough_coins);
                        alertDialog.setMessage(msg);
                        alertDialog.setInverseBackgroundForced(true);
                        alertDialog.setPositiveButton("Get Coins", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ListMapActivity.instance.finish();
                                DetailMapsActivity.this.finish();
                            }
                        });
                        alertDialog.setNegativeButton("No", new InstallNoCoinsListener());

                        alertDialog.show();
                    }
                } else {
                    // Same two branches as above, without the coin check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        AlertDialog.Builder al = new AlertDialog.Builder(DetailMapsActivity.this);
                        al.setCancelable(true);
                        al.setIcon(R.drawable.ic_baseline_add_alert_24);
                        al.setTitle("Failed Install");
                        al.setMessage("Cant Install Maps to folder MCPE for Android 11 or higher, please select Download");
                        al.setInverseBackgroundForced(true);
                        al.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startDownload(DetailMapsActivity.this,
                                        MapListAdapter.filteredMaps.get(position).url,
                                        "/" + MapListAdapter.filteredMaps.get(position).name + ".zip");
                            }
                        });
                        al.setNegativeButton("Close", new InstallFailedCloseListener());

                        al.show();
                    } else {
                        // Same rule as above: only a task that was never started is executed
                        // again.
                        if (downloadTask.getStatus() != AsyncTask.Status.PENDING) {
                            downloadTask = new DownloadTask();
                        }
                        downloadTask.execute(new String[]{mapUrl});
                    }
                }
            }
        });

        TextView titleTx = findViewById(R.id.txt_judul);
        titleTx.setText(MapListAdapter.filteredMaps.get(position).name);

        webView = findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The description field is used as a URL to load, not as text to show.
        webView.loadUrl(MapListAdapter.filteredMaps.get(position).description);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated activity without intent extras restore the selected map from saved
        // state.
        outState.putInt("position", position);
    }


    //RUN-ZipDownload
    public static void startDownload(DetailMapsActivity source, String mapUrl, String mapPath) {
        // Shows a spinner, then hands both the URL and the dialog to MapDownloadRunnable on a new
        // thread, so dismissing the dialog is up to that runnable.
        ProgressDialog progressDialog = new ProgressDialog(source);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        new Thread(new MapDownloadRunnable(source, mapUrl, mapPath, progressDialog)).start();
    }

    /**
     * Called on the UI thread from DownloadTask.onPostExecute. The non-cancelable spinner stays up
     * until UnzipTask.onPostExecute dismisses it.
     */
    public final void startUnzip() throws IOException {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // params[0] is the archive path and params[1] is the destination folder.
        new UnzipTask().execute(new String[]{zipPath, worldPath});
    }

    /**
     * "Open" goes to OpenAppListener with this activity; "Close" goes to CloseDialogListener.
     */
    public static void showInstallSuccessDialog(DetailMapsActivity source) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(source);
        alertDialog.setCancelable(true);
        alertDialog.setIcon(R.drawable.ic_baseline_add_to_home_screen_24);
        alertDialog.setTitle("Install Success!!");
        alertDialog.setMessage("Please open or restart your MCPE");
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setPositiveButton("Open", new OpenAppListener(source));
        alertDialog.setNegativeButton("Close", new CloseDialogListener());

        alertDialog.show();
    }

    /**
     * Unpacks zipPath into worldPath off the UI thread, then dismisses the spinner; only a complete
     * unpack shows the install success and charges for it.
     */
    public final class UnzipTask extends AsyncTask {
        /**
         * Does nothing if f already exists, even as a plain file. A failed mkdirs throws a
         * RuntimeException, which the catch in doInBackground turns into false.
         */
        public static void ensureDir(File f) {
            if (f.exists()) {
                return;
            }
            if (!f.mkdirs()) {
                throw new RuntimeException("Can not create dir " + f);
            }
        }

        /**
         * Compares canonical paths, so entry names containing "../" that leave destDir are
         * rejected. With destDir "/w" and name "../x", the target resolves to "/x", which neither
         * equals "/w" nor starts with "/w/", so an IOException is thrown. The added separator
         * keeps "/w2" from passing as being inside "/w".
         */
        private static File resolveEntry(String destDir, String name) throws IOException {
            String basePath = new File(destDir).getCanonicalPath();
            File target = new File(destDir, name);
            String targetPath = target.getCanonicalPath();
            if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + name);
            }
            return target;
        }

        /**
         * Directory entries only create their folder. File entries first need their parent folder,
         * because an archive need not list directories before the files inside them.
         */
        public static void extractEntry(ZipFile zipFile, ZipEntry entry, String destDir) throws IOException {
            if (entry.isDirectory()) {
                ensureDir(resolveEntry(destDir, entry.getName()));
                return;
            }
            File destFile = resolveEntry(destDir, entry.getName());
            if (!destFile.getParentFile().exists()) {
                ensureDir(destFile.getParentFile());
            }

            BufferedInputStream bis = new BufferedInputStream(zipFile.getInputStream(entry));
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile));

            bos.flush();
            bos.close();
            bis.close();
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // Unpacks the String[] that startUnzip passed in.
            String zipFile = ((String[]) params)[0];
            String location = ((String[]) params)[1];
            try {
                File zipFiled = new File(zipFile);
                ZipFile zip = new ZipFile(zipFiled);
                Enumeration<? extends ZipEntry> e = zip.entries();
                while (e.hasMoreElements()) {
                    // Each entry name passes through resolveEntry before anything is created. One
                    // rejected name therefore aborts the whole loop through the catch below.
                    extractEntry(zip, e.nextElement(), location);
                }
                zip.close();

                // After the entry loop, ArchiveExtractor processes the zipPath and worldPath
                // fields rather than params; an exception from it also makes the result false.
                new ArchiveExtractor(zipPath, worldPath, 2).extract();
            } catch (Exception e) {
                // Any failure ends extraction early. onPostExecute then tells the install failed.
                return false;
            }

            return true;
        }

        @Override
        public final void onPostExecute(Object result) {
            // Dismisses the spinner from startUnzip before either outcome is shown.
            progressDialog.dismiss();
            // result is the Boolean returned by doInBackground.
            if (!(Boolean) result) {
                Toast.makeText(DetailMapsActivity.this, getString(R.string.failed_install), Toast.LENGTH_LONG).show();
                return;
            }
            showInstallSuccessDialog(DetailMapsActivity.this);

            // Runs after every successful install, whether or not coinsEnabled is on.
            int newCoins = AppConfig.coins - 200;
            AppConfig.coins = newCoins;
            //Save coins
            //UPDATE ID
            SharedPreferences.Editor editor = DetailMapsActivity.this.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit();
            editor.putInt("id", newCoins);
            editor.apply();
            Toast.makeText(DetailMapsActivity.this, "Save Success to Folder" + getString(R.string.app_name), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Downloads the URL into zipPath with a horizontal progress bar. On success it starts the
     * unzip, which deducts coins once it has unpacked the world.
     */
    public final class DownloadTask extends AsyncTask {
        /**
         * Set to "true" after a complete download and "false" after any exception. onPostExecute
         * reads this instead of the task result, which is always null.
         */
        public String status = "";

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog with a non-cancelable horizontal bar, so Back cannot
            // dismiss it during the download.
            progressDialog = new ProgressDialog(DetailMapsActivity.this);
            progressDialog.setMessage("Downloading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final void onProgressUpdate(Object[] values) {
            // Each update carries one percentage string, which is parsed back to an int for the
            // bar.
            String[] progresses = (String[]) values;
            Log.d("ANDRO_ASYNC", progresses[0]);
            progressDialog.setProgress(Integer.parseInt(progresses[0]));
        }

        @Override
        public final Object doInBackground(Object[] params) {
            String[] array = (String[]) params;
            try {
                URL url = new URL(array[0]);
                // This connection is opened only to read the Content-Length. The bytes come from
                // url.openStream(), which opens a second connection to the same URL.
                URLConnection conn = url.openConnection();
                conn.connect();
                int lenghtOfFile = conn.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(zipPath);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is total*100/length computed in long, so total*100 does not overflow
                    // int on large files. For example, 512 of 2048 bytes gives 25.
                    publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    output.write(data, 0, count);
                }
                output.close();
                input.close();
                status = "true";
            } catch (Exception e) {
                status = "false";
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object result) {
            // The download bar is dismissed before startUnzip shows its own spinner in the shared
            // field.
            progressDialog.dismiss();

            // Only a completed download moves on to unzipping.
            if (status.equalsIgnoreCase("true")) {
                try {
                    startUnzip();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
