package splash;

import android.util.Log;

import com.android.volley.Response;
import com.valtatro.frmncrftpe.ui.SplashActivity;

import config.AppConfig;

import org.json.JSONException;

/** Takes the downloaded JSON into AppConfig, then lets the splash go on to Home. */
public class ResponseListener implements Response.Listener<String> {
    private final SplashActivity activity;

    public ResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        try {
            AppConfig.parse(json);
        } catch (JSONException e) {
            // A broken config leaves the defaults; the app still opens.
            Log.e("SplashActivity", "Bad config", e);
        }
        activity.scheduleHomeNavigation();
    }
}
