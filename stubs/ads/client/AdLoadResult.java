// Stand-in for the ad SDK's result of an ad load: the response and the request it answered.
package ads.client;

public final class AdLoadResult {
  public final ResponseHolder responseInfo;
  public final RequestHolder requestInfo;

  public AdLoadResult(ResponseHolder responseInfo, RequestHolder requestInfo) {
    this.responseInfo = responseInfo;
    this.requestInfo = requestInfo;
  }
}
