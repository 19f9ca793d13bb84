// Stand-in for the ad SDK's builder of tracking URLs from a response and its configuration.
package ads.client;

import java.util.List;

public interface UrlBuilder {
  List<String> build(AdResponse response, AdConfig config, boolean clicked, String prefix, String value, List<String> urls);
}
