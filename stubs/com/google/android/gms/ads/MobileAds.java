// Stand-in for Google Mobile Ads (AdMob) SDK: MobileAds. No network, no ids; the failure switch is for tests.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class MobileAds {
    /** Set by tests only: every Google ad load fails while this is true. */
    public static boolean failLoads;

    public static void initialize(Context context) {
    }

    /**
     * Stand-in helper (not SDK API): a non-blank unit id loads unless the switch is set; the outcome
     * runs on the main looper after a short delay, as a network round trip would.
     */
    public static void load(String adUnitId, Runnable onFilled, Runnable onFailed) {
        boolean fills = !failLoads && adUnitId != null && !adUnitId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(fills ? onFilled : onFailed, 100);
    }

    /** Stand-in helper (not SDK API): shows a full-screen ad as a Dialog on the activity. */
    public static void showDialog(Activity activity, String text) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(text);
        dialog.setContentView(view);
        dialog.show();
    }
}
