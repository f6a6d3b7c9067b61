package a5;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.FileDownloader;

/** Installs a skin: saves its texture as custom.png in the game's minecraftpe folder. */
public class SkinInstallTask implements Runnable {
    private final DetailSkinActivityNew activity;
    private final String url;
    private final ProgressDialog dialog;

    public SkinInstallTask(DetailSkinActivityNew activity, String url, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.mojangDir.getPath() + "/custom.png"),
                activity.getString(R.string.install_succes));
    }
}
