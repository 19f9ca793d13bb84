// Stand-in for the ad SDK's holder of an engine that can be released.
package ads.client;

public final class EngineHolder {
  public Engine engine;

  public interface Engine {
    void release();
  }
}
