// Stand-in for the protocol-buffer enum verifier of the platform field; the schema only holds it.
package ads.client;

public final class PlatformVerifier {
  public static final PlatformVerifier INSTANCE = new PlatformVerifier();
}
