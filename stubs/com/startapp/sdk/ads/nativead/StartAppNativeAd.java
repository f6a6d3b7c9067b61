// Stand-in for the StartApp SDK: ads.nativead.StartAppNativeAd.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Preferences are ignored here, unlike StartApp, which applies them, such as the ad count.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        StartAppSDK.load(() -> {
            nativeAds.clear();
            nativeAds.add(new NativeAdDetails());
            if (listener != null) listener.onReceiveAd(this);
        }, () -> {
            if (listener != null) listener.onFailedToReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
