/*
 * A DownloadTask that only picks the target file inside the activity's appDir and a success
 * message that ends with the app name.
 */
package actions;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailMapsActivity;

import download.DownloadTask;

import java.io.File;

/** Saves a map's zip into the app's folder ("/<name>.zip"). */
public class MapDownloadRunnable extends DownloadTask {
    public MapDownloadRunnable(DetailMapsActivity activity, String url, String fileName, ProgressDialog dialog) {
        // The path is built by plain concatenation, so fileName must supply the separator; without
        // the leading slash the zip would become a sibling file whose name starts with the
        // folder's name.
        super(activity, dialog, url, new File(activity.appDir.getPath() + fileName),
                "Save Success to Folder" + activity.getString(R.string.app_name));
    }
}
