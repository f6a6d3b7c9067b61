package app.callback;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.banner.csm.BannerCsmModuleInterface;

/**
 * The BannerAdPresenter of the CSM banner module, registered by CallbackDispatcher.
 */
public final class BannerCsmPresenter implements BannerAdPresenter {

    public final BannerCsmModuleInterface module;

    public BannerCsmPresenter(BannerCsmModuleInterface module) {
        this.module = module;
    }
}
