// Stand-in for the OMID SDK MediaEvents (com.iab.omid.library.smaato.adsession.media.MediaEvents).
package com.iab.omid.library.smaato.adsession.media;

public class MediaEvents {
}
