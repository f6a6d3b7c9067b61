// Stand-in for the StartApp (Start.io) SDK: StartAppSDK. Loads need init() with a non-blank app id and
// fail while the failure switch (for tests) is set. No network, no ids.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StartAppSDK {
    /** Set by tests only: every StartApp load fails while this is true. */
    public static boolean failLoads;

    private static boolean initialised;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        initialised = appId != null && !appId.trim().isEmpty();
    }

    /** Stand-in helper (not SDK API): loads, then runs the outcome on the main looper. */
    public static void load(Runnable onFilled, Runnable onFailed) {
        boolean fills = initialised && !failLoads;
        new Handler(Looper.getMainLooper()).postDelayed(fills ? onFilled : onFailed, 100);
    }
}
