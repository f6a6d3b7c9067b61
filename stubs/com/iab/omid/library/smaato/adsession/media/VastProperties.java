// Stand-in for the OMID SDK VastProperties (com.iab.omid.library.smaato.adsession.media.VastProperties).
package com.iab.omid.library.smaato.adsession.media;

/**
 * Unlike the OMID class, whose values are private behind getters, this stub exposes them as public
 * fields.
 */
public final class VastProperties {
    public final boolean isSkippable;
    /** Null for non-skippable media. */
    public final Float skipOffset;
    public final boolean isAutoPlay;
    public final Position position;

    private VastProperties(boolean isSkippable, Float skipOffset, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean isAutoPlay, Position position) {
        return new VastProperties(true, skipOffset, isAutoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        return new VastProperties(false, null, isAutoPlay, position);
    }
}
