// Stand-in for the Smaato SDK RichMediaAdContentView (com.smaato.sdk.richmedia.widget.RichMediaAdContentView).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.core.log.Logger;

public class RichMediaAdContentView extends FrameLayout {

    /** Hears whether a resize of the content succeeded. */
    public interface Callback {
        void onAdResized(RichMediaAdContentView view);

        void onAdResizeFailed(RichMediaAdContentView view, String reason);
    }

    /** Size, in px, of the close control of a resized ad. */
    public static int l = 50;

    public Logger b;
    /** The content that is resized. */
    public View h;
    /** Null until the first resize. */
    public ResizeManager i;
    public Callback callback;

    public RichMediaAdContentView(Context context) {
        super(context);
    }
}
