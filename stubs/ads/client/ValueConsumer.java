// Stand-in for the ad SDK's consumer of a value.
package ads.client;

public interface ValueConsumer {
  void accept(Object value);
}
