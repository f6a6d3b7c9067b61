// Stand-in for the Smaato SDK rich-media Views helper (com.smaato.sdk.richmedia.mraid.Views).
package com.smaato.sdk.richmedia.mraid;

import android.view.View;
import android.view.ViewTreeObserver;

public final class Views {
    private Views() {
    }

    /** Runs the action once, at the view's next pre-draw. */
    public static void addOnPreDrawListener(View view, Runnable action) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }
}
