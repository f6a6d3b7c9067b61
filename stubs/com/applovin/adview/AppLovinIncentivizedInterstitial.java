// Stand-in for the AppLovin SDK: adview.AppLovinIncentivizedInterstitial (direct rewarded video).
// preload() reports through the main looper; show() opens a Dialog, reports the reward once the
// video has played, and reports hidden when the Dialog closes.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    public void preload(AppLovinAdLoadListener listener) {
        boolean fills = AppLovinSdk.fills(zoneId);
        AppLovinSdk.post(() -> {
            ad = fills ? new AppLovinAd() {
            } : null;
            if (listener == null) return;
            if (fills) {
                listener.adReceived(ad);
            } else {
                listener.failedToReceiveAd(204);
            }
        });
    }

    /**
     * The playback listener is never called here, unlike AppLovin, which reports video start and
     * end through it; the reward is posted shortly after the dialog opens rather than after
     * playback.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        AppLovinSdk.showDialog(context, "AppLovin rewarded video " + zoneId, dialog -> {
            if (displayListener != null) displayListener.adHidden(shown);
        });
        if (displayListener != null) displayListener.adDisplayed(shown);
        AppLovinSdk.post(() -> {
            if (rewardListener != null) rewardListener.userRewardVerified(shown, Collections.emptyMap());
        });
    }
}
