// Stand-in for the Smaato SDK VastBeaconTracker (com.smaato.sdk.video.vast.tracking.VastBeaconTracker).
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.core.log.Logger;

public class VastBeaconTracker {
    public final Logger a;

    public VastBeaconTracker(Logger logger) {
        this.a = logger;
    }
}
