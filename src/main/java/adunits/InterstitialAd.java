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
    private boolean loaded;

    public InterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void load() {
        boolean fills = unitId != null && !unitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fills;
            if (listener == null) return;
            if (fills) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdFailed();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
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
