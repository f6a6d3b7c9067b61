/*
 * Value key built from up to three classes, for use in hash-based lookups. The first two are
 * dereferenced in equals and hashCode, while the third may be null.
 */
package v3;

import com.bumptech.glide.util.Util;

/**
 * A key that represents multiple classes.
 */
public final class MultiClassKey {
  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  /**
   * Leaves all fields null; they must be set before equals or hashCode is called. The fields are
   * public, so changing a key already stored in a map changes its hash.
   */
  public MultiClassKey() {}

  public MultiClassKey(Class<?> first, Class<?> second,
      Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes rather than using instanceof.
    if (o == null || o.getClass() != MultiClassKey.class) return false;

    MultiClassKey that = (MultiClassKey) o;

    if (!first.equals(that.first)) return false;
    if (!second.equals(that.second)) return false;

    return Util.bothNullOrEqual(third, that.third);
  }

  @Override
  public final int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // Uses the usual 31-multiplier combination. A null third class adds 0, which matches equals
    // treating two nulls as equal.
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
  }
}
