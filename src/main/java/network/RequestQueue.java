/*
 * Keeps one lazily built Volley queue for the whole process; getInstance returns it and add passes
 * each request straight to Volley.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public final class RequestQueue {
    private static RequestQueue instance;
    private final com.android.volley.RequestQueue queue;

    private RequestQueue(Context context) {
        // The application context lets the queue outlive the activity that first asked for it.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueue(context);
        }
        return instance;
    }

    public <T> void add(Request<T> request) {
        queue.add(request);
    }
}
