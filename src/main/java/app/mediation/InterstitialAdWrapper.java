/*
 * Pairs an ad adapter with its interstitial listener as an InterstitialCallback. Within this class
 * it only stores both as final references set once in the constructor.
 */
package app.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import interstitial.InterstitialCallback;
import listener.InterstitialListener;

public final class InterstitialAdWrapper extends InterstitialCallback {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public InterstitialAdWrapper(AbstractAdViewAdapter adapter,
                                 InterstitialListener listener) {

        this.adapter = adapter;
        this.listener = listener;
    }
}
