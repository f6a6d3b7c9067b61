// Stand-in for the Smaato SDK resize listener of RichMediaAdContentView (com.smaato.sdk.richmedia.widget.o_2).
package com.smaato.sdk.richmedia.widget;

public class o_2 implements ResizeManager.Listener {
    private final RichMediaAdContentView view;

    public o_2(RichMediaAdContentView view) {
        this.view = view;
    }

    @Override
    public void onResized(ClosableView closableView) {
        if (view.callback != null) {
            view.callback.onAdResized(view);
        }
    }

    @Override
    public void onResizeFailed(String reason) {
        if (view.callback != null) {
            view.callback.onAdResizeFailed(view, reason);
        }
    }
}
