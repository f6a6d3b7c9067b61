// Stand-in for the Smaato SDK ResizeManager (com.smaato.sdk.richmedia.widget.ResizeManager).
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.core.log.Logger;

public class ResizeManager {

    public interface Listener {
        void onResized(ClosableView closableView);

        void onResizeFailed(String reason);
    }

    public final Logger a;
    /** The maximum size the content may take. */
    public final Rect b;
    /** The content to resize. */
    public final View c;
    /** The frame the content is shown in while resized. */
    public final ClosableView d;
    public Listener e;

    public ResizeManager(Logger logger, View content, Rect maxSizeRect) {
        this.a = logger;
        this.c = content;
        this.b = maxSizeRect;
        this.d = new ClosableView(content.getContext());
    }
}
