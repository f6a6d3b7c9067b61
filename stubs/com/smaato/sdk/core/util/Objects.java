// Stand-in for the Smaato SDK Objects helper (com.smaato.sdk.core.util.Objects).
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    public static <T> void onNotNull(T value, Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    public static <T> T requireNonNull(T value) {
        return requireNonNull(value, null);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
