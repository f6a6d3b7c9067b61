package a5;

import android.app.ProgressDialog;

import com.valtatro.frmncrftpe.R;
import com.valtatro.frmncrftpe.ui.newui.DetailSkinActivityNew;

import download.DownloadTask;

import java.io.File;

/** Installs a skin: saves its texture as custom.png in the game's minecraftpe folder. */
public class SkinInstallTask extends DownloadTask {
    public SkinInstallTask(DetailSkinActivityNew activity, String url, ProgressDialog dialog) {
        super(activity, dialog, url, new File(activity.mojangDir.getPath() + "/custom.png"),
                activity.getString(R.string.install_succes));
    }
}
