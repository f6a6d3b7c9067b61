// Stand-in for the Smaato SDK VastBeaconEvent (com.smaato.sdk.video.vast.model.VastBeaconEvent).
package com.smaato.sdk.video.vast.model;

public enum VastBeaconEvent {
    IMPRESSION
}
