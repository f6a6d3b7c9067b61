// Stand-in for the Smaato SDK VAST ParseError (com.smaato.sdk.video.vast.parser.ParseError).
package com.smaato.sdk.video.vast.parser;

public class ParseError {
    public final String name;
    public final Exception exception;

    private ParseError(String name, Exception exception) {
        this.name = name;
        this.exception = exception;
    }

    public static ParseError buildFrom(String name, Exception exception) {
        return new ParseError(name, exception);
    }
}
