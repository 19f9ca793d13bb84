/*
 * Response source that reports a version and builds an AdResponse for each request.
 */
package ads.client;

public interface AdResponseProvider extends ResponseSource {
  int getVersion();

  AdResponse provideResponse(ResponseRequest request);

  @Deprecated
  void onLegacyEvent(LegacyEvent event);
}
