package v1;

import android.util.Log;

/**
 * The process-wide logger of the work classes; writes to {@link Log} under the given tag.
 */
public final class WorkLog {
    private static final String TAG_PREFIX = "WM-";
    private static final WorkLog INSTANCE = new WorkLog();

    private WorkLog() {
    }

    public static String tag(String name) {
        return TAG_PREFIX + name;
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
