// Stand-in for the Smaato SDK VastErrorTrackerCreator (com.smaato.sdk.video.ad.VastErrorTrackerCreator).
package com.smaato.sdk.video.ad;

public class VastErrorTrackerCreator {
}
