package v3;

import a1.Checks;

public final class LazySupplier implements ValueSupplier<Object> {
  public volatile Object instance;
  public final ValueSupplier supplier;

  public LazySupplier(ValueSupplier supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    // Double-checked locking on the volatile field: once a value is stored, later calls skip the
    // lock.
    if (instance == null) {
      synchronized (this) {
        if (instance == null) {
          Object value = supplier.get();
          Checks.checkNotNull(value);
          instance = value;
        }
      }
    }
    return instance;
  }
}
