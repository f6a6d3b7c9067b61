/*
 * Binds DownloadTask to the behavior packs folder and the install message.
 */
package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailBehaviorActivity;

import java.io.File;

/** Saves an add-on's behavior pack into the game's behavior_packs folder. */
public class DownloadMcpackTask extends DownloadTask {
    public DownloadMcpackTask(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog dialog) {
        // The path is joined by string concatenation, so fileName must start with a separator,
        // e.g. "/pack.mcpack".
        super(activity, dialog, url, new File(activity.behaviorPacksFolder.getPath() + fileName),
                activity.getString(R.string.install_succes));
    }
}
