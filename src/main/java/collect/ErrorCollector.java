package collect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

/**
 * Copies parse errors into a target list. {@code type} names the call site.
 */
public final class ErrorCollector implements Consumer<List<ParseError>> {

    public final List<ParseError> target;

    public ErrorCollector(List<ParseError> target, int type) {
        this.target = target;
    }

    @Override
    public void accept(List<ParseError> errors) {
        target.addAll(errors);
    }
}
