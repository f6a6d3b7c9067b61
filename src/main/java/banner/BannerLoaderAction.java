package banner;

import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.util.fi.Consumer;

/**
 * Tells the loader's listener that the loader's ad is loaded. {@code type} names the call site.
 */
public final class BannerLoaderAction implements Consumer<BannerViewLoader.Listener> {

    public final BannerViewLoader loader;

    public BannerLoaderAction(BannerViewLoader loader, int type) {
        this.loader = loader;
    }

    @Override
    public void accept(BannerViewLoader.Listener listener) {
        listener.onAdLoaded(loader);
    }
}
