/*
 * Robolectric tests of the listeners that forward mediation adapter events to a
 * RemoteAdapterListener. Remote records each forwarded call by name so the order can be compared,
 * and it can be switched to throw RemoteException to show that such failures are logged under the
 * "Ads" tag instead of escaping. The banner test also checks the main-thread requirement. The
 * native tests check when clicks and impressions are forwarded and how NativeAdData copies fields
 * from a remote native ad.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adapi.AdLoadError;
import ads.client.MediationAdapterListener;
import ads.client.NativeAdImpl;
import ads.client.RemoteAdapterListener;
import ads.client.RemoteNativeAd;
import ads.client.RemoteVideoController;
import nativead.CustomNativeAd;
import nativead.NativeImage;
import wrapper.ObjectUnwrapper;
import wrapper.WrappedObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

    /** Records each remote call; throws on every call once failing is set. */
    static final class Remote implements RemoteAdapterListener {
        final List<String> calls = new ArrayList<>();
        boolean failing;

        /**
         * Every callback goes through here, so setting failing makes all of them throw, with the
         * call name as the message.
         */
        void call(String name) throws RemoteException {
            if (failing) {
                throw new RemoteException(name);
            }
            calls.add(name);
        }

        public void onAdClicked() throws RemoteException { call("clicked"); }
        public void onAdClosed() throws RemoteException { call("closed"); }
        public void onAdFailedToLoad(AdLoadError error) throws RemoteException { call("failed"); }
        public void onAdLoaded() throws RemoteException { call("loaded"); }
        public void onAdOpened() throws RemoteException { call("opened"); }
        public void onAdImpression() throws RemoteException { call("impression"); }
        public void onAppEvent(String name, String info) throws RemoteException { call(name + "=" + info); }
    }

    /**
     * A single adapter shared by every test, so assertSame can tell which adapter a failure
     * reports.
     */
    static final AbstractAdViewAdapter ADAPTER = new AbstractAdViewAdapter() { };

    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void bannerEventsReachTheRemoteListenerOnTheMainThread() throws Exception {
        Remote remote = new Remote();
        AtomicReference<AbstractAdViewAdapter> failedAdapter = new AtomicReference<>();
        // Overrides the failure hook to capture the adapter it receives, then calls super so the
        // failure still reaches the remote listener as "failed".
        MediationAdapterListener mediation = new MediationAdapterListener(remote) {
            @Override
            public void onBannerAdFailedToLoad(AbstractAdViewAdapter adapter, AdLoadError error) {
                failedAdapter.set(adapter);
                super.onBannerAdFailedToLoad(adapter, error);
            }
        };
        BannerAdListener banner = new BannerAdListener(ADAPTER, mediation);
        banner.onAdLoaded();
        banner.onAdClicked();
        banner.onAdOpened();
        banner.onAdClosed();
        banner.onAppEvent("name", "info");
        banner.onAdFailedToLoad(new AdLoadError());
        // Each banner callback produces one remote call in the same order. The app event is
        // forwarded with both its name and its info.
        assertEquals(List.of("loaded", "clicked", "opened", "closed", "name=info", "failed"), remote.calls);
        assertSame(ADAPTER, failedAdapter.get());

        // With the remote throwing, onAdClicked must not propagate the exception; the test passes
        // only if the "#007" message was logged.
        remote.failing = true;
        banner.onAdClicked();
        assertTrue(logged("#007 Could not call remote method."));

        AtomicReference<Throwable> offMain = new AtomicReference<>();
        // A call from another thread must throw IllegalStateException. join makes the worker
        // finish before offMain is read. If no exception were thrown, offMain would stay null and
        // the assert would fail with a NullPointerException.
        Thread worker = new Thread(() -> {
            try {
                banner.onAdLoaded();
            } catch (IllegalStateException e) {
                offMain.set(e);
            }
        });
        worker.start();
        worker.join();
        assertEquals("#008 Must be called on the main UI thread.", offMain.get().getMessage());
    }

    @Test
    public void nativeClicksAndImpressionsNeedACustomAdOrDataThatHandlesThem() {
        Remote remote = new Remote();
        MediationAdapterListener mediation = new MediationAdapterListener(remote);
        NativeAdListener nativeListener = new NativeAdListener(ADAPTER, mediation);
        // With neither a custom native ad nor native ad data set, clicks and impressions are
        // dropped without any remote call.
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        assertTrue(remote.calls.isEmpty());

        mediation.customNativeAd = new CustomNativeAd() { };
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        assertEquals(List.of("clicked", "impression"), remote.calls);

        mediation.customNativeAd = null;
        NativeAdData data = new NativeAdData(new NativeAdImpl(new FakeNativeAd()));
        mediation.nativeAdData = data;
        nativeListener.onAdClicked();
        // NativeAdData starts with both override flags true, so the click is forwarded. Once
        // overrideImpressionRecording is cleared, the impression is dropped and the reason is
        // logged.
        data.overrideImpressionRecording = false;
        nativeListener.onAdImpression();
        assertEquals(List.of("clicked", "impression", "clicked"), remote.calls);
        assertTrue(logged("Could not call onAdImpression since setOverrideImpressionRecording is not set to true"));
    }

    static class FakeNativeAd implements RemoteNativeAd {
        final Object media = new Object();
        final RemoteVideoController video = new RemoteVideoController() { };
        double starRating = 4.5;

        /**
         * getBody throws, so the copy test can show that one failing getter affects only its own
         * field.
         */
        public String getHeadline() { return "Headline"; }
        public String getBody() throws RemoteException { throw new RemoteException("body"); }
        public String getCallToAction() { return "Install"; }
        public String getAdvertiser() { return "Advertiser"; }
        public String getStore() { return "Store"; }
        public String getPrice() { return "Free"; }
        public double getStarRating() { return starRating; }
        public WrappedObject getMediaView() { return ObjectUnwrapper.wrap(media); }
        public RemoteVideoController getVideoController() { return video; }
    }

    @Test
    public void nativeAdDataCopiesTheRemoteFieldsAndSkipsOnlyAFailingOne() {
        FakeNativeAd remote = new FakeNativeAd();
        NativeAdImpl ad = new NativeAdImpl(remote);
        ad.images = Collections.singletonList(new NativeImage());
        ad.icon = new NativeImage();
        NativeAdData data = new NativeAdData(ad);
        assertEquals("Headline", data.headline);
        // body is null because its getter threw, yet every other field is still copied. The media
        // view, images, icon and video controller keep the very same objects.
        assertNull(data.body);
        assertEquals("Install", data.callToAction);
        assertEquals("Advertiser", data.advertiser);
        assertEquals("Store", data.store);
        assertEquals("Free", data.price);
        assertEquals(4.5, data.starRating, 0);
        assertSame(remote.media, data.mediaView);
        assertSame(ad.images, data.images);
        assertSame(ad.icon, data.icon);
        assertSame(remote.video, data.videoController.remote);
        assertTrue(data.overrideClickHandling && data.overrideImpressionRecording);

        // A negative star rating is stored as null, and a null ad makes the constructor throw
        // NullPointerException.
        remote.starRating = -1;
        assertNull(new NativeAdData(new NativeAdImpl(remote)).starRating);
        try {
            new NativeAdData(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
