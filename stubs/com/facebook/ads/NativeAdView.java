// Stand-in for the Facebook Audience Network SDK: NativeAdView, which renders a loaded native ad into
// a view of the SDK's own template.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private NativeAdView(Context context) {
        super(context);
    }

    public static View render(Context context, NativeAd nativeAd) {
        NativeAdView view = new NativeAdView(context);
        TextView text = new TextView(context);
        text.setText(nativeAd.headline());
        view.addView(text);
        return view;
    }
}
