// Stand-in for the Smaato SDK BannerViewLoader (com.smaato.sdk.banner.widget.BannerViewLoader).
package com.smaato.sdk.banner.widget;

public class BannerViewLoader {

    /** Hears of the loader's events. */
    public interface Listener {
        void onAdLoaded(BannerViewLoader loader);
    }

    /** Null while nobody listens. */
    public Listener u;
}
