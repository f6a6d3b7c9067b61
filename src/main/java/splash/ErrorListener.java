package splash;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valtatro.frmncrftpe.ui.SplashActivity;

/** A failed config request is shown, and the splash still goes on to Home with the defaults. */
public class ErrorListener implements Response.ErrorListener {
    private final SplashActivity activity;

    public ErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
        activity.scheduleHomeNavigation();
    }
}
