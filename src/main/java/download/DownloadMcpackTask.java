package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import download.FileDownloader;

import java.io.File;

/** Saves an add-on's behavior pack into the game's behavior_packs folder. */
public class DownloadMcpackTask implements Runnable {
    private final DetailBehaviorActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public DownloadMcpackTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.behaviorPacksFolder.getPath() + fileName), "Install Success!!");
    }
}
