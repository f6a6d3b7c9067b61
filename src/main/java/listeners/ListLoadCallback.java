package listeners;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;

/**
 * The list screens' online load: closes the loading dialog, then fills the screen's list and
 * adapter from the JSON as its offline branch does, or shows the parse error.
 */
public abstract class ListLoadCallback implements Response.Listener<String> {
    private final Activity activity;
    private final ProgressDialog dialog;

    protected ListLoadCallback(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            fill(response);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    protected abstract void fill(String response) throws JSONException;
}
