package splash;

import android.content.DialogInterface;

import com.valtatro.frmncrftpe.ui.SplashActivity;

/** "Close" of the splash's offline dialog: leaves the app. */
public class CloseListener implements DialogInterface.OnClickListener {
    private final SplashActivity activity;

    public CloseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
