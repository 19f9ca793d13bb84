/*
 * Relays a banner adapter's ad events to a remote listener held by the mediation listener. Each
 * event handler except the load failure casts the stored BannerListener to
 * MediationAdapterListener, requires it to be non-null and called on the main thread, and then
 * invokes the matching method on its remoteListener. RemoteException is caught there, so a failed
 * cross-process call does not propagate to the adapter. Load failures bypass that path and go
 * straight to the mediation listener together with the adapter.
 */
package app.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import adapi.AdLoadError;
import adapi.BaseAdListener;
import ads.client.AdClickListener;
import ads.client.RemoteAdapterListener;
import ads.client.MediationAdapterListener;
import events.AppEventHandler;
import listener.BannerListener;

public final class BannerAdListener extends BaseAdListener implements AppEventHandler, AdClickListener {
    /**
     * Passed back together with load failures. The listener must be a MediationAdapterListener, or
     * every callback below fails on its cast.
     */
    public final AbstractAdViewAdapter adapter;
    public final BannerListener listener;

    public BannerAdListener(AbstractAdViewAdapter adapter, BannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        // A null listener survives the cast, so this check makes it fail here with
        // NullPointerException before any remote call.
        Objects.requireNonNull(listener);
        // Throws IllegalStateException when invoked off the main thread, so adapters must deliver
        // these callbacks on the UI thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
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
     * Unlike the other events, this one skips the null and main-thread checks and hands the error,
     * with the adapter, directly to onBannerAdFailedToLoad.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        ((MediationAdapterListener) this.listener).onBannerAdFailedToLoad(this.adapter, error);
    }

    @Override
    public final void onAdLoaded() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        androidx.savedstate.d_2.l("Adapter called onAdLoaded.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdLoaded();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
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

    @Override
    public final void onAppEvent(String name, String info) {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Objects.requireNonNull(listener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        androidx.savedstate.d_2.l("Adapter called onAppEvent.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAppEvent(name, info);
        } catch (RemoteException e) {
            androidx.savedstate.d_2.t("#007 Could not call remote method.", e);
        }
    }
}
