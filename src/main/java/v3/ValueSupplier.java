package v3;

/** Supplies a value on demand; LazySupplier caches the first one. */
public interface ValueSupplier<T> {
  T get();
}
