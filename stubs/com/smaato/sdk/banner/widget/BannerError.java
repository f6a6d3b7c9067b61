// Stand-in for the Smaato SDK: banner.widget.BannerError.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE
}
