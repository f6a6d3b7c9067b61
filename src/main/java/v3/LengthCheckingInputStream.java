/*
 * Wraps a stream of known length, counts the bytes read, and throws IOException at end of stream
 * if fewer than the expected count arrived. A truncated body therefore fails loudly instead of
 * looking complete.
 */
package v3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public LengthCheckingInputStream(InputStream in, long length) {
    super(in);
    expectedLength = length;
  }

  @Override
  public final synchronized int available() throws IOException {
    // Returns the larger of the bytes still expected and the wrapped stream's estimate. For
    // example, with 100 expected and 40 read, the result is at least 60.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public final synchronized int read() throws IOException {
    int result = super.read();
    // Maps end of stream to -1 so the length check runs; a single byte read counts as 1.
    addBytesRead(result >= 0 ? 1 : -1);
    return result;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    // Routes through the three-argument read so counting and the end-of-stream check happen in one
    // place.
    return read(buffer, 0, buffer.length);
  }

  @Override
  public final synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int result = super.read(buffer, byteOffset, byteCount);
    addBytesRead(result);
    return result;
  }

  public final void addBytesRead(int read) throws IOException {
    // A zero-byte read adds nothing, so only true end of stream triggers the check.
    if (read < 0) {
      // InputStream#read returns -1 to indicate EOF.
      if (expectedLength - bytesRead > 0) {
        throw new IOException(
            "Failed to read all expected data"
                + ", expected: " + expectedLength
                + ", but read: " + bytesRead);
      }
    } else {
      bytesRead += read;
    }
  }
}
