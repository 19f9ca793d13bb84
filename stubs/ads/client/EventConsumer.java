// Stand-in for the ad SDK's consumer that performs one event on a listener.
package ads.client;

public interface EventConsumer<T> {
  void dispatch(T listener);
}
