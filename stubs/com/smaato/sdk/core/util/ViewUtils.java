// Stand-in for the Smaato SDK ViewUtils (com.smaato.sdk.core.util.ViewUtils).
package com.smaato.sdk.core.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The top of the view's hierarchy, or null when the view is not attached to a parent. */
    public static View getRootView(View view) {
        return view.getParent() == null ? null : view.getRootView();
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
