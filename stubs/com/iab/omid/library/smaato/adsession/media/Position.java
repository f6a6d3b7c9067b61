// Stand-in for the OMID SDK media Position (com.iab.omid.library.smaato.adsession.media.Position).
package com.iab.omid.library.smaato.adsession.media;

public enum Position {
    STANDALONE
}
