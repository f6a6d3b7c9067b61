// Stand-in for the Smaato SDK: banner.ad.BannerAdSize.
package com.smaato.sdk.banner.ad;

public enum BannerAdSize {
    XX_LARGE_320x50, MEDIUM_RECTANGLE_300x250
}
