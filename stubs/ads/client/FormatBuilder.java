// Stand-in for the ad SDK's builder of a media format.
package ads.client;

import java.util.List;

public final class FormatBuilder {
  public String mimeType;
  public String language;
  public int channel;
  public List<byte[]> initData;

  public FormatBuilder() {
  }
}
