package interstitial;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

/**
 * Builds a new {@link InterstitialCsmPresenter} of the module on each call. {@code type} names the
 * registering call site; the factory does the same for each.
 */
public final class InterstitialCsmPresenterFactory implements ClassFactory<InterstitialCsmPresenter> {

    public final InterstitialCsmModuleInterface module;

    public InterstitialCsmPresenterFactory(InterstitialCsmModuleInterface module, int type) {
        this.module = module;
    }

    @Override
    public InterstitialCsmPresenter get() {
        return new InterstitialCsmPresenter(module);
    }
}
