/*
 * Callbacks fired as a rewarded ad loads, is clicked, closes or fails.
 */
package adlisteners;

/** Events of an adunits.RewardedAd. */
public interface RewardedAdListener {
    void onRewardedAdLoaded();

    void onRewardedAdClicked();

    void onRewardedAdClosed();

    void onRewardedAdFailed();
}
