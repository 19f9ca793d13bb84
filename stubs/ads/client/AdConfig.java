// Stand-in for the ad SDK's ad configuration: its tracking URLs.
package ads.client;

import java.util.List;

public final class AdConfig {
  public List<String> urls;
}
