// Stand-in for the OMID SDK ad-session AdEvents (com.iab.omid.library.smaato.adsession.AdEvents).
package com.iab.omid.library.smaato.adsession;

import com.iab.omid.library.smaato.adsession.media.VastProperties;

public class AdEvents {

    /** The properties of the last "loaded" event; the stand-in has no ad session to send it to. */
    public VastProperties loadedProperties;

    public void loaded(VastProperties vastProperties) {
        loadedProperties = vastProperties;
    }
}
