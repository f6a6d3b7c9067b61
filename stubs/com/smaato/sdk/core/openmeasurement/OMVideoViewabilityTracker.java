// Stand-in for the Smaato SDK OMVideoViewabilityTracker (com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker).
package com.smaato.sdk.core.openmeasurement;

import com.iab.omid.library.smaato.adsession.AdEvents;

public class OMVideoViewabilityTracker {
    /** Null until an ad session is started. */
    public AdEvents adEvents;
}
