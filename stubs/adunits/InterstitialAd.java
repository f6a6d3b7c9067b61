// Stand-in for the in-house ad network's SDK: InterstitialAd, its full-screen interstitial. A non-blank
// unit id fills; the ad shows "Ad <id>". No network.
package adunits;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import adlisteners.InterstitialAdListener;

/**
 * An interstitial of the in-house network. load() reports on the main looper to the listener set by
 * then (a non-blank unit id loads); show() opens it full-screen until it is closed.
 */
public class InterstitialAd {
    public InterstitialAdListener listener;

    private final Activity activity;
    private final String unitId;

    public InterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void load() {
        boolean fills = unitId != null && !unitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fills) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdFailed();
            }
        });
    }

    public void show() {
        showFullScreen(activity, unitId, () -> {
            if (listener != null) listener.onInterstitialAdClicked();
        }, () -> {
            if (listener != null) listener.onInterstitialAdClosed();
        });
    }

    /** Opens a full-screen ad of this network showing its unit id; a tap and the closing are reported. */
    static void showFullScreen(Activity activity, String unitId, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad " + unitId);
        text.setOnClickListener(v -> onClick.run());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
