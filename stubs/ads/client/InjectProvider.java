// Stand-in for the ad SDK's dependency-injection provider.
package ads.client;

public interface InjectProvider {
  Object get();
}
