// Stand-in for the ad SDK's handler of a message (a map of strings) sent to a target.
package ads.client;

import java.util.Map;

public interface MessageHandler<T> {
  void deliver(T target, Map<String, String> data);
}
