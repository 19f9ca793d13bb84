/*
 * One callback object that takes on many interface roles: each constructor records a kind and
 * keeps the wrapped object in payload. Each interface method casts payload to the type its kind
 * implies, so callers must only call the methods that match the constructor they used. payload can
 * change after construction: onSuccess for kind 4 and registerHandler overwrite it, and get then
 * reads the stored value. The int-only constructors fill payload with an empty container instead
 * of a wrapped object.
 */
package app.util;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.k2_2;
import com.google.android.gms.internal.ads.o4_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.gms.internal.ads.zzbdr;
import com.google.android.gms.internal.ads.zzkc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;

import ads.client.AdConfig;
import ads.client.AdEventListener;
import ads.client.AdResponse;
import ads.client.AsyncCallback;
import ads.client.ByteArrayReader;
import ads.client.Charsets;
import ads.client.DatabaseTask;
import ads.client.EngineHolder;
import ads.client.EngineReference;
import ads.client.ErrorListener;
import ads.client.EventRelay;
import ads.client.EventTarget;
import ads.client.FetchHandler;
import ads.client.FetchRequest;
import ads.client.FetchResult;
import ads.client.Flag;
import ads.client.FlagStore;
import ads.client.Flags;
import ads.client.FormatBuilder;
import ads.client.LoaderSource;
import ads.client.MapSizing;
import ads.client.PendingValue;
import ads.client.PingSender;
import ads.client.Reader;
import ads.client.ReaderFactory;
import ads.client.ReleaseHook;
import ads.client.RequestHandler;
import ads.client.RequestParams;
import ads.client.ResponseInfo;
import ads.client.ResponseMonitor;
import ads.client.ResponseTracker;
import ads.client.ResultHook;
import ads.client.SignalSource;
import ads.client.StepTask;
import ads.client.TargetAction;
import ads.client.UrlBuilder;
import ads.client.ValueConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import w5.ValueHolder;

public class ServiceCallback implements y0.EventQueue.Event, TargetAction, x3.Callback, ValueConsumer, ReaderFactory, AsyncCallback, StepTask, ReleaseHook, ResultHook, z5.Supplier, n6.AnalyticsEventReceiver, o6.BreadcrumbSource {
    // Selects which of the wrapped behaviours this instance performs.
    public final int kind;
    /**
     * Its runtime type depends on kind, and methods cast it without checking, so a call on an
     * instance of the wrong kind throws ClassCastException.
     */
    public Object payload;

    public ServiceCallback(Bundle src) {
        this.kind = 8;
        this.payload = src;
    }

