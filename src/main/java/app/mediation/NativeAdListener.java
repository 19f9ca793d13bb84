/*
 * Relays native ad events from an adapter to the remote listener held by the mediation listener.
 * Every handler here, except the load failure and the empty onAdLoaded, casts the stored
 * NativeListener to MediationAdapterListener, requires it non-null and on the main thread, and
 * calls the matching remote method while catching RemoteException. When no custom native ad is
 * present, clicks and impressions are also gated on the mapped NativeAdData. That gate means the
 * data must be stored on the mediation listener before those events arrive.
 */
package app.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import adapi.AdLoadError;
import adapi.BaseAdListener;
import ads.client.RemoteAdapterListener;
import ads.client.MediationAdapterListener;
import nativead.CustomNativeAd;
import nativead.NativeAd;
import listener.NativeListener;

public final class NativeAdListener extends BaseAdListener implements NativeAd.LoadListener, CustomNativeAd.LoadListener, CustomNativeAd.ClickListener {
    public final AbstractAdViewAdapter adapter;
    public final NativeListener listener;

    public NativeAdListener(AbstractAdViewAdapter adapter, NativeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // A stored object that is not a NativeAdData fails this cast; a missing one yields null
        // and is handled below.
        NativeAdData data = (NativeAdData) listener.nativeAdData;
        // Without a custom template ad, clicks are only forwarded when the mapper handles them itself
        if (listener.customNativeAd == null) {
            // Example: with no custom ad and no mapped data, the click returns with no remote
            // call. With data whose overrideClickHandling is false, it also returns early. With a
            // custom ad present, both checks are skipped and the click is forwarded.
            if (data == null) {
                androidx.savedstate.d_2.t("#007 Could not call remote method.", null);
                return;
            }
            if (!data.overrideClickHandling) {
                androidx.savedstate.d_2.l("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        androidx.savedstate.d_2.l("Adapter called onAdClicked.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdClicked();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        androidx.savedstate.d_2.l("Adapter called onAdClosed.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdClosed();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
    }

    /**
     * Skips the null and main-thread checks and hands the error with the adapter directly to
     * onNativeAdFailedToLoad.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        ((MediationAdapterListener) this.listener).onNativeAdFailedToLoad(this.adapter, error);
    }

    @Override
    public final void onAdImpression() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        NativeAdData data = (NativeAdData) listener.nativeAdData;
        // Without a custom template ad, impressions are only forwarded when the mapper records them itself
        if (listener.customNativeAd == null) {
            if (data == null) {
                androidx.savedstate.d_2.t("#007 Could not call remote method.", null);
                return;
            }
            // NativeAdData sets this flag true in its constructor, so impressions stop here only
            // if the public field is cleared afterwards.
            if (!data.overrideImpressionRecording) {
                androidx.savedstate.d_2.l("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        androidx.savedstate.d_2.l("Adapter called onAdImpression.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdImpression();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
    }

    /**
     * Does nothing, so a successful load produces no remote call from this listener.
     */
    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        androidx.savedstate.d_2.l("Adapter called onAdOpened.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdOpened();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
    }
}
