// Stand-in for a signal record message: one long value with its presence bit.
package ads.client;

public final class SignalRecord extends ProtoMessage<SignalRecord, SignalsBuilder> {
  private static final SignalRecord DEFAULT_INSTANCE = new SignalRecord();

  public int bitField;
  public long longValue;

  public static void setLongValue(SignalRecord record, long value) {
    record.bitField |= 1;
    record.longValue = value;
  }

  @Override
  public final Object dynamicMethod(int ordinal, Object arg0, Object arg1) {
    switch (ordinal) {
      case 4:
        return new SignalRecord();
      case 5:
        return new SignalsBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      // Other ordinals give null here, whereas a generated protobuf message also returns its
      // schema and parser.
      default:
        return null;
    }
  }
}
