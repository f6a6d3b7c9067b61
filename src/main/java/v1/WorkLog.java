package v1;

import android.util.Log;

/**
 * The process-wide logger of the work classes; writes to {@link Log} under the given tag.
 */
public final class WorkLog {
    private static final String TAG_PREFIX = "WM-";
    // android.util.Log tags longer than 23 characters are refused on older platforms.
    private static final int MAX_TAG_LENGTH = 23;
    private static final WorkLog INSTANCE = new WorkLog();

    private WorkLog() {
    }

    public static String tag(String name) {
        String tag = TAG_PREFIX + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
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
