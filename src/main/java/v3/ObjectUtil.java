package v3;

public final class ObjectUtil {
  private ObjectUtil() {}

  public static boolean bothNullOrEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
