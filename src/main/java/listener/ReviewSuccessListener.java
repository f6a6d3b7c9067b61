package listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.valtatro.frmncrftpe.ui.HomeActivity;

/** Keeps the review info the review request returned. */
public class ReviewSuccessListener implements OnSuccessListener<ReviewInfo> {
    private final HomeActivity activity;

    public ReviewSuccessListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReviewInfo info) {
        activity.reviewInfo = info;
    }
}
