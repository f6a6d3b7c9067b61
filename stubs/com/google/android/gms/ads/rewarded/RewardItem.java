// Stand-in for Google Mobile Ads SDK: rewarded.RewardItem.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
