// Stand-in for the protocol-buffer immutable byte string.
package ads.client;

public final class ByteData {
  public static final ByteData EMPTY = new ByteData(new byte[0]);

  private final byte[] bytes;

  private ByteData(byte[] bytes) {
    this.bytes = bytes;
  }
}
