// Stand-in for the StartApp SDK: adsbase.adlisteners.VideoListener.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
