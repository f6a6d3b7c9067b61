// Stand-in for the AppLovin SDK (used directly and through MAX): AppLovinSdk. Loads need
// initializeSdk() first and a non-blank id; the failure switch is for tests. No network, no ids.
package com.applovin.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class AppLovinSdk {
    /** Set by tests only: every AppLovin load (direct and MAX) fails while this is true. */
    public static boolean failLoads;

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static boolean initialised;

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context) {
        initialised = true;
    }

    public void setMediationProvider(String provider) {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    /** Stand-in helper (not SDK API): the outcome of a load for this id. */
    public static boolean fills(String id) {
        return initialised && !failLoads && id != null && !id.trim().isEmpty();
    }

    /** Stand-in helper (not SDK API): posts a load result to the main looper after a short delay. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 100);
    }

    /** Stand-in helper (not SDK API): shows a full-screen ad as a Dialog. */
    public static void showDialog(Context context, String text, DialogInterface.OnDismissListener onHidden) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(context);
        view.setText(text);
        dialog.setContentView(view);
        dialog.setOnDismissListener(onHidden);
        dialog.show();
    }
}
