// Stand-in for the ad SDK's sender of tracking pings (mode 1 or 2).
package ads.client;

import java.util.List;

public interface PingSender {
  void send(List<String> urls, int mode);
}
