package mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import ads.AdPlacementLoader;

/** AppLovin direct rewarded video: once it is closed, the next one is preloaded. */
public class AppLovinVideoListener implements AppLovinAdDisplayListener {
    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        if (AdPlacementLoader.appLovinIncentivized != null) {
            AdPlacementLoader.appLovinIncentivized.preload(null);
        }
    }
}
