// Stand-in for the ad SDK's source of ad responses (a marker).
package ads.client;

public interface ResponseSource {
}
