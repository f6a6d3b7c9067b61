// Stand-in for the Smaato SDK VideoProps (com.smaato.sdk.core.openmeasurement.VideoProps).
package com.smaato.sdk.core.openmeasurement;

public class VideoProps {
    public final boolean isSkippable;
    public final float skipOffset;

    public VideoProps(boolean isSkippable, float skipOffset) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
    }
}
