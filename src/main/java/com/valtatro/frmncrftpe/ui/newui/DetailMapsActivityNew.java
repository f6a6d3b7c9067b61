/*
 * Shows a detail page for one map, with a toolbar and heading titled from AppState, an ad banner
 * chosen by AppConfig, a WebView of AppState.webUrl, and a Download and an Install button.
 * Download streams AppState.mapUrl into mapsDir as "<title>.zip" through DownloadMapTask. Install
 * streams it to zipPath through DownloadArchiveTask, whose success starts ExtractArchiveTask to
 * unpack it into targetPath. When AppConfig.coinsEnabled is "1", both buttons require a balance of
 * at least 200 coins. A successful download or install subtracts 200 and stores the balance under
 * "id" in the "Settings" preferences. All three tasks share the progressDialog field, and each one
 * replaces it when it starts.
 */
package com.valtatro.frmncrftpe.ui.newui;

import android.app.ProgressDialog;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtatro.frmncrftpe.R;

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

import state.AppState;

import listeners.OpenAppListener;

import listeners.ReturnListener;

import dialog.DialogBuilder;

import ads.AdLoader2;

import ads.FallbackAdLoader;

import config.AppConfig;

import archive.ArchiveExtractor;

public class DetailMapsActivityNew extends AppCompatActivity {

    public WebView webView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Restored in onCreate from the intent extras, else from saved state, else set to 1. It is
     * written back in onSaveInstanceState.
     */
    public int position = DEFAULT_POSITION;


    /**
     * Fixed file "DownloadedZip" at the external storage root. Install downloads to it, and both
     * extraction steps read it.
     */
    public String zipPath;
    /**
     * Game worlds folder plus AppState.title, with a trailing slash. It is the destination for
     * both extraction steps.
     */
    public String targetPath;
    public String mapUrl;
    /**
     * Each task's start assigns a new dialog here, so every dismiss call acts on whichever dialog
     * was assigned last.
     */
    public ProgressDialog progressDialog;

    /**
     * Paths depend on the API level, chosen in onCreate. mapsDir receives the zip written by
     * DownloadMapTask.
     */
    public File downloadDir, mapsDir;

    /**
     * Reassigned on every click because an AsyncTask instance can be executed only once.
     */
    public DownloadMapTask mapTask;
    public DownloadArchiveTask archiveTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        // get coins
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // Loads the stored balance. If the key is absent, the current static value is kept.
        AppConfig.coins = prefs.getInt("id", AppConfig.coins);
        Toolbar mToolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(AppState.title);

