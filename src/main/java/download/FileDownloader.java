package download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Saves a URL's content to a file; the download runnables of the detail screens share it. */
public final class FileDownloader {
    private FileDownloader() {}

    public static void download(String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Downloads on the calling thread, then dismisses the dialog and toasts the result on the UI thread. */
    public static void downloadAndReport(final Activity activity, final ProgressDialog dialog, String url,
                                         File target, String successMessage) {
        String message;
        try {
            download(url, target);
            message = successMessage;
        } catch (IOException e) {
            message = e.toString();
        }
        final String shown = message;
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
        });
    }
}
