package tasks;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.old.DetailSkinActivity;

import download.DownloadTask;

import java.io.File;

/** Saves a skin as the game's custom skin file (custom.png in its minecraftpe folder). */
public class InstallSkinTask extends DownloadTask {
    public InstallSkinTask(DetailSkinActivity activity, String url, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.skinDir.getPath() + "/custom.png"),
                activity.getString(R.string.install_succes));
    }
}
