// Stand-in for the Smaato SDK: rewarded.RewardedInterstitialAd. The real SDK plays the video in an
// activity of its own started from the application; here showAd() opens a full-screen Dialog on the
// application context: started on show, the reward once the video has played, closed on dismiss.
package com.smaato.sdk.rewarded;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class RewardedInterstitialAd {
    private final String adSpaceId;
    private final EventListener eventListener;
    private boolean closeButtonEnabled;

    RewardedInterstitialAd(String adSpaceId, EventListener eventListener) {
        this.adSpaceId = adSpaceId;
        this.eventListener = eventListener;
    }

    public void setCloseButtonEnabled(boolean closeButtonEnabled) {
        this.closeButtonEnabled = closeButtonEnabled;
    }

    public void showAd() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            eventListener.onAdError(this, RewardedError.NO_AD_AVAILABLE);
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Smaato rewarded video " + adSpaceId);
        text.setOnClickListener(v -> eventListener.onAdClicked(this));
        dialog.setContentView(text);
        dialog.setCancelable(closeButtonEnabled);
        dialog.setOnDismissListener(d -> eventListener.onAdClosed(this));
        dialog.show();
        eventListener.onAdStarted(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> eventListener.onAdReward(this), 100);
    }
}
