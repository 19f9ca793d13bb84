// Stand-in for the ad SDK's reader over a byte array.
package ads.client;

import java.io.ByteArrayInputStream;

public final class ByteArrayReader extends ByteArrayInputStream implements Reader {
  public ByteArrayReader(byte[] bytes) {
    super(bytes);
  }
}
