package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import download.FileDownloader;

import java.io.File;

/** Saves an add-on's zip into the app's folder. */
public class DownloadZipTask implements Runnable {
    private final DetailBehaviorActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public DownloadZipTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.appFolder.getPath() + fileName), "Download Success!!");
    }
}
