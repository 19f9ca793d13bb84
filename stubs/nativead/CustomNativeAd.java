// Stand-in for the ad SDK's custom-template native ad and its listeners.
package nativead;

public interface CustomNativeAd {
    interface LoadListener {
    }

    interface ClickListener {
    }
}
