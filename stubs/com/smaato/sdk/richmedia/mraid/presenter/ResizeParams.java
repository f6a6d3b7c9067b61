// Stand-in for the Smaato SDK ResizeParams (com.smaato.sdk.richmedia.mraid.presenter.ResizeParams).
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public final class ResizeParams {
    public final Rect resizeRectInPx;
    public final Rect maxSizeRectInPx;

    public ResizeParams(Rect resizeRectInPx, Rect maxSizeRectInPx) {
        this.resizeRectInPx = resizeRectInPx;
        this.maxSizeRectInPx = maxSizeRectInPx;
    }
}
