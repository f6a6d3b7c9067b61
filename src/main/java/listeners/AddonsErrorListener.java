package listeners;

import android.content.Context;

/** Shows a failed add-ons request as a toast, as the maps screens do. */
public class AddonsErrorListener extends MapsErrorListener {
    public AddonsErrorListener(Context context) {
        super(context);
    }
}
