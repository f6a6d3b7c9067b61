package rewarded;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.rewarded.csm.RewardedCsmModuleInterface;

/**
 * The RewardedAdPresenter of the CSM rewarded module, registered by CallbackDispatcher.
 */
public final class RewardedCsmPresenter implements RewardedAdPresenter {

    public final RewardedCsmModuleInterface module;

    public RewardedCsmPresenter(RewardedCsmModuleInterface module) {
        this.module = module;
    }
}
