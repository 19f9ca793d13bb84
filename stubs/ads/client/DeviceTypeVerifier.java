// Stand-in for the protocol-buffer enum verifier of the device-type field; the schema only holds it.
package ads.client;

public final class DeviceTypeVerifier {
  public static final DeviceTypeVerifier INSTANCE = new DeviceTypeVerifier();
}
