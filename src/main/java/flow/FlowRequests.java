package flow;

import com.smaato.sdk.core.flow.Subscriber;

/**
 * Checks the demand passed to {@code Subscription.request}.
 */
public final class FlowRequests {
    private FlowRequests() {
    }

    /**
     * Returns true for a positive demand; otherwise signals an IllegalArgumentException to the
     * subscriber and returns false.
     */
    public static boolean validate(Subscriber<?> downstream, long n) {
        if (n > 0) {
            return true;
        }
        downstream.onError(new IllegalArgumentException("request must be positive, was " + n));
        return false;
    }
}
