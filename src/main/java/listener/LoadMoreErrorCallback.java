package listener;

import android.content.Context;

import listeners.MapsErrorListener;

/** Shows a failed "More" request as a toast, as the other list screens do. */
public class LoadMoreErrorCallback extends MapsErrorListener {
    public LoadMoreErrorCallback(Context context) {
        super(context);
    }
}
