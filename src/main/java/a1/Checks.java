package a1;

public final class Checks {
  private Checks() {}

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("Argument must not be null");
    }
    return value;
  }
}
