package listeners;

import android.content.Context;

/** Shows a failed skins request as a toast, as the maps screens do. */
public class ActivityCallback extends MapsErrorListener {
    public ActivityCallback(Context context) {
        super(context);
    }
}
