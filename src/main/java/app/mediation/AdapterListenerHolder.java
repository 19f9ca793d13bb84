/*
 * Bundles an ad adapter with its interstitial listener in two final public fields, fixed at
 * construction, so both travel together as one value.
 */
package app.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import listener.InterstitialListener;

public final class AdapterListenerHolder {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public AdapterListenerHolder(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
