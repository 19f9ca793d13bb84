// Stand-in for the ad SDK's ad response; body.info holds its ResponseInfo.
package ads.client;

public final class AdResponse {
  public final Body body = new Body();

  public static final class Body {
    public Object info;
  }
}
