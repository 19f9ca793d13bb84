/*
 * Robolectric tests for the ads client classes. Each test builds objects directly, drives them
 * through their methods and asserts on the results, using the reflective field helper where no
 * getter exists. Two tests touch static state: the id test resets AdvertisingIdTask.cachedAdId and
 * the idCalls counter before it starts, and the signal test switches a flag on the shared
 * ClientRegistry instance.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import ads.config.AdSize;

import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.p2_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsClientTest {

  @Test
  public void muteReasonAnswersLocallyAndOverTheBinder() throws Exception {
    MuteThisAdReason reason = new MuteThisAdReason("r1", "Seen too often");
    assertEquals("r1", reason.getReasonId());
    assertEquals("Seen too often", reason.getReasonText());

    Parcel reply = Parcel.obtain();
    // Writing the reply moves its position to the end, so it is rewound to 0. readException then
    // consumes the status written ahead of the text, and would throw if the call had reported an
    // error.
    assertTrue(reason.dispatchTransaction(2, Parcel.obtain(), reply, 0));
    reply.setDataPosition(0);
    reply.readException();
    assertEquals("Seen too often", reply.readString());
    // A code the reason does not handle, such as 3, returns false rather than throwing.
    assertFalse(reason.dispatchTransaction(3, Parcel.obtain(), Parcel.obtain(), 0));

    // asInterface returns null for null, the object itself when it is already local, and a
    // MuteReasonProxy for a plain Binder.
    assertNull(MuteThisAdReason.asInterface(null));
    assertSame(reason, MuteThisAdReason.asInterface(reason));
    MuteReasonSource remote = MuteThisAdReason.asInterface(new Binder());
    assertTrue(remote instanceof MuteReasonProxy);
    // The proxy's transactions reach the reason through its Binder.
    MuteReasonProxy proxy = new MuteReasonProxy(reason);
    assertEquals("r1", proxy.getReasonId());
    assertEquals("Seen too often", proxy.getReasonText());
  }

  @SuppressWarnings("unchecked")
  static <T> T field(Object target, String name) throws Exception {
    Field field = target.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return (T) field.get(target);
  }

  @Test
  public void clientSignalsBuildsWithCopiedListsBitsAndHooks() throws Exception {
    ClientSignals message = ClientSignals.newBuilder().instance;
    assertNotSame(ClientSignals.getDefaultInstance(), message);
    // The fresh message holds an unmodifiable list. The first addSignal replaces it with a
    // modifiable one, so the reference read here is still empty after two adds.
    ProtoList<ByteData> empty = field(message, "signals");
    assertFalse(empty.isModifiable());

    ClientSignals.addSignal(message, ByteData.EMPTY);
    ClientSignals.addSignal(message, ByteData.EMPTY);
    ProtoList<ByteData> signals = field(message, "signals");
    assertTrue(signals.isModifiable());
    assertEquals(2, signals.size());
    assertTrue(empty.isEmpty());

    ClientSignals.setSource(message, ByteData.EMPTY);
    ClientSignals.setDeviceType(message, p2_2.TABLET);
    // Each setter sets its own presence bit, 1 for the source and 4 for the device type, giving 5.
    assertEquals(1 | 4, (int) (Integer) field(message, "bitField"));
    assertEquals(2, (int) (Integer) field(message, "deviceType_"));

    // The test expects dynamicMethod to choose its answer by the first argument: 1 gives byte 1, 3
    // gives the schema info (default instance, with the verifier at objects[6]), 4 a new message,
    // 5 a builder, 6 the default instance, and 2 and 7 give null.
    assertEquals((byte) 1, message.dynamicMethod(1, null, null));
    MessageSchemaInfo schema = (MessageSchemaInfo) message.dynamicMethod(3, null, null);
    assertSame(ClientSignals.getDefaultInstance(), schema.defaultInstance);
    assertSame(DeviceTypeVerifier.INSTANCE, schema.objects[6]);
    assertTrue(message.dynamicMethod(4, null, null) instanceof ClientSignals);
    assertTrue(message.dynamicMethod(5, null, null) instanceof ClientSignalsBuilder);
    assertSame(ClientSignals.getDefaultInstance(), message.dynamicMethod(6, null, null));
    assertNull(message.dynamicMethod(2, null, null));
    assertNull(message.dynamicMethod(7, null, null));
  }

  /**
   * nextAdId returns 42 plus this counter, so the first lookup gives 43.
   */
  static int idCalls;

  public static Long nextAdId() {
    idCalls++;
    return 42L + idCalls;
  }

  @Test
  public void advertisingIdIsLookedUpOnceAndWrittenToACopyOfABuiltMessage() throws Exception {
    // The cached id and the counter are both static and survive between tests, so they are cleared
    // first.
    AdvertisingIdTask.cachedAdId = null;
    idCalls = 0;
    SignalsBuilder builder = new SignalsBuilder();
    AdvertisingIdTask task = new AdvertisingIdTask(new TaskEnvironment(), builder, 0);
    assertNull(task.method);
    task.method = AdsClientTest.class.getMethod("nextAdId");

    SignalRecord built = builder.instance;
    // Because the builder is marked built, updateAdId copies the record before writing to it. The
    // old record keeps 0, the builder gets a new record holding 43 with bit 1 set, and isBuilt is
    // cleared.
    builder.isBuilt = true;
    task.updateAdId();
    assertNotSame(built, builder.instance);
    assertEquals(0, built.longValue);
    assertFalse(builder.isBuilt);
    assertEquals(43L, builder.instance.longValue);
    assertEquals(1, builder.instance.bitField);

    // A second task also gets 43 while idCalls stays 1. The id is therefore cached in the static
    // field, and the method is not invoked a second time.
    AdvertisingIdTask other = new AdvertisingIdTask(new TaskEnvironment(), new SignalsBuilder(), 0);
    other.method = task.method;
    other.updateAdId();
    assertEquals(43L, other.builder.instance.longValue);
    assertEquals(1, idCalls);
  }

  static AdLoadResult result(String identifier) {
    ResponseDetails details = new ResponseDetails();
    details.identifier = identifier;
    ResponseHolder response = new ResponseHolder();
    response.details = details;
    RequestHolder request = new RequestHolder();
    request.config = new RequestConfig();
    return new AdLoadResult(response, request);
  }

  @Test
  public void signalIsRecordedForALoadedAdWithAnIdentifier() {
    h1_2 source = new h1_2();
    SignalCollector collector = new SignalCollector(RuntimeEnvironment.getApplication(), source);
    // With the flag off and an empty identifier, nothing is recorded. Once the flag is set on the
    // shared registry, the identifier "ad-1" maps to a list holding one empty string.
    collector.collect(result(""));
    assertTrue(source.signals.isEmpty());

    ClientRegistry.INSTANCE.flagReader.set(FlagDefinitions.SIGNAL_CHECK_ENABLED, true);
    collector.collect(result("ad-1"));
    assertEquals(Collections.singletonList(""), source.signals.get("ad-1"));
  }

  @Test
  public void weakDelegateDeliversWhileTheTargetLivesThenUnregisters() {
    HandlerRegistry registry = new HandlerRegistry();
    List<Object> delivered = new ArrayList<>();
    Object target = new Object();
    WeakReference<Object> reference = new WeakReference<>(target);
    // The callback keeps the data only when it receives the referenced target. The first delivery
    // therefore shows that the delegate passes the referent in place of its null first argument.
    WeakDelegate<Object> delegate = new WeakDelegate<>(registry, reference, "k",
        (t, data) -> delivered.add(t == target ? data : null));
    registry.addHandler("k", delegate);

    Map<String, String> data = Collections.singletonMap("a", "b");
    delegate.deliver(null, data);
    assertEquals(Collections.singletonList(data), delivered);
    assertTrue(registry.handlers.get("k").contains(delegate));

    // Once the reference is cleared, the delegate delivers nothing and unregisters itself. It was
    // the only handler for "k", so the key disappears from the registry.
    reference.clear();
    delegate.deliver(null, data);
    assertEquals(1, delivered.size());
    assertFalse(registry.handlers.containsKey("k"));
  }

  @Test
  public void adSizesCompareByWidthAndHeightAndDescribeThemselves() {
    assertEquals("320x50", AdSize.BANNER.toString());
    assertEquals("FULLxAUTO", AdSize.SMART_BANNER.toString());
    assertEquals("728x90", AdSize.LEADERBOARD.toString());
    // Equality and hashCode go by width and height only. A new 320x50 size with a different third
    // argument equals BANNER, while a String with the same text does not.
    AdSize banner = new AdSize(320, 50, "as");
    assertEquals(AdSize.BANNER, banner);
    assertEquals(AdSize.BANNER.hashCode(), banner.hashCode());
    assertNotEquals(AdSize.BANNER, AdSize.FULL_BANNER);
    assertNotEquals(AdSize.BANNER, "320x50");
  }

  @Test
  public void smallPiecesHoldTheirValues() {
    // Checks fixed values: the mapper returns the value unchanged, EqualityStub instances are
    // equal with equal hashes, the retry policy allows 2 retries, and the verbose log flag has its
    // key and a false default.
    assertEquals("v", new PassThroughMapper().mapValue("k", "v"));
    assertEquals(new EqualityStub(), new EqualityStub());
    assertEquals(new EqualityStub().hashCode(), new EqualityStub().hashCode());
    assertNotEquals(new EqualityStub(), "x");
    assertEquals(2, AdsConstants.RETRY_POLICY.maxRetries);
    assertEquals("gads:log:verbose_enabled", LogFlags.VERBOSE_LOGGING_FLAG.key);
    assertFalse(LogFlags.VERBOSE_LOGGING_FLAG.defaultValue);
  }
}
