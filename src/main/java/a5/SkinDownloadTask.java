package a5;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import java.io.File;

import download.FileDownloader;

/** Saves a skin's texture into the app's folder (skinName starts with "/"). */
public class SkinDownloadTask implements Runnable {
    private final DetailSkinActivityNew activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public SkinDownloadTask(DetailSkinActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.appDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
