// Stand-in for the ad SDK's charset constants.
package ads.client;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
  public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
