package listeners;

import android.app.Activity;

import dialog.DialogBuilder;

/** "Close" of the install-success dialog: closes the dialog and leaves the detail screen. */
public class ReturnListener implements DialogBuilder.DialogAction {
    private final Activity activity;

    public ReturnListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(DialogBuilder dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
