// Stand-in for the Smaato SDK: rewarded.RewardedError.
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NO_AD_AVAILABLE
}
