// Stand-in for the ad SDK's factory of readers.
package ads.client;

public interface ReaderFactory {
  Reader create();
}
