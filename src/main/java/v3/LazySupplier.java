/*
 * Caches the wrapped supplier's value after the first successful get and returns it on every later
 * call.
 */
package v3;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;
import com.bumptech.glide.util.Preconditions;

public final class LazySupplier implements GlideSupplier<Object> {
  public volatile Object instance;
  public final GlideSupplier supplier;

  public LazySupplier(GlideSupplier supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    // Double-checked locking: volatile makes the unlocked read safe, and the inner check stops a
    // second supplier call. A null value throws and leaves the cache empty.
    if (instance == null) {
      synchronized (this) {
        if (instance == null) {
          Object value = supplier.get();
          Preconditions.checkNotNull(value);
          instance = value;
        }
      }
    }
    return instance;
  }
}
