// Stand-in for the AppLovin SDK: AppLovinAdService (zone loads for the direct interstitial).
package com.applovin.sdk;

public class AppLovinAdService {
    AppLovinAdService() {
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        boolean fills = AppLovinSdk.fills(zoneId);
        AppLovinSdk.post(() -> {
            if (fills) {
                listener.adReceived(new AppLovinAd() {
                });
            } else {
                listener.failedToReceiveAd(204);
            }
        });
    }
}
