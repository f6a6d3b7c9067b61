package android.support.v4.media;

/** String building helper shared by the app's messages. */
public final class c_2 {
    public static StringBuilder r(String s) {
        return new StringBuilder(s);
    }
}
