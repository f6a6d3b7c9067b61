// Stand-in for the Smaato SDK VAST ParseResult (com.smaato.sdk.video.vast.parser.ParseResult).
package com.smaato.sdk.video.vast.parser;

import java.util.List;

public class ParseResult {
    public final Object value;
    /** Null when parsing gave no errors. */
    public final List<ParseError> errors;

    public ParseResult(Object value, List<ParseError> errors) {
        this.value = value;
        this.errors = errors;
    }
}
