// Stand-in for the in-house ad network's SDK: BannerAdView, its banner. A non-blank unit id fills and
// shows "Ad <id>". No network.
package adunits;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import adlisteners.BannerAdListener;

/**
 * A banner of the in-house network. It starts loading when created and reports to the listener set
 * by then, on the main looper: a non-blank unit id loads, a blank one fails.
 */
public class BannerAdView extends FrameLayout {
    private BannerAdListener listener;

    public BannerAdView(Activity activity, String unitId) {
        super(activity);
        boolean fills = unitId != null && !unitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                TextView text = new TextView(activity);
                text.setText("Ad " + unitId);
                addView(text);
                setOnClickListener(v -> {
                    if (listener != null) listener.onBannerAdClicked();
                });
            }
            if (listener == null) return;
            if (fills) {
                listener.onBannerAdLoaded();
            } else {
                listener.onBannerAdFailed();
            }
        });
    }

    public void setOnBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }
}
