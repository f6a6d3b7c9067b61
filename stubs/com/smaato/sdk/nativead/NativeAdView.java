// Stand-in for the Smaato SDK: nativead.NativeAdView, the app's view holder the renderer fills.
package com.smaato.sdk.nativead;

import android.view.View;
import android.widget.TextView;

public interface NativeAdView {
    TextView titleView();

    TextView textView();

    View ctaView();
}
