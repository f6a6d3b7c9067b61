// Stand-in for the StartApp SDK: ads.nativead.NativeAdDetails, one loaded native ad.
package com.startapp.sdk.ads.nativead;

import android.view.View;

public class NativeAdDetails {
    NativeAdDetails() {
    }

    public String getTitle() {
        return "StartApp native";
    }

    public String getDescription() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view) {
        view.setClickable(true);
    }
}
