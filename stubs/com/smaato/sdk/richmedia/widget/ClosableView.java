// Stand-in for the Smaato SDK ClosableView (com.smaato.sdk.richmedia.widget.ClosableView).
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** A frame holding the content and a close control in its top right corner. */
public class ClosableView extends FrameLayout {
    public final FrameLayout b;
    public final View c;

    public ClosableView(Context context) {
        super(context);
        b = new FrameLayout(context);
        addView(b, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        c = new View(context);
        addView(c, new FrameLayout.LayoutParams(RichMediaAdContentView.l, RichMediaAdContentView.l,
                Gravity.TOP | Gravity.RIGHT));
    }
}
