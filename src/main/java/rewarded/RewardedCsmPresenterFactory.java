package rewarded;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface;

/**
 * Builds a new {@link RewardedCsmPresenter} of the module on each call. {@code type} names the
 * registering call site; the factory does the same for each.
 */
public final class RewardedCsmPresenterFactory implements ClassFactory<RewardedCsmPresenter> {

    public final RewardedCsmModuleInterface module;

    public RewardedCsmPresenterFactory(RewardedCsmModuleInterface module, int type) {
        this.module = module;
    }

    @Override
    public RewardedCsmPresenter get() {
        return new RewardedCsmPresenter(module);
    }
}