    /**
     * Produces {"name": name, "parameters": {...}}, copying each bundle key with its raw value.
     * JSONObject.put throws JSONException for values it rejects, such as a NaN double.
     */
    public static String eventToJson(String name, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String k : params.keySet()) {
            paramsJson.put(k, params.get(k));
        }
        json.put("name", name);
        json.put("parameters", paramsJson);
        return json.toString();
    }

    @Override
    public void applyTo(EventTarget target) {
        Bundle bundle = (Bundle) this.payload;
        target.receiveExtras(bundle);
    }

    /**
     * Kind 0 keeps only the identifier, not the ClientInfo itself.
     */
    public ServiceCallback(ClientInfo src) {
        this.kind = 0;
        this.payload = src.identifier;
    }

    public ServiceCallback(zzbdr payload) {
        this.kind = 16;
        this.payload = payload;
    }

    @Override
    public Reader create() {
        byte[] bytes = (byte[]) this.payload;
        return new ByteArrayReader(bytes);
    }

    public ServiceCallback(byte[] payload) {
        this.kind = 9;
        this.payload = payload;
    }

    public ServiceCallback(e2_2 payload) {
        this.kind = 10;
        this.payload = payload;
    }

    public ServiceCallback(k2_2 payload) {
        this.kind = 11;
        this.payload = payload;
    }

    public ServiceCallback(w3_2 payload) {
        this.kind = 17;
        this.payload = payload;
    }

    public ServiceCallback(b4_2 payload) {
        this.kind = 18;
        this.payload = payload;
    }

    public ServiceCallback(o4_2 payload) {
        this.kind = 20;
        this.payload = payload;
    }

    public ServiceCallback(w4_2 payload) {
        this.kind = 21;
        this.payload = payload;
    }

    public ServiceCallback(SignalSource payload) {
        this.kind = 22;
        this.payload = payload;
    }

    public ServiceCallback(FetchHandler payload) {
        this.kind = 12;
        this.payload = payload;
    }

    public ServiceCallback(RequestHandler payload) {
        this.kind = 19;
        this.payload = payload;
    }

    public ServiceCallback(DatabaseTask payload) {
        this.kind = 15;
        this.payload = payload;
    }

    public ServiceCallback(LoaderSource source) {
        this.kind = 7;
        this.payload = source;
    }

    public ServiceCallback(EngineHolder holder) {
        this.kind = 6;
        this.payload = holder;
    }

    public ServiceCallback(z5.Supplier supplier) {
        this.kind = 26;
        this.payload = supplier;
    }

    public ServiceCallback(com.google.android.gms.measurement.internal.d_2 payload) {
        this.kind = 25;
        this.payload = payload;
    }

    public ServiceCallback(EventRelay relay) {
        this.kind = 13;
        this.payload = relay;
    }

    public ServiceCallback(ResponseMonitor monitor) {
        this.kind = 14;
        this.payload = monitor;
    }

    @Override
    public void onFailure(Throwable th) {
        // Kind 10 ignores failures silently, kind 14 records a status code, and every other kind
        // logs the message as an offline database failure.
        if (this.kind != 10) {
            if (this.kind == 14) {
                Flag<Boolean> flag = Flags.RESPONSE_TRACKING;
                if (FlagStore.instance.values.get(flag).booleanValue()) {
                    // String.valueOf turns a null message into "null". The whole message must
                    // match ERROR_PATTERN, and group 1 is then parsed as the status code.
                    Matcher matcher = ResponseMonitor.ERROR_PATTERN.matcher(String.valueOf(th.getMessage()));
                    if (!matcher.matches()) {
                        return;
                    }
                    String group = matcher.group(1);
                    ResponseTracker tracker = ((ResponseMonitor) this.payload).tracker;
                    int intValue = Integer.parseInt(group);
                    // This is the same lock that onSuccess kind 14 uses, so a failure code and a
                    // success code never interleave mid-write.
                    synchronized (tracker.statusLock) {
                        tracker.statusCode = intValue;
                    }
                }
                return;
            }
            androidx.savedstate.d_2.n("Failed to get offline signal database: " + th.getMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 4:
                // Caches the result so that get() returns it; before this runs, get() returns
                // null.
                this.payload = obj;
                break;
            case 10: {
                String str = (String) obj;
                e2_2 request = (e2_2) this.payload;
                PingSender sender = request.w;
                UrlBuilder builder = request.v;
                AdResponse response = request.t;
                AdConfig config = request.u;
                // Builds the ping URLs from the response, the config, the string result and
                // config.urls. It then sends them with mode 2 or 1, chosen by g_2.g on request.p.
                List<String> urls = builder.build(response, config, false, "", str, config.urls);
                sender.send(urls, com.google.android.gms.ads.internal.util.g_2.g(request.p) ? 2 : 1);
                break;
            }
            case 14: {
                AdResponse response = (AdResponse) obj;
                Flag<Boolean> flag = Flags.RESPONSE_TRACKING;
                if (FlagStore.instance.values.get(flag).booleanValue()) {
                    ResponseTracker tracker = ((ResponseMonitor) this.payload).tracker;
                    // Status code and latency are stored under separate locks, so a reader may
                    // briefly see one updated before the other.
                    int statusCode = ((ResponseInfo) response.body.info).statusCode;
                    synchronized (tracker.statusLock) {
                        tracker.statusCode = statusCode;
                    }
                    long latency = ((ResponseInfo) response.body.info).latency;
                    synchronized (tracker.latencyLock) {
                        tracker.latency = latency;
                    }
                }
                break;
            }
            case 15: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Exceptions from the task are logged and not rethrown, so the caller's future
                // chain never sees them.
                try {
                    ((DatabaseTask) this.payload).execute(database);
                } catch (Exception e) {
                    androidx.savedstate.d_2.n("Error executing function on offline signal database: " + e.getMessage());
                }
                break;
            }
            default:
                // Reached by every kind other than 4, 10, 14 and 15. It copies the pending value
                // into c and clears the pending object while holding the w3_2 monitor, the same
                // monitor run() takes for kind 17.
                synchronized ((w3_2) this.payload) {
                    PendingValue pending = (PendingValue) obj;
                    ((w3_2) this.payload).c = pending.value;
                    pending.clear();
                }
                break;
        }
    }

    @Override
    public void deliver(y0.StateSource.Observer observer) {
        y0.StateHolder.Snapshot snapshot = (y0.StateHolder.Snapshot) this.payload;
        observer.onChanged(snapshot.reason, snapshot.info.value);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 6: {
                // The argument is only cast. The release acts on the engine held by the wrapped
                // holder.
                EngineReference reference = (EngineReference) obj;
                androidx.savedstate.d_2.g("Releasing engine reference.");
                ((EngineHolder) this.payload).engine.release();
                break;
            }
            default: {
                // For the default path the payload is the stored zzbdr error (kind 16), and the
                // argument is the listener that receives it.
                zzbdr error = (zzbdr) this.payload;
                ((ErrorListener) obj).onError(error);
                break;
            }
        }
    }

    @Override
    public void run() {
        // Kind 13 forwards one event to each listener registered on the relay.
        if (this.kind == 13) {
            ((EventRelay) this.payload).listeners.dispatch(AdEventListener::onAdEvent);
        } else if (this.kind == 17) {
            // Takes and immediately releases the w3_2 monitor, so it blocks until any onSuccess
            // update holding that monitor has finished.
            synchronized ((w3_2) this.payload) {
                return;
            }
        } else {
            // Any other kind treats payload as a w4_2. It sets e to 1 and calls a() under the same
            // lock, so no other synchronized user sees the change half-done.
            w4_2 target = (w4_2) this.payload;
            synchronized (target) {
                target.e = 1;
                target.a();
            }
        }
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        // Holds the handler set by registerHandler. While it is null, events are dropped.
        o6.BreadcrumbHandler handler = (o6.BreadcrumbHandler) this.payload;
        if (handler != null) {
            try {
                // The event JSON is sent with a fixed marker prefix. Serialization failures are
                // logged and the event is skipped.
                handler.handleBreadcrumb("$A$:" + ServiceCallback.eventToJson(name, bundle));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void registerHandler(o6.BreadcrumbHandler handler) {
        // Overwrites whatever payload the constructor stored.
        this.payload = handler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Object get() {
        // Kind 4 returns the value cached by onSuccess. Every other kind calls the wrapped
        // supplier and wraps its result in a ValueHolder.
        if (this.kind == 4) {
            return this.payload;
        }
        Object value = ((z5.Supplier) this.payload).get();
        return new ValueHolder((w5.Value) value);
    }

    /**
     * Kind 3 gets a SparseArray, kinds 4, 5 and 27 leave payload null, and every other kind gets
     * an empty HashMap.
     */
    public ServiceCallback(int kind) {
        this.kind = kind;
        if (kind == 3) {
            this.payload = new SparseArray<>();
        } else if (kind != 4 && kind != 5 && kind != 27) {
            this.payload = new HashMap<>();
        }
    }

    public ServiceCallback(int expectedSize, int kind) {
        switch (kind) {
            default:
                this.kind = kind;
                // MapSizing turns the expected entry count into an initial capacity. Kind 24
                // ignores expectedSize and uses the shared y6_2.t object.
                this.payload = new LinkedHashMap<>(MapSizing.capacity(expectedSize));
                return;
            case 24:
                this.kind = kind;
                this.payload = y6_2.t;
        }
    }

    public ServiceCallback withParams(RequestParams params) {
        // Kind 11 only. It sets the params on the wrapped object and returns this so that calls
        // can be chained.
        k2_2 target = (k2_2) this.payload;
        target.q = params;
        return this;
    }

    public FetchResult fetchResult(FetchRequest request) {
        // Kind 18 delegates to b4_2.d. Any other kind treats payload as an o4_2 (kind 20).
        if (this.kind != 18) {
            return ((o4_2) this.payload).c(request);
        }
        return ((b4_2) this.payload).d(request);
    }

    public List<zzkc> parseCaptions(com.google.android.gms.internal.ads.g_2 input) {
        // Walks input.r as a series of descriptors, each a tag byte, a length byte and a body of
        // that length.
        z1.ByteReader reader = new z1.ByteReader((byte[]) input.r, 1);
        // This is returned as-is when no tag-134 descriptor is present.
        List captions = (List) this.payload;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            // The end position is computed before the body is read, so the setPosition below skips
            // unread bytes and unknown tags alike.
            int next = reader.getPosition() + length;
            // Tag 134 holds a list of caption service entries.
            if (tag == 134) {
                ArrayList<zzkc> list = new ArrayList<>();
                // A later tag-134 descriptor replaces the list built by an earlier one.
                captions = list;
                // Only the low five bits hold the entry count; for example, byte 0xE3 gives 3
                // entries.
                int count = reader.readUnsignedByte() & 0x1f;
                for (int num = 0; num < count; num++) {
                    String language = reader.readString(3, Charsets.defaultCharset);
                    int flags = reader.readUnsignedByte();
                    // Example: flags 0x85 sets bit 0x80, so the entry is CEA-708 with channel 0x85
                    // & 0x3f = 5. Flags 0x05 gives CEA-608 on channel 1.
                    boolean isCea708 = (flags & 0x80) != 0;
                    int channel;
                    String mimeType;
                    if (isCea708) {
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // Bit 0x40 selects init data {1} rather than {0} for CEA-708 entries; CEA-608
                    // entries get no init data.
                    byte extraFlags = (byte) reader.readUnsignedByte();
                    // Each entry spans six bytes: three for language, then flags, extraFlags and
                    // one skipped byte.
                    reader.skipBytes(1);
                    List initData = isCea708
                            ? Collections.singletonList((extraFlags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder format = new FormatBuilder();
                    format.mimeType = mimeType;
                    format.language = language;
                    format.channel = channel;
                    format.initData = initData;
                    list.add(new zzkc(format));
                }
            }
            reader.setPosition(next);
        }
        return captions;
    }
}
