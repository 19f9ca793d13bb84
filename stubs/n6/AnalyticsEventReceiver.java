// Stand-in for the crash reporter's receiver of analytics events.
package n6;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
