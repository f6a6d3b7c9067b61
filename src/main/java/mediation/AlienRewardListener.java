package mediation;

import adlisteners.AdShowListener;
import ads.AdPlacementLoader;

/** The in-house rewarded ad (app.ads.AdManager.showAd): a shown ad sets the reward flag. */
public class AlienRewardListener implements AdShowListener {
    @Override
    public void onAdShown() {
        AdPlacementLoader.rewardEarned = true;
    }

    @Override
    public void onAdUnavailable() {
    }
}
