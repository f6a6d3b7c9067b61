package listener;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.valtatro.frmncrftpe.ui.HomeActivity;

/**
 * Ends Home's review and update requests: a review info starts the review flow, an available
 * flexible update starts the update flow (request code 17326, handled in onActivityResult).
 * Failed requests are left alone.
 */
@SuppressWarnings("rawtypes")
public class TaskCompleteListener implements OnCompleteListener {
    private final HomeActivity activity;

    public TaskCompleteListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        if (result instanceof ReviewInfo) {
            activity.reviewManager.launchReviewFlow(activity, (ReviewInfo) result);
        } else if (result instanceof AppUpdateInfo) {
            AppUpdateInfo info = (AppUpdateInfo) result;
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("HomeActivity", "Update flow", e);
                }
            }
        }
    }
}
