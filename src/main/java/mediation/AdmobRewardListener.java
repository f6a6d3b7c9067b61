package mediation;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.AdPlacementLoader;

/** AdMob and Google rewarded ads: the reward sets the reward flag. */
public class AdmobRewardListener implements OnUserEarnedRewardListener {
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdPlacementLoader.rewardEarned = true;
    }
}
