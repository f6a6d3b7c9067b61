package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Saves an add-on's resource pack into the game's resource_packs folder (fileName starts with "/"). */
public class ResourcePackDownloadRunnable implements Runnable {
    private final DetailAddonsActivityNew activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog dialog;

    public ResourcePackDownloadRunnable(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        FileDownloader.downloadAndReport(activity, dialog, url, new File(activity.resourcePacksDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
