package listener;

import android.app.Activity;
import android.content.DialogInterface;

/** "Reload" of the offline dialog: starts the screen again, which checks the connection again. */
public class ReloadDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ReloadDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
