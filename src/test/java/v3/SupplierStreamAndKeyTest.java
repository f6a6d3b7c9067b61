/*
 * Tests three small utilities. LazySupplier caches its first non-null value.
 * LengthCheckingInputStream raises an error at end of stream when fewer bytes arrived than
 * declared. MultiClassKey compares equal by its three classes, where the third may be null.
 */
package v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SupplierStreamAndKeyTest {

  @Test
  public void lazySupplierComputesOnceAndNeverCachesNull() {
    AtomicInteger calls = new AtomicInteger();
    // The counter gives each computation a distinct value, so getting "v1" twice proves the value
    // was cached.
    LazySupplier lazy = new LazySupplier(() -> "v" + calls.incrementAndGet());
    assertEquals("v1", lazy.get());
    assertEquals("v1", lazy.get());
    assertEquals(1, calls.get());

    AtomicInteger nullCalls = new AtomicInteger();
    LazySupplier empty = new LazySupplier(() -> { nullCalls.incrementAndGet(); return null; });
    // A null result throws and is not stored, so two gets make two calls.
    assertThrows(NullPointerException.class, empty::get);
    assertThrows(NullPointerException.class, empty::get);
    assertEquals(2, nullCalls.get());
  }

  @Test
  public void lengthCheckingStreamRaisesOnlyWhenShort() throws IOException {
    LengthCheckingInputStream full = new LengthCheckingInputStream(new ByteArrayInputStream(new byte[10]), 10);
    byte[] buffer = new byte[4];
    // Reads the 10 bytes as 4, 4 and 2, then gets -1. The length matches exactly, so nothing is
    // thrown.
    while (full.read(buffer) != -1) { }
    assertEquals(10, full.bytesRead);

    LengthCheckingInputStream shortStream = new LengthCheckingInputStream(new ByteArrayInputStream(new byte[3]), 5);
    assertEquals(3, shortStream.read(new byte[8]));
    // The read that reaches end of stream after 3 of 5 bytes throws, and the message states both
    // counts.
    IOException e = assertThrows(IOException.class, shortStream::read);
    assertEquals("Failed to read all expected data, expected: 5, but read: 3", e.getMessage());

    LengthCheckingInputStream partial = new LengthCheckingInputStream(new ByteArrayInputStream(new byte[50]), 100);
    partial.read(new byte[40]);
    // available() reports the declared 100 minus the 40 read, which is 60, not the 10 left in the
    // underlying stream.
    assertEquals(60, partial.available());
  }

  @Test
  public void multiClassKeyIsAValueKey() {
    Map<MultiClassKey, String> map = new HashMap<>();
    map.put(new MultiClassKey(String.class, Integer.class, null), "a");
    assertEquals("a", map.get(new MultiClassKey(String.class, Integer.class, null)));
    MultiClassKey withThird = new MultiClassKey(String.class, Integer.class, Long.class);
    MultiClassKey withoutThird = new MultiClassKey(String.class, Integer.class, null);
    assertNotEquals(withThird, withoutThird);
    // Keys with and without a third class differ under equals but print the same, so toString
    // cannot tell them apart.
    assertEquals(withThird.toString(), withoutThird.toString());
  }
}
