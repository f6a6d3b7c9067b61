package parsing;

import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class ParseErrors {
    private ParseErrors() {
    }

    /**
     * Adds an error keyed by the element name, whose exception carries the message and the cause.
     */
    public static void addError(String message, Exception cause, String name, List<ParseError> errors) {
        errors.add(ParseError.buildFrom(name, new Exception(message, cause)));
    }
}
