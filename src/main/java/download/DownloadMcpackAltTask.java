/*
 * Binds DownloadTask to the resource packs folder and the install message.
 */
package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import java.io.File;

/** Saves an add-on's resource pack into the game's resource_packs folder. */
public class DownloadMcpackAltTask extends DownloadTask {
    public DownloadMcpackAltTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        // The folder path and fileName are joined as plain text, so fileName must begin with a
        // separator.
        super(activity, dialog, url, new File(activity.resourcePacksFolder.getPath() + fileName),
                activity.getString(R.string.install_succes));
    }
}
