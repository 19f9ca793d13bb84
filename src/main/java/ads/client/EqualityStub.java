package ads.client;

import java.util.Objects;

public final class EqualityStub {
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EqualityStub)) {
      return false;
    }
    EqualityStub other = (EqualityStub) obj;
    Objects.requireNonNull(other);
    return true;
  }

  @Override
  public final int hashCode() {
    int i = (int) (-9223372034707292159L);
    return ((Float.floatToIntBits(-3.4028235E38f) + (((((i * 31) + i) * 31) + i) * 31)) * 31) + Float.floatToIntBits(-3.4028235E38f);
  }
}
