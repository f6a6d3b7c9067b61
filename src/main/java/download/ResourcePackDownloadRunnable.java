package download;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Saves an add-on's resource pack into the game's resource_packs folder (fileName starts with "/"). */
public class ResourcePackDownloadRunnable extends DownloadTask {
    public ResourcePackDownloadRunnable(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.resourcePacksDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
