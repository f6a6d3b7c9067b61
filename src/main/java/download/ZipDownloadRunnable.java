package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Saves an add-on's zip into the app's folder (fileName starts with "/"). */
public class ZipDownloadRunnable extends DownloadTask {
    public ZipDownloadRunnable(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.appDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
