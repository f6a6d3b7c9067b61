// Stand-in for the Smaato SDK MraidOrientationProperties (com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidOrientationProperties {
    public final boolean allowOrientationChange;
    /** An ActivityInfo.SCREEN_ORIENTATION_* value. */
    public final int forceOrientation;

    public MraidOrientationProperties(boolean allowOrientationChange, int forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }
}
