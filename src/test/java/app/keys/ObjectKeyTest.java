/*
 * Checks that an ObjectKey built from a string compares, hashes and prints by that string, puts
 * exactly the string's UTF-8 bytes into a digest, and rejects null.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;

public class ObjectKeyTest {

  @Test
  public void keyFollowsItsValueAndDigestsItsText() throws Exception {
    ObjectKey key = new ObjectKey("abc");
    assertEquals(new ObjectKey("abc"), key);
    assertEquals("abc".hashCode(), key.hashCode());
    assertNotEquals(new ObjectKey("abd"), key);
    assertEquals("ObjectKey{object=abc}", key.toString());

    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    key.updateDiskCacheKey(digest);
    byte[] expected = MessageDigest.getInstance("SHA-256").digest("abc".getBytes(StandardCharsets.UTF_8));
    // After updateDiskCacheKey, the digest must equal a fresh SHA-256 of "abc" in UTF-8, so the
    // key adds no bytes beyond its text.
    assertArrayEquals(expected, digest.digest());

    assertThrows(NullPointerException.class, () -> new ObjectKey(null));
  }
}
