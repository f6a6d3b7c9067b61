// Stand-in for the IronSource mediation SDK: IronSource (static API). Loads need init() with a
// non-blank app key; results are posted to the main looper after a short delay. Full-screen ads are
// Dialogs on the Activity given to init(). No network, no ids; the failure switch is for tests.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    /** Set by tests only: every IronSource load fails while this is true. */
    public static boolean failLoads;

    private static Activity activity;
    private static boolean initialised;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        IronSource.activity = activity;
        initialised = appKey != null && !appKey.trim().isEmpty();
    }

    /** Interstitials and rewarded videos load for the app key; a banner also needs a placement. */
    private static boolean fills() {
        return initialised && !failLoads;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        boolean fills = fills();
        post(() -> {
            interstitialReady = fills;
            if (interstitialListener == null) return;
            if (fills) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
            }
        });
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) return;
        interstitialReady = false;
        show("IronSource interstitial " + placementName, dialog -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
        });
    }

    /** Rewarded videos load by themselves after init: a new listener hears the availability. */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        boolean available = fills();
        post(() -> listener.onRewardedVideoAvailabilityChanged(available));
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null || !fills()) return;
        show("IronSource rewarded video " + placementName, dialog -> listener.onRewardedVideoAdClosed());
        post(() -> listener.onRewardedVideoAdRewarded(new Placement()));
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        boolean fills = fills() && placementName != null && !placementName.trim().isEmpty();
        post(() -> banner.loaded(fills, placementName));
    }

    private static void show(String text, DialogInterface.OnDismissListener onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(text);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onClosed);
        dialog.show();
    }
}
