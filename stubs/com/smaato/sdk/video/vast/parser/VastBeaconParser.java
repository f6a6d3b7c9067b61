// Stand-in for the Smaato SDK VastBeaconParser (com.smaato.sdk.video.vast.parser.VastBeaconParser).
package com.smaato.sdk.video.vast.parser;

public class VastBeaconParser {
    /** The name of the element being parsed. */
    public final String a;

    public VastBeaconParser(String elementName) {
        this.a = elementName;
    }
}
