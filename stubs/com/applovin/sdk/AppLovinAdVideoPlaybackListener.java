// Stand-in for the AppLovin SDK: AppLovinAdVideoPlaybackListener (the app passes null).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
