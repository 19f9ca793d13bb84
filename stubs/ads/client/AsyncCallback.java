// Stand-in for the ad SDK's callback of an asynchronous result.
package ads.client;

public interface AsyncCallback {
  void onSuccess(Object result);

  void onFailure(Throwable error);
}
