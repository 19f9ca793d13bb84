/*
 * Value type whose instances all equal one another, with a matching constant hash.
 */
package ads.client;

public final class EqualityStub {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EqualityStub)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash uses only constants and no fields, so every instance hashes alike, as equals
    // requires.
    int i = (int) (-9223372034707292159L);
    return ((Float.floatToIntBits(-Float.MAX_VALUE) + (((((i * 31) + i) * 31) + i) * 31)) * 31) + Float.floatToIntBits(-Float.MAX_VALUE);
  }
}
