// Stand-in for the ad SDK's native ad base and its load listener.
package nativead;

public abstract class NativeAd {
    public interface LoadListener {
    }
}
