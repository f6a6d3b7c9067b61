package listener;

import android.view.View;

import com.valtatro.frmncrftpe.ui.HomeActivity;

/** "RESTART" of the update snackbar: installs the downloaded update. */
public class RestartListener implements View.OnClickListener {
    private final HomeActivity activity;

    public RestartListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
