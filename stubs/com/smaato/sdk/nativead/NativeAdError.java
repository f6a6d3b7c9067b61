// Stand-in for the Smaato SDK: nativead.NativeAdError.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    NO_AD_AVAILABLE
}
