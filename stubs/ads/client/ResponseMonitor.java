// Stand-in for the ad SDK's response monitor: its tracker, and the pattern of an error message
// whose group 1 is the HTTP status code.
package ads.client;

import java.util.regex.Pattern;

public final class ResponseMonitor {
  public static final Pattern ERROR_PATTERN = Pattern.compile(".*HTTP status code (\\d{3}).*", Pattern.DOTALL);

  public final ResponseTracker tracker = new ResponseTracker();
}
