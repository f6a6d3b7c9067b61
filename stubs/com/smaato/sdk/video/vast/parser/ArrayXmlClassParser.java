// Stand-in for the Smaato SDK VAST ArrayXmlClassParser (com.smaato.sdk.video.vast.parser.ArrayXmlClassParser).
package com.smaato.sdk.video.vast.parser;

public class ArrayXmlClassParser {
    /** The container element's name. */
    public final String a;
    /** The repeated element's name. */
    public final String b;

    public ArrayXmlClassParser(String container, String element) {
        this.a = container;
        this.b = element;
    }
}
