// Stand-in for the Smaato SDK: core.lifecycle.Lifecycle, the lifecycle a native ad is bound to.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

public final class Lifecycle {
    private final Activity activity;

    Lifecycle(Activity activity) {
        this.activity = activity;
    }

    /** Stand-in helper (not SDK API): whether the owner is gone, so no ad is delivered. */
    public boolean isDestroyed() {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
