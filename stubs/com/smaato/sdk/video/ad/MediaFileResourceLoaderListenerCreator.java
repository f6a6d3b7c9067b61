// Stand-in for the Smaato SDK MediaFileResourceLoaderListenerCreator (com.smaato.sdk.video.ad.MediaFileResourceLoaderListenerCreator).
package com.smaato.sdk.video.ad;

public class MediaFileResourceLoaderListenerCreator {
}
