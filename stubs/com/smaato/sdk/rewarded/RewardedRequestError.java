// Stand-in for the Smaato SDK: rewarded.RewardedRequestError.
package com.smaato.sdk.rewarded;

public final class RewardedRequestError {
    private final RewardedError rewardedError;

    public RewardedRequestError(RewardedError rewardedError) {
        this.rewardedError = rewardedError;
    }
}
