// Stand-in for the Facebook Audience Network SDK: AudienceNetworkAds. Loads succeed for a non-blank
// placement id unless the failure switch (for tests) is set; results are posted to the main looper
// after a short delay. No network, no ids.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** Set by tests only: every Audience Network load fails while this is true. */
    public static boolean failLoads;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** Stand-in helper (not SDK API): loads the ad, then reports to the listener. */
    static void load(Ad ad, String placementId, AdListener listener, Runnable onFilled) {
        boolean fills = !failLoads && placementId != null && !placementId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fills) onFilled.run();
            if (listener == null) return;
            if (fills) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError());
            }
        }, 100);
    }
}