        // Extras take precedence, and getInt returns 0 when the extras lack "position". The value
        // 1 applies only when there are no extras and no saved state.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // From Android 11 (API 30) both folders are the public Downloads directory. Older versions
        // use the game's worlds folder and a folder named after the app_name string.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            mapsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        }
        else {
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/");
            mapsDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        // Create the folders if they do not exist
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        if (!mapsDir.exists()) {
            mapsDir.mkdirs();
        }

        // Container that the chosen ad loader fills.
        RelativeLayout layAds = (RelativeLayout) findViewById(R.id.layAds);

        // For ADMOB, STARTAPP, APPLOVIN-M, ALIEN-M and FACEBOOK, adMode "1" selects AdLoader2 and
        // any other mode selects FallbackAdLoader. APPLOVIN-D, ALIEN-V, IRON and GOOGLE-ADS always
        // use AdLoader2. A provider not listed here loads no ad.
        switch (AppConfig.adProvider) {
            case "ADMOB":
                if(AppConfig.adMode.equals("1")) {
                    AdLoader2.loadAdmob(this, layAds, AppConfig.adAppId, AppConfig.primaryId, AppConfig.secondaryId,
                            AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4,
                            AppConfig.admobExtra5);
                    // This break inside the if keeps control from reaching the fallback call
                    // below. Without it, both loaders would run.
                    break;
                }
                FallbackAdLoader.loadAdmob(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId,
                        AppConfig.admobExtra1, AppConfig.admobExtra2, AppConfig.admobExtra3, AppConfig.admobExtra4,
                        AppConfig.admobExtra5);
                break;
            case "STARTAPP":
                if(AppConfig.adMode.equals("1")) {
                    AdLoader2.loadStartApp(this, layAds, AppConfig.adAppId, AppConfig.secondaryId);
                    break;
                }
                FallbackAdLoader.loadStartApp(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupNativeId);
                break;
            case "APPLOVIN-D":
                AdLoader2.loadApplovinD(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                if(AppConfig.adMode.equals("1")) {
                    AdLoader2.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                    break;
                }
                FallbackAdLoader.loadApplovinM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                break;
            case "ALIEN-M":
                if(AppConfig.adMode.equals("1")) {
                    AdLoader2.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.backupBannerId);
                    break;
                }
                FallbackAdLoader.loadAlienM(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                break;
            case "ALIEN-V":
                AdLoader2.loadAlienV(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
            case "FACEBOOK":
                if(AppConfig.adMode.equals("1")) {
                    AdLoader2.loadFacebook(this, layAds, AppConfig.adAppId, AppConfig.primaryId, AppConfig.secondaryId);
                    break;
                }
                FallbackAdLoader.loadFacebook(this, layAds, AppConfig.backupAdNetwork, AppConfig.nativeId, AppConfig.backupNativeId);
                break;
            case "IRON":
                AdLoader2.loadIron(this, layAds, AppConfig.adAppId, AppConfig.primaryId, AppConfig.secondaryId);
                break;
            case "GOOGLE-ADS":
                AdLoader2.loadGoogleAds(this, layAds, AppConfig.backupAdNetwork, AppConfig.bannerId, AppConfig.backupBannerId);
                break;
        }

        // The balance is only checked here. The 200 coins are subtracted later, in
        // DownloadMapTask.onPostExecute, and only if the download succeeds.
        Button tbDownload = findViewById(R.id.tb_download);
        tbDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.coinsEnabled.equals("1")) {
                    // Example: with 150 coins the dialog offers RewardActivityNew and finishes
                    // this activity; with 200 or more the download starts.
                    if (AppConfig.coins >= 200) {
                        mapTask = new DownloadMapTask();
                        // mapUrl is read when the click happens, so it already holds the value
                        // assigned further down in onCreate.
                        mapTask.execute(new String[]{mapUrl});
                    } else {
                        DialogBuilder dialog = new DialogBuilder(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.no_coins));
                        dialog.setMessage(getString(R.string.no_coins_description));
                        dialog.setPositiveText(getString(R.string.watch_ads));
                        dialog.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder _dialog) {
                                _dialog.dismiss();
                                Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    mapTask = new DownloadMapTask();
                    mapTask.execute(new String[]{mapUrl});
                }
            }
        });
        // These are set after the listeners are registered. Clicks are only handled after onCreate
        // returns, so the listeners see these values.
        mapUrl = AppState.mapUrl;
        zipPath = Environment.getExternalStorageDirectory() + "/DownloadedZip";
        targetPath = Environment.getExternalStorageDirectory() + "/games/com.mojang/minecraftWorlds/"+AppState.title+"/";
        // The initial instances give archiveTask and mapTask non-null values. The download success
        // dialog's action cancels both, even when only one button has been used.
        archiveTask = new DownloadArchiveTask();
        mapTask = new DownloadMapTask();
        Button tbInstall = findViewById(R.id.tb_install);
        tbInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.coinsEnabled.equals("1")) {
                    if (AppConfig.coins >= 200) {
                        // On API 30 and above, Install does not download anything and shows the
                        // failed-install dialog instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            DialogBuilder dialog = new DialogBuilder(DetailMapsActivityNew.this);
                            dialog.setTitle(getString(R.string.failed_install));
                            dialog.setMessage(getString(R.string.failed_install_description));
                            dialog.setNegativeText(getString(R.string.close));
                            dialog.positiveListener = new DialogBuilder.DialogAction() {
                                @Override
                                public void onAction(DialogBuilder _dialog) {
                                    _dialog.dismiss();
                                }
                            };
                            dialog.show();
                        } else {
                            archiveTask = new DownloadArchiveTask();
                            archiveTask.execute(new String[]{mapUrl});
                        }

                    } else {
                        DialogBuilder dialog = new DialogBuilder(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.no_coins));
                        dialog.setMessage(getString(R.string.no_coins_description));
                        dialog.setPositiveText(getString(R.string.watch_ads));
                        dialog.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder _dialog) {
                                _dialog.dismiss();
                                Intent intent = new Intent(DetailMapsActivityNew.this, RewardActivityNew.class);
                                startActivity(intent);
                                finish();
                            }
                        };
                        dialog.show();
                    }
                } else {
                    // Same API split as the coin branch above, without the balance check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DialogBuilder dialog = new DialogBuilder(DetailMapsActivityNew.this);
                        dialog.setTitle(getString(R.string.failed_install));
                        dialog.setMessage(getString(R.string.failed_install_description));
                        dialog.setNegativeText(getString(R.string.close));
                        dialog.positiveListener = new DialogBuilder.DialogAction() {
                            @Override
                            public void onAction(DialogBuilder _dialog) {
                                _dialog.dismiss();
                            }
                        };
                        dialog.show();
                    } else {
                        archiveTask = new DownloadArchiveTask();
                        archiveTask.execute(new String[]{mapUrl});
                    }
                }
            }

        });

        TextView judul = (TextView) findViewById(R.id.txt_judul);
        judul.setText(AppState.title);

        webView = findViewById(R.id.webview);
        // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(AppState.webUrl);

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // This value is read back in onCreate only when the intent carries no extras.
        savedInstanceState.putInt("position", position);
    }

    /**
     * Install download. doInBackground sets result to "true" or "false", and onPostExecute reads
     * it on the main thread to decide whether to start extraction.
     */
    public class DownloadArchiveTask extends AsyncTask {
        public String result = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // publishProgress receives a String[] as its varargs array, so values is that same
            // array and the cast holds.
            String[] progress = (String[]) values;
            Log.d("ANDRO_ASYNC", progress[0]);
            // The value is the whole-number percentage built in doInBackground.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(Object s) {
            // Dismissing first matters because startExtraction replaces progressDialog with a
            // spinner. In the reverse order, this horizontal dialog would never be dismissed.
            progressDialog.dismiss();
            // On "false" the dialog closes with no message shown.
            if (result.equalsIgnoreCase("true")) {
                try {
                    startExtraction();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            // execute(new String[]{mapUrl}) passes that array as params, so index 0 is the URL.
            String[] aparams = (String[]) params;
            int count;
            try {
                URL url = new URL(aparams[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(zipPath);

                // One-kilobyte buffer. A read may return fewer bytes, so only count bytes are
                // written each pass.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Example: for a 4096-byte file, after 1024 bytes the percentage is
                    // 1024*100/4096 = 25. total is a long, so total*100 stays exact past about 21
                    // MB, where an int product would overflow. A content length of 0 makes the
                    // division throw ArithmeticException, which the catch below turns into
                    // "false".
                    total += count;
                    // publishing the progress....
                    publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    output.write(data, 0, count);
                }

                // flushing output
                output.close();

                // closing streams
                input.close();

                result = "true";

            } catch (Exception e) {
                // Any exception, whether from the URL, the connection or a write, ends the loop
                // and sets "false".
                result = "false";
            }
            return null;
        }
    }

    /**
     * Plain download. It writes the zip into mapsDir, then shows a success dialog and charges 200
     * coins.
     */
    public class DownloadMapTask extends AsyncTask {
        public String result = "";
        public final DetailMapsActivityNew activity = DetailMapsActivityNew.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
            progressDialog.setMessage(getString(R.string.loading_download));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            Log.d("ANDRO_ASYNC", progress[0]);
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(Object s) {
            progressDialog.dismiss();
            if (result.equalsIgnoreCase("true")) {
                DialogBuilder dialog = new DialogBuilder(DetailMapsActivityNew.this);
                dialog.setTitle(getString(R.string.download_succes));
                // The app name is appended to the message, matching the mapsDir folder name used
                // before Android 11.
                dialog.setMessage(getString(R.string.download_succes_description) + getString(R.string.app_name));
                dialog.setNegativeText(getString(R.string.close));
                dialog.positiveListener = new DialogBuilder.DialogAction() {
                    @Override
                    public void onAction(DialogBuilder _dialog) {
                        // Cancelling here targets the current mapTask and archiveTask fields. By
                        // this point the download itself has already completed.
                        archiveTask.cancel(true);
                        mapTask.cancel(true);
                        _dialog.dismiss();
                    }
                };
                dialog.show();

                // Subtracted on every successful download, whatever coinsEnabled is. Example: with
                // coins disabled, a balance of 0 becomes -200.
                AppConfig.coins = AppConfig.coins - 200;
                SharedPreferences mPrefs = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putInt("id", AppConfig.coins);
                editor.apply();
            }

        }

        @Override
        public Object doInBackground(Object[] params) {
            String[] aparams = (String[]) params;
            int count;
            try {
                URL url = new URL(aparams[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                // The title becomes the file name. Example: title "Castle" gives
                // mapsDir/Castle.zip.
                OutputStream output = new FileOutputStream(mapsDir + "/" + AppState.title + ".zip");

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                    output.write(data, 0, count);
                }

                // flushing output
                output.close();

                // closing streams
                input.close();

                // Reached only after the whole stream has been copied and both streams closed.
                result = "true";

            } catch (Exception e) {
                result = "false";
            }
            return null;
        }
    }

    /**
     * Static so it can take the activity as a parameter. The positive button uses OpenAppListener
     * and the negative uses ReturnListener, and both receive the same activity.
     */
    public static void showInstallSuccessDialog(DetailMapsActivityNew dman) {
        DialogBuilder dialog = new DialogBuilder(dman);
        dialog.setTitle(dman.getString(R.string.install_succes));
        dialog.setMessage(dman.getString(R.string.install_succes_description));
        dialog.setNegativeText(dman.getString(R.string.close));
        dialog.setPositiveText(dman.getString(R.string.openapp));
        dialog.positiveListener = new OpenAppListener(dman);
        dialog.negativeListener = new ReturnListener(dman);
        dialog.show();
    }

    /**
     * Runs after an install download, with params taken from startExtraction, and reports a
     * Boolean to onPostExecute.
     */
    public class ExtractArchiveTask extends AsyncTask {

        /**
         * progressDialog is shared by all three tasks, so this dismisses whichever dialog was
         * assigned last. startExtraction assigns the spinner just before executing this task. Only
         * a true result shows the install success and charges for it.
         */
        @Override
        public void onPostExecute(Object s) {
            // doInBackground always returns a non-null Boolean, so this unboxing holds.
            Boolean s1 = (Boolean) s;
            progressDialog.dismiss();
            if (!s1) {
                Toast.makeText(DetailMapsActivityNew.this, getString(R.string.failed_install), Toast.LENGTH_LONG).show();
                return;
            }
            showInstallSuccessDialog(DetailMapsActivityNew.this);
            // 200 coins are deducted on every successful install, whatever coinsEnabled is. The
            // balance is stored under key "id" in the "Settings" preferences.
            AppConfig.coins = AppConfig.coins - 200;
            SharedPreferences mPrefs = getSharedPreferences("Settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putInt("id", AppConfig.coins);
            editor.apply();
        }

        @Override
        public Object doInBackground(Object[] params) {

            // params[0] is the archive path and params[1] is the destination, in the order
            // startExtraction passes them.
            String[] aparams = (String[]) params;
            Boolean flag = false;

            String zipFilePath = aparams[0];
            String destDirectory = aparams[1];

            try {

                ZipFile zipFile = new ZipFile(new File(zipFilePath));
                Enumeration<? extends ZipEntry> entries = zipFile.entries();

                // First pass: creates each entry's directory or empty file under destDirectory. An
                // entry that resolves outside that folder throws IOException, which stops the loop
                // and makes the result false.
                while (entries.hasMoreElements()) {
                    ZipEntry entru = entries.nextElement();
                    extractEntry(zipFile, entru, destDirectory);
                }
                zipFile.close();

                // The second step uses the zipPath and targetPath fields, the same values
                // startExtraction passed as params. flag turns true only if both steps finish
                // without an exception.
                ArchiveExtractor archiveExtractor = new ArchiveExtractor(zipPath, targetPath, 2);
                archiveExtractor.extract();
                flag = true;
            } catch (Exception e) {
                flag = false;
            }

            return flag;
        }

        /**
         * A failed mkdirs throws an unchecked RuntimeException, and doInBackground's catch of
         * Exception turns it into false.
         */
        public static void ensureDirectory(File d) {
            if (!d.exists())
                if (!d.mkdirs())
                    throw new RuntimeException("Can not create dir " + d);
        }

        // Creates the directory or an empty file for the entry; contents are not copied here
        public static void extractEntry(ZipFile aFile, ZipEntry aEntry, String aOutputDir) throws IOException {
            if (aEntry.isDirectory()) {
                ensureDirectory(resolveEntryFile(aOutputDir, aEntry.getName()));
                return;
            }
            File outFile = resolveEntryFile(aOutputDir, aEntry.getName());
            // outFile is canonical and lies under the base folder, so it has a parent, and missing
            // parents are created before the file is opened.
            if (!outFile.getParentFile().exists()) {
                ensureDirectory(outFile.getParentFile());
            }

            // Opening a FileOutputStream creates outFile, or truncates it to zero bytes if it
            // already exists.
            BufferedInputStream inputStream = new BufferedInputStream(aFile
                    .getInputStream(aEntry));
            BufferedOutputStream outputStream = new BufferedOutputStream(
                    new FileOutputStream(outFile));

            outputStream.flush();
            outputStream.close();
            inputStream.close();
        }

    }

    /**
     * Canonicalizing both paths resolves ".." and symbolic links before the comparison. Example:
     * base /sdcard/w with entry "../x" resolves to /sdcard/x, which lacks the prefix /sdcard/w/,
     * so it throws. Entry "a/b" gives /sdcard/w/a/b and is returned.
     */
    private static File resolveEntryFile(String outputDir, String entryName) throws IOException {
        File baseDir = new File(outputDir).getCanonicalFile();
        File entryFile = new File(baseDir, entryName).getCanonicalFile();
        String basePath = baseDir.getPath();
        // The trailing separator stops a sibling such as /sdcard/w2 from matching the base
        // /sdcard/w.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // An entry that resolves to the base itself, such as ".", is accepted.
        if (!entryFile.equals(baseDir) && !entryFile.getPath().startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return entryFile;
    }

    /**
     * Called on the main thread from DownloadArchiveTask.onPostExecute. The spinner stays up until
     * ExtractArchiveTask.onPostExecute dismisses it through the shared field.
     */
    public void startExtraction() throws IOException {
        progressDialog = new ProgressDialog(DetailMapsActivityNew.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ExtractArchiveTask extractArchiveTask = new ExtractArchiveTask();
        extractArchiveTask.execute(new String[]{zipPath, targetPath});
    }


    /**
     * Takes a View so that its signature matches a layout onClick handler.
     */
    public void keluar(View view) {
        finish();
    }

}
