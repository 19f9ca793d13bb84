/*
 * Robolectric tests of ServiceCallback. The argument passed to its constructor decides what its
 * callback methods do: turn events into breadcrumbs, parse caption descriptors, track response
 * status, run a database task, send pings, hold results, step state, or forward errors and values.
 * Each test builds a callback with one kind of argument and drives onSuccess, onFailure, run, get,
 * accept or another entry point. The response test turns its shared FlagStore flag back off at the
 * end. The last two tests cover ValueProvider and PairLruCache from the same package.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.v1_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.zzbdr;
import com.google.android.gms.internal.ads.zzkc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.client.AdConfig;
import ads.client.AdResponse;
import ads.client.ByteArrayReader;
import ads.client.EngineHolder;
import ads.client.EngineReference;
import ads.client.EventRelay;
import ads.client.FetchRequest;
import ads.client.FetchResult;
import ads.client.FlagStore;
import ads.client.Flags;
import ads.client.PendingValue;
import ads.client.RequestParams;
import ads.client.ResponseInfo;
import ads.client.ResponseMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallbackTest {

    @Test
    public void analyticsEventsBecomeBreadcrumbsOnceAHandlerIsRegistered() throws Exception {
        Bundle params = new Bundle();
        params.putString("screen", "home");
        // eventToJson writes the name, then the bundle's entries as a nested JSON object.
        assertEquals("{\"name\":\"open\",\"parameters\":{\"screen\":\"home\"}}",
                ServiceCallback.eventToJson("open", params));

        ServiceCallback receiver = new ServiceCallback(27);
        List<String> crumbs = new ArrayList<>();
        // An event sent before any handler is registered is dropped, not queued. Only "open"
        // arrives, prefixed with "$A$:".
        receiver.onEvent("early", params);
        receiver.registerHandler(crumbs::add);
        receiver.onEvent("open", params);
        assertEquals(Arrays.asList("$A$:" + ServiceCallback.eventToJson("open", params)), crumbs);
    }

    /**
     * Packs the ints into a byte array, stores it in the input's r field and parses it with a
     * callback built from (4, 24).
     */
    static List<zzkc> captions(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        g_2 input = new g_2();
        input.r = data;
        return new ServiceCallback(4, 24).parseCaptions(input);
    }

    @Test
    public void captionDescriptorsGiveOneFormatPerService() {
        // The test expects this input to give one "application/cea-708" format with language
        // "eng", channel 5 and the single byte 1 as init data.
        List<zzkc> formats = captions(0x86, 7, 1, 'e', 'n', 'g', 0x85, 0x40, 0);
        assertEquals(1, formats.size());
        zzkc cea708 = formats.get(0);
        assertEquals("application/cea-708", cea708.mimeType);
        assertEquals("eng", cea708.language);
        assertEquals(5, cea708.channel);
        assertArrayEquals(new byte[] {1}, cea708.initData.get(0));

        // An unknown tag is skipped; a CEA-608 entry has channel 1 and no init data.
        zzkc cea608 = captions(0x0A, 2, 9, 9, 0x86, 7, 1, 'b', 'e', 'n', 0x05, 0x40, 0).get(0);
        assertEquals("application/cea-608", cea608.mimeType);
        assertEquals("ben", cea608.language);
        assertEquals(1, cea608.channel);
        assertNull(cea608.initData);

        // When no format is found, the parser returns y6_2.t itself, which is checked by identity.
        assertSame(y6_2.t, captions(0x0A, 1, 9));
    }

    @Test
    public void responseTrackingStoresStatusAndLatencyOnlyWhenTheFlagIsOn() {
        ResponseMonitor monitor = new ResponseMonitor();
        ServiceCallback tracking = new ServiceCallback(monitor);
        AdResponse response = new AdResponse();
        ResponseInfo info = new ResponseInfo();
        info.statusCode = 204;
        info.latency = 35;
        response.body.info = info;
        Exception error = new Exception("Request failed: HTTP status code 503 from server");

        // With the flag off, both success and failure leave the tracker's status code at 0.
        tracking.onSuccess(response);
        tracking.onFailure(error);
        assertEquals(0, monitor.tracker.statusCode);

        FlagStore.instance.values.set(Flags.RESPONSE_TRACKING, true);
        tracking.onSuccess(response);
        assertEquals(204, monitor.tracker.statusCode);
        assertEquals(35, monitor.tracker.latency);
        // A failure's status code is taken from the number in its message, 503 here. A message
        // with no code leaves the last status in place.
        tracking.onFailure(error);
        assertEquals(503, monitor.tracker.statusCode);
        tracking.onFailure(new Exception("timeout"));
        assertEquals(503, monitor.tracker.statusCode);
        // FlagStore.instance is shared across tests, so the flag is switched back off.
        FlagStore.instance.values.set(Flags.RESPONSE_TRACKING, false);
    }

    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void databaseTaskRunsAndItsFailuresAreLogged() {
        // create(null) gives an in-memory database, which the callback passes to the function
        // given to its constructor.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        List<SQLiteDatabase> ran = new ArrayList<>();
        new ServiceCallback(ran::add).onSuccess(database);
        assertEquals(Arrays.asList(database), ran);

        // An exception from the function is caught and logged with its message, and onFailure logs
        // the failure's message; neither propagates.
        new ServiceCallback(db -> {
            throw new IllegalStateException("locked");
        }).onSuccess(database);
        assertTrue(logged("Error executing function on offline signal database: locked"));
        new ServiceCallback(ran::add).onFailure(new Exception("no space"));
        assertTrue(logged("Failed to get offline signal database: no space"));
        database.close();
    }

    @Test
    public void pingsAreBuiltFromTheResponseAndSentInTheNetworkMode() {
        e2_2 request = new e2_2();
        request.p = RuntimeEnvironment.getApplication();
        request.t = new AdResponse();
        request.u = new AdConfig();
        request.u.urls = Arrays.asList("https://a.test/");
        List<Object> calls = new ArrayList<>();
        // The URL builder receives the response, the config, a false click flag, an empty prefix,
        // the success value and the config's URLs. Here it appends the value to the first URL.
        request.v = (response, config, clicked, prefix, value, urls) -> {
            calls.add(Arrays.asList(response, config, clicked, prefix, value, urls));
            return Arrays.asList(urls.get(0) + value);
        };
        request.w = (urls, mode) -> calls.add(urls + " " + mode);

        new ServiceCallback(request).onSuccess("x");
        ConnectivityManager manager = (ConnectivityManager) request.p.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network the sender gets mode 2. After the active network is removed it
        // gets mode 1.
        shadowOf(manager).setActiveNetworkInfo(null);
        new ServiceCallback(request).onSuccess("y");
        assertEquals(Arrays.asList(
                Arrays.asList(request.t, request.u, false, "", "x", request.u.urls), "[https://a.test/x] 2",
                Arrays.asList(request.t, request.u, false, "", "y", request.u.urls), "[https://a.test/y] 1"),
                calls);
    }

    @Test
    public void resultsSuppliersAndPendingValuesAreHandedOn() {
        // The result stays null until onSuccess stores a value.
        ServiceCallback result = new ServiceCallback(4);
        assertNull(result.get());
        result.onSuccess("done");
        assertEquals("done", result.get());

        w5.Value first = new w5.Value() { };
        w5.Value second = new w5.Value() { };
        java.util.Iterator<w5.Value> values = Arrays.asList(first, second).iterator();
        // Each get calls the supplier again and wraps its next value, so two gets give first and
        // then second.
        ServiceCallback supplier = new ServiceCallback(values::next);
        assertSame(first, ((w5.ValueHolder) supplier.get()).value);
        assertSame(second, ((w5.ValueHolder) supplier.get()).value);

        w3_2 target = new w3_2();
        PendingValue pending = new PendingValue();
        pending.value = "v";
        // onSuccess moves the pending value into the target's c field and clears it from the
        // pending holder.
        new ServiceCallback(target).onSuccess(pending);
        assertEquals("v", target.c);
        assertNull(pending.value);
    }

    @Test
    public void runStepsTheStateOrTellsEveryAdEventListener() {
        List<String> seen = new ArrayList<>();
        w4_2 state = new w4_2() {
            @Override
            public void a() {
                // Records e and whether the state's monitor is held. The test thus shows that when
                // run calls a, e is 1 and the call happens while synchronized on the state.
                seen.add("a e=" + e + " locked=" + Thread.holdsLock(this));
            }
        };
        new ServiceCallback(state).run();
        EventRelay relay = new EventRelay();
        relay.listeners.add(() -> seen.add("one"));
        relay.listeners.add(() -> seen.add("two"));
        // The relay's run calls each listener in the order it was added.
        new ServiceCallback(relay).run();
        assertEquals(Arrays.asList("a e=1 locked=true", "one", "two"), seen);
    }

    @Test
    public void acceptHandsTheErrorOnOrReleasesTheEngine() {
        zzbdr error = new zzbdr();
        List<Object> seen = new ArrayList<>();
        // Given an error, accept hands it to the ErrorListener. Given an EngineHolder, accepting
        // an EngineReference calls the holder's engine.
        new ServiceCallback(error).accept((ads.client.ErrorListener) seen::add);
        EngineHolder holder = new EngineHolder();
        holder.engine = () -> seen.add("released");
        new ServiceCallback(holder).accept(new EngineReference());
        assertEquals(Arrays.asList(error, "released"), seen);
    }

    @Test
    public void smallForwardsReachTheirTargets() throws Exception {
        Bundle extras = new Bundle();
        List<Object> seen = new ArrayList<>();
        new ServiceCallback(extras).applyTo(seen::add);
        // create wraps the bytes in a reader whose first read returns 1.
        assertEquals(1, ((ByteArrayReader) new ServiceCallback(new byte[] {1, 2}).create()).read());

        k2_2 request = new k2_2();
        ServiceCallback chained = new ServiceCallback(request);
        RequestParams params = new RequestParams();
        // withParams stores the params in the request's q field and returns the same callback, so
        // calls can be chained.
        assertSame(chained, chained.withParams(params));
        assertSame(params, request.q);

        FetchRequest fetch = new FetchRequest();
        b4_2 first = new b4_2();
        first.results.put(fetch, new FetchResult());
        o4_2 other = new o4_2();
        other.results.put(fetch, new FetchResult());
        // fetchResult looks up the request in the results map of whichever kind of source the
        // callback was built with.
        assertSame(first.results.get(fetch), new ServiceCallback(first).fetchResult(fetch));
        assertSame(other.results.get(fetch), new ServiceCallback(other).fetchResult(fetch));

        y0.StateHolder.Snapshot snapshot = new y0.StateHolder.Snapshot();
        snapshot.reason = 3;
        snapshot.info.value = "playing";
        ServiceCallback event = new ServiceCallback(0);
        event.payload = snapshot;
        // deliver passes the snapshot's reason and its info value to the listener, giving "3
        // playing".
        event.deliver((reason, value) -> seen.add(reason + " " + value));
        assertEquals(Arrays.asList(extras, "3 playing"), seen);
    }

    @Test
    public void valueProviderLowerCasesTheIdentifierOrReadsTheAdView() {
        // The identifier from ClientInfo comes back lower-cased.
        assertEquals("title", new ValueProvider(new ServiceCallback(new ClientInfo("TITLE"))).get());
        f2.AdViewHolder holder = new f2.AdViewHolder();
        ValueProvider view = new ValueProvider(holder);
        // For an AdView holder, get returns null while adView is unset and "size" once it is set.
        // A ViewSource gives null.
        assertNull(view.get());
        holder.adView = new v1_2("size");
        assertEquals("size", view.get());
        assertNull(new ValueProvider(new ads.client.ViewSource()).get());
    }

    @Test
    public void cacheDropsTheLeastRecentlyUsedEntryPastItsMaximum() {
        // With a limit of 2: after a and b are added, reading a leaves b as the least recently
        // used. Adding c then evicts b, and the keys iterate from least to most recently used, as
        // a then c.
        PairLruCache cache = new PairLruCache(new CacheConfig(2));
        cache.put("a", new android.util.Pair<>(1L, "a"));
        cache.put("b", new android.util.Pair<>(2L, "b"));
        cache.get("a");
        cache.put("c", new android.util.Pair<>(3L, "c"));
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.keySet()));
    }
}
