package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import download.FileDownloader;

import java.io.File;

/** Saves an add-on's resource pack into the game's resource_packs folder. */
public class DownloadMcpackAltTask implements Runnable {
    private final DetailBehaviorActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public DownloadMcpackAltTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.resourcePacksFolder.getPath() + fileName), "Install Success!!");
    }
}
