package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import java.io.File;

/** Saves an add-on's zip into the app's folder. */
public class DownloadZipTask extends DownloadTask {
    public DownloadZipTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.appFolder.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
