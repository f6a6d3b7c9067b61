// Stand-in for the Smaato SDK's ad repository, which fetches every Smaato ad. Here it only decides the
// outcome: a non-blank ad space id fills unless the failure switch (for tests) is set. The result is
// posted to the main looper after a short delay, as a network round trip would be. No network, no ids.
package com.smaato.sdk.core.repository;

import android.os.Handler;
import android.os.Looper;

public final class AdRepository {
    /** Set by tests only: every Smaato load fails while this is true. */
    public static boolean failLoads;

    private AdRepository() {
    }

    public static void load(String adSpaceId, Runnable onFilled, Runnable onFailed) {
        boolean fills = !failLoads && adSpaceId != null && !adSpaceId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(fills ? onFilled : onFailed, 100);
    }
}
