package tasks;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;

import download.FileDownloader;

import java.io.File;

/** Saves a skin as the game's custom skin file (custom.png in its minecraftpe folder). */
public class InstallSkinTask implements Runnable {
    private final DetailSkinActivity activity;
    private final String url;
    private final ProgressDialog dialog;

    public InstallSkinTask(DetailSkinActivity activity, String url, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.skinDir.getPath() + "/custom.png"),
                "Install Success!!");
    }
}
