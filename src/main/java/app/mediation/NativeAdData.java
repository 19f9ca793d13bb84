/*
 * Copies a native ad's assets into plain public fields at construction. Text assets, the star
 * rating, the media view and the video controller are read from the ad's delegate, each in its own
 * try block, so a RemoteException on one leaves only that field null while the rest are still
 * filled. Images and icon come straight from the ad's own fields. Both override flags are set
 * true, which is what NativeAdListener checks before forwarding clicks and impressions.
 */
package app.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import ads.client.NativeAdImpl;
import nativead.NativeImage;
import nativead.NativeAd;
import com.google.android.gms.ads.c_2;
import wrapper.WrappedObject;
import wrapper.ObjectUnwrapper;

public final class NativeAdData {
    public Object mediaView;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    public String headline, body, callToAction, advertiser, store, price;
    public List<NativeImage> images;
    public Double starRating;
    public NativeImage icon;
    public Bundle extras;
    public c_2 videoController;

    public NativeAdData(final NativeAd ad) {
        extras = new Bundle();
        // The ad must be a NativeAdImpl; any other implementation fails this cast with
        // ClassCastException, and a null ad fails the following check.
        NativeAdImpl source = (NativeAdImpl) ad;
        Objects.requireNonNull(source);
        try {
            this.headline = source.delegate.getHeadline();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.headline = null;
        }
        this.images = source.images;
        try {
            this.body = source.delegate.getBody();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.body = null;
        }
        this.icon = source.icon;
        try {
            this.callToAction = source.delegate.getCallToAction();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.callToAction = null;
        }
        try {
            this.advertiser = source.delegate.getAdvertiser();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.advertiser = null;
        }
        try {
            // Example: a delegate rating of 4.5 is boxed and stored as 4.5, while exactly -1
            // leaves starRating null.
            double starRating = source.delegate.getStarRating();
            // -1 marks a missing rating
            if (starRating != -1) {
                this.starRating = starRating;
            } else {
                this.starRating = null;
            }
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.starRating = null;
        }
        try {
            this.store = source.delegate.getStore();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.store = null;
        }
        try {
            this.price = source.delegate.getPrice();
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
            this.price = null;
        }
        try {
            WrappedObject mediaView = source.delegate.getMediaView();
            // On a RemoteException this assignment is skipped and mediaView keeps its default
            // null, the same result as an absent media view.
            this.mediaView = mediaView != null ? ObjectUnwrapper.unwrap(mediaView) : null;
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("", e);
        }
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        try {
            if (source.delegate.getVideoController() != null) {
                source.videoController.b(source.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            androidx.savedstate.d_2.o("Exception occurred while getting video controller", e);
        }
        // Assigned whether or not the delegate had a controller, so this field refers to the same
        // object as the source's videoController.
        this.videoController = source.videoController;
    }
}
