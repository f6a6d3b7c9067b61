// Stand-in for the Smaato SDK: core.lifecycle.Lifecycling.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

public final class Lifecycling {
    private Lifecycling() {
    }

    public static Lifecycle of(Activity activity) {
        return new Lifecycle(activity);
    }
}
