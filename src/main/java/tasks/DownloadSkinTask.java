/*
 * Downloads a skin into the activity's download folder by giving the base download task the URL,
 * the target file and the success message.
 */
package tasks;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;

import download.DownloadTask;

import java.io.File;

/** Saves a skin into the app's folder. */
public class DownloadSkinTask extends DownloadTask {
    public DownloadSkinTask(DetailSkinActivity activity, String url, String name, ProgressDialog dialog) {
        // No separator is added here, so the name goes straight onto the end of the folder path.
        super(activity, dialog, url, new File(activity.downloadDir.getPath() + name),
                activity.getString(R.string.download_succes));
    }
}
