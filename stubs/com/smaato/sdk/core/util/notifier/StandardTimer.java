// Stand-in for the Smaato SDK StandardTimer (com.smaato.sdk.core.util.notifier.StandardTimer).
package com.smaato.sdk.core.util.notifier;

public class StandardTimer {
    /** The pending timer task, null when none is scheduled. */
    public Runnable c;
}
