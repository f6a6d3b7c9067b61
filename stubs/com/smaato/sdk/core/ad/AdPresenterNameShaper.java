// Stand-in for the Smaato SDK AdPresenterNameShaper (com.smaato.sdk.core.ad.AdPresenterNameShaper).
package com.smaato.sdk.core.ad;

public class AdPresenterNameShaper {

    /** The DI name of a presenter type for an ad format, e.g. "CSM:BannerAdPresenter". */
    public String shapeName(AdFormat adFormat, Class<?> presenterType) {
        return adFormat.name() + ":" + presenterType.getSimpleName();
    }
}
