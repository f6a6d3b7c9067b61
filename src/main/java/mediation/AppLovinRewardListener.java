package mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

import ads.AdPlacementLoader;

/** AppLovin direct rewarded video: a verified reward sets the reward flag. */
public class AppLovinRewardListener implements AppLovinAdRewardListener {
    @Override
    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
        AdPlacementLoader.rewardEarned = true;
    }
}
