package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import listeners.BannerListener;

/**
 * Smaato banner events (AdManager.bannerListener). AdManager retries a failed banner without end and
 * reports every failure, so the backup network's banner is started on the first failure only, and
 * not at all once a banner has loaded.
 */
public class AlienBannerListener implements BannerListener {
    private final Activity activity;
    private final RelativeLayout layout;
    private final String backupNetwork;
    private final String backupBannerId;
    private boolean settled;

    public AlienBannerListener(Activity activity, RelativeLayout layout, String backupNetwork, String backupBannerId) {
        this.activity = activity;
        this.layout = layout;
        this.backupNetwork = backupNetwork;
        this.backupBannerId = backupBannerId;
    }

    @Override
    public void onBannerAdLoaded() {
        settled = true;
    }

    @Override
    public void onBannerAdFailed() {
        if (settled) return;
        settled = true;
        AdLoader2.loadBackup(activity, layout, backupNetwork, backupBannerId);
    }

    @Override
    public void onBannerAdClicked() {
    }
}
