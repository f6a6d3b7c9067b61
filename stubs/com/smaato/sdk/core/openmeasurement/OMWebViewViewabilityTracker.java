// Stand-in for the Smaato SDK OMWebViewViewabilityTracker (com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker).
package com.smaato.sdk.core.openmeasurement;

public class OMWebViewViewabilityTracker {
    /** Impressions recorded so far. */
    public int impressions;

    public void trackImpression() {
        impressions++;
    }
}
