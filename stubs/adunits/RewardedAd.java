// Stand-in for the in-house ad network's SDK: RewardedAd, its rewarded ad. A non-blank unit id fills;
// the ad shows "Ad <id>". No network.
package adunits;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import adcache.AdCache;
import adlisteners.RewardedAdListener;

/**
 * A rewarded ad of the in-house network. load() reports on the main looper to the listener set by then
 * (a non-blank unit id loads) and puts a loaded ad into AdCache.loadedAds; show() takes it out again
 * and opens it full-screen until it is closed.
 */
public class RewardedAd {
    public RewardedAdListener listener;

    private final Activity activity;
    private final String unitId;

    public RewardedAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void load() {
        boolean fills = unitId != null && !unitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdCache.loadedAds == null) AdCache.loadedAds = new ArrayList<>();
            if (fills) AdCache.loadedAds.add(this);
            if (listener == null) return;
            if (fills) {
                listener.onRewardedAdLoaded();
            } else {
                listener.onRewardedAdFailed();
            }
        });
    }

    public void show() {
        AdCache.loadedAds.remove(this);
        InterstitialAd.showFullScreen(activity, unitId, () -> {
            if (listener != null) listener.onRewardedAdClicked();
        }, () -> {
            if (listener != null) listener.onRewardedAdClosed();
        });
    }
}
