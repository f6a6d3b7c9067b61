package a5;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import download.DownloadTask;

import java.io.File;

/** Saves a skin's texture into the app's folder (skinName starts with "/"). */
public class SkinDownloadTask extends DownloadTask {
    public SkinDownloadTask(DetailSkinActivityNew activity, String url, String fileName, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.appDir.getPath() + fileName),
                activity.getString(R.string.download_succes));
    }
}
