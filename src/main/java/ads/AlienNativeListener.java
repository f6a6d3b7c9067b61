/*
 * Guards FallbackAdLoader.loadBackup with the settled flag, so repeated Smaato failure reports
 * start the backup native ad at most once, and a failure reported after a load starts none.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import listeners.NativeListener;

/** Smaato native events (AdManager.nativeListener): a failure loads the backup network's native ad once. */
public class AlienNativeListener implements NativeListener {
    private final Activity activity;
    private final RelativeLayout layout;
    private final String backupNetwork;
    private final String backupNativeId;
    /**
     * Set by the first load or failure and never cleared, so each instance handles one native
     * load.
     */
    private boolean settled;

    public AlienNativeListener(Activity activity, RelativeLayout layout, String backupNetwork, String backupNativeId) {
        this.activity = activity;
        this.layout = layout;
        this.backupNetwork = backupNetwork;
        this.backupNativeId = backupNativeId;
    }

    @Override
    public void onNativeAdLoaded() {
        settled = true;
    }

    @Override
    public void onNativeAdFailed() {
        if (settled) return;
        settled = true;
        FallbackAdLoader.loadBackup(activity, layout, backupNetwork, backupNativeId);
    }

    @Override
    public void onNativeAdClicked() {
    }
}
