// Stand-in for the Smaato SDK RewardedAdPresenter (com.smaato.sdk.core.ad.RewardedAdPresenter).
package com.smaato.sdk.core.ad;

public interface RewardedAdPresenter extends AdPresenter {
}
