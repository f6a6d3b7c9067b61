// Stand-in for the Smaato SDK: interstitial.InterstitialAd. showAd() opens a full-screen Dialog on the
// given Activity: opened and impression on show, clicked on a tap, closed when it is dismissed.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class InterstitialAd {
    private final String adSpaceId;
    private final EventListener eventListener;
    private int backgroundColor;

    InterstitialAd(String adSpaceId, EventListener eventListener) {
        this.adSpaceId = adSpaceId;
        this.eventListener = eventListener;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void showAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Smaato interstitial " + adSpaceId);
        text.setBackgroundColor(backgroundColor);
        text.setOnClickListener(v -> eventListener.onAdClicked(this));
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> eventListener.onAdClosed(this));
        dialog.show();
        eventListener.onAdOpened(this);
        eventListener.onAdImpression(this);
    }
}
