package app.callback;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;

/**
 * Builds a new {@link BannerCsmPresenter} of the module on each call. {@code type} names the
 * registering call site; the factory does the same for each.
 */
public final class BannerCsmPresenterFactory implements ClassFactory<BannerCsmPresenter> {

    public final BannerCsmModuleInterface module;

    public BannerCsmPresenterFactory(BannerCsmModuleInterface module, int type) {
        this.module = module;
    }

    @Override
    public BannerCsmPresenter get() {
        return new BannerCsmPresenter(module);
    }
}
