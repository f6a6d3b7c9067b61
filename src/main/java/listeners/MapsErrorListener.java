package listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shows a failed list request as a toast. */
public class MapsErrorListener implements Response.ErrorListener {
    private final Context context;

    public MapsErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
    }
}
