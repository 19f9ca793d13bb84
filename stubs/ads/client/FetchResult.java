// Stand-in for an ad SDK type that the code only passes on.
package ads.client;

public class FetchResult {
}
