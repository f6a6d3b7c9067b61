/*
 * Wraps any non-null object as a Glide cache key. Its identity in memory comes from the object's
 * equals and hashCode, and its disk-cache digest comes from its toString text.
 */
package app.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object o) {
        // Null is rejected here, so later methods never see a null value.
        Preconditions.checkNotNull(o);
        this.value = o;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Values that differ but print the same text produce the same disk key.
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
        StringBuilder builder = new StringBuilder("ObjectKey{object=");
        builder.append(this.value);
        builder.append('}');
        return builder.toString();
    }
}
