package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Audience Network native events: the ad kept in FallbackAdLoader.facebookNativeAd is rendered into the
 * layout once loaded; an error loads the backup network's native ad.
 */
public class FacebookNativeListener implements NativeAdListener {
    private final Activity activity;
    private final RelativeLayout layout;
    private final String backupNetwork;
    private final String backupNativeId;

    public FacebookNativeListener(Activity activity, RelativeLayout layout, String backupNetwork, String backupNativeId) {
        this.activity = activity;
        this.layout = layout;
        this.backupNetwork = backupNetwork;
        this.backupNativeId = backupNativeId;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad == FallbackAdLoader.facebookNativeAd) {
            layout.addView(NativeAdView.render(activity, FallbackAdLoader.facebookNativeAd));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        FallbackAdLoader.loadBackup(activity, layout, backupNetwork, backupNativeId);
    }
}
