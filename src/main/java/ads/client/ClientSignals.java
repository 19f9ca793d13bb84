/*
 * Protobuf-style message holding a list of byte signals plus source, platform and device type
 * fields, with presence recorded as bits in bitField. One default instance, registered with the
 * message runtime in the static initializer, seeds new builders, and the static helpers change a
 * given message in place.
 */
package ads.client;

public final class ClientSignals extends ProtoMessage<ClientSignals, ClientSignalsBuilder> implements ProtoMessageView {

  private static final ClientSignals DEFAULT_INSTANCE;

  private int bitField;

  private ProtoList<ByteData> signals = (ProtoList<ByteData>) (ProtoList) ProtoArrayList.EMPTY_LIST;

  private ByteData source_ = ByteData.EMPTY;

  private int platform_ = 1;

  private int deviceType_ = 1;

  static {
    ClientSignals defaultInstance = new ClientSignals();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessage.registerDefaultInstance(ClientSignals.class, defaultInstance);
  }

  public static ClientSignalsBuilder newBuilder() {
    return (ClientSignalsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ClientSignals getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The starting list is the shared unmodifiable empty list, so the first add swaps in a mutable
   * copy; for example, two adds on a new message copy once, and both values land in that copy.
   */
  public static void addSignal(ClientSignals message, ByteData value) {
    ProtoList<ByteData> list = message.signals;
    if (!list.isModifiable()) {
      message.signals = ProtoMessage.mutableCopyOf(list);
    }
    message.signals.add(value);
  }

  public static void setSource(ClientSignals message, ByteData source) {
    // Bit 1 marks source as set; setDeviceType uses bit 4.
    message.bitField |= 1;
    message.source_ = source;
  }

  public static void setDeviceType(ClientSignals message, com.google.android.gms.internal.ads.p2_2 deviceType) {
    message.deviceType_ = deviceType.p;
    message.bitField |= 4;
  }

  // Runtime hooks of the message, selected by ordinal.
  @Override
  public final Object dynamicMethod(int ordinal, Object arg0, Object arg1) {
    // The ordinal is shifted by one: ordinal 1 yields (byte) 1, 3 the schema info, 4 a new empty
    // message, 5 a new builder, 6 the default instance, and anything else null.
    switch (ordinal - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", PlatformVerifier.INSTANCE, "", DeviceTypeVerifier.INSTANCE});
      case 3:
        return new ClientSignals();
      case 4:
        return new ClientSignalsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
