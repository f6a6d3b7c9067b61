package tasks;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;

import download.FileDownloader;

import java.io.File;

/** Saves a skin into the app's folder. */
public class DownloadSkinTask implements Runnable {
    private final DetailSkinActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public DownloadSkinTask(DetailSkinActivity activity, String url, String name, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = name;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.downloadDir.getPath() + fileName), "Download Success!!");
    }
}
