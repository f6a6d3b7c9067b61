package actions;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailMapsActivity;

import download.FileDownloader;

import java.io.File;

/** Saves a map's zip into the app's folder ("/<name>.zip"). */
public class MapDownloadRunnable implements Runnable {
    private final DetailMapsActivity activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public MapDownloadRunnable(DetailMapsActivity activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.appDir.getPath() + fileName),
                "Save Success to Folder" + activity.getString(R.string.app_name));
    }
}
