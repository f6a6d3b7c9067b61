package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Saves an add-on's behavior pack into the game's behavior_packs folder (fileName starts with "/"). */
public class BehaviorPackDownloadRunnable extends DownloadTask {
    public BehaviorPackDownloadRunnable(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.behaviorPacksDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
