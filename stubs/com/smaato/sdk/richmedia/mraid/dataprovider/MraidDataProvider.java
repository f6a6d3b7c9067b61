// Stand-in for the Smaato SDK MraidDataProvider (com.smaato.sdk.richmedia.mraid.dataprovider.MraidDataProvider).
package com.smaato.sdk.richmedia.mraid.dataprovider;

public class MraidDataProvider {
    /** The ad's MRAID expand properties, as the ad set them. */
    public Object expandProperties;

    public Object getExpandProperties() {
        return expandProperties;
    }
}
