package interstitial;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;

/**
 * The InterstitialAdPresenter of the CSM interstitial module, registered by CallbackDispatcher.
 */
public final class InterstitialCsmPresenter implements InterstitialAdPresenter {

    public final InterstitialCsmModuleInterface module;

    public InterstitialCsmPresenter(InterstitialCsmModuleInterface module) {
        this.module = module;
    }
}
