package app.keys;

import android.support.v4.media.c_2;

import java.security.MessageDigest;

import cache.Key;

import state.AppState;

/**
 * Cache key that wraps any non-null object. Equality and hashing use the wrapped value.
 */
public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object o) {
        AppState.checkNotNull(o);
        this.value = o;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest comes from toString(), so values that are equal should also print the same
        // text.
        messageDigest.update(this.value.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = c_2.r("ObjectKey{object=");
        builder.append(this.value);
        builder.append('}');
        return builder.toString();
    }
}
