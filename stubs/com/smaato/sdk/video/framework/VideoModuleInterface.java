// Stand-in for the Smaato SDK VideoModuleInterface (com.smaato.sdk.video.framework.VideoModuleInterface).
package com.smaato.sdk.video.framework;

public class VideoModuleInterface {

    public String moduleDiName() {
        return "video";
    }
}
