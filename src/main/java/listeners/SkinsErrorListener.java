package listeners;

import android.content.Context;

/** Shows a failed skins request as a toast, as the maps screens do. */
public class SkinsErrorListener extends MapsErrorListener {
    public SkinsErrorListener(Context context) {
        super(context);
    }
}
