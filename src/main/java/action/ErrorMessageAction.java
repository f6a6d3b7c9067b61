package action;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ResizeManager;

/**
 * Reports a failed resize, with its message, to a resize listener. {@code type} names the call
 * site.
 */
public final class ErrorMessageAction implements Consumer<ResizeManager.Listener> {

    public final String message;

    public ErrorMessageAction(String message, int type) {
        this.message = message;
    }

    @Override
    public void accept(ResizeManager.Listener listener) {
        listener.onResizeFailed(message);
    }
}
