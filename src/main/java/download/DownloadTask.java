/*
 * Subclasses only pick the target file and the success text. run() does the blocking download and
 * reports back through Activity.runOnUiThread.
 */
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

/**
 * The detail screens' download and install runnables: saves a URL's content to a file on the thread
 * it runs on, then on the UI thread dismisses the dialog and toasts success or the error.
 */
public abstract class DownloadTask implements Runnable {
    private final Activity activity;
    private final ProgressDialog dialog;
    private final String url;
    private final File target;
    private final String successMessage;

    protected DownloadTask(Activity activity, ProgressDialog dialog, String url, File target, String successMessage) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.target = target;
        this.successMessage = successMessage;
    }

    @Override
    public void run() {
        String message;
        try {
            download(url, target);
            message = successMessage;
        } catch (IOException e) {
            // Any IOException becomes the toast text, which holds the exception's class name and
            // message; other exceptions are not caught.
            message = e.toString();
        }
        final String shown = message;
        // The dialog and the toast are touched only on the UI thread, since run() may be running
        // on a worker thread.
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
        });
    }

    private static void download(String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored; a missing folder shows up as FileOutputStream's
            // exception.
            parent.mkdirs();
        }
        // An existing file is overwritten, and a failed transfer may leave part of the file
        // behind.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
