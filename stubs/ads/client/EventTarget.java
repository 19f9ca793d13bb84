// Stand-in for the ad SDK's target of event extras.
package ads.client;

import android.os.Bundle;

public interface EventTarget {
  void receiveExtras(Bundle extras);
}
