// Stand-in for Google Mobile Ads (AdMob) SDK: MobileAds. No network, no ids; the failure switch is for tests.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Set by tests only: every Google ad load fails while this is true. */
    public static boolean failLoads;

    public static void initialize(Context context) {
    }

    /** Stand-in helper (not SDK API): a non-blank unit id loads unless the switch is set. */
    public static boolean fills(String adUnitId) {
        return !failLoads && adUnitId != null && !adUnitId.trim().isEmpty();
    }
}
