// Stand-in for the StartApp SDK: ads.nativead.NativeAdPreferences.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
}
