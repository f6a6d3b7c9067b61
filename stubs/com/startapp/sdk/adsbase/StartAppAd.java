// Stand-in for the StartApp SDK: adsbase.StartAppAd (interstitial and rewarded video). A loaded ad
// shows as a full-screen Dialog; a rewarded video reports completion once it has played.
package com.startapp.sdk.adsbase;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    /** The last interstitial loaded; rewarded videos are shown by their own object only. */
    private static StartAppAd lastLoaded;

    private final Context context;
    private AdMode mode = AdMode.AUTOMATIC;
    private VideoListener videoListener;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdEventListener listener) {
        loadAd(AdMode.AUTOMATIC, listener);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        StartAppSDK.load(() -> {
            ready = true;
            if (mode == AdMode.AUTOMATIC) lastLoaded = this;
            if (listener != null) listener.onReceiveAd(this);
        }, () -> {
            if (listener != null) listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) return false;
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText(mode == AdMode.REWARDED_VIDEO ? "StartApp rewarded video" : "StartApp interstitial");
        dialog.setContentView(text);
        dialog.show();
        VideoListener listener = videoListener;
        if (mode == AdMode.REWARDED_VIDEO && listener != null) {
            new Handler(Looper.getMainLooper()).postDelayed(listener::onVideoCompleted, 100);
        }
        return true;
    }

    /** Shows the most recently loaded StartApp interstitial, when it is still ready. */
    public static boolean showAd(Context context) {
        return lastLoaded != null && lastLoaded.showAd();
    }
}
