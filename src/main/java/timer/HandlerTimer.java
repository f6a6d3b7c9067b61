package timer;

/**
 * A timer whose task is posted on a Handler; {@code task} is the pending task, null when none is
 * scheduled (CallbackDispatcher code 9 cancels it).
 */
public final class HandlerTimer {

    public Runnable task;
}
