package ads.client;

import java.lang.reflect.InvocationTargetException;

public final class AdvertisingIdTask extends SignalTask {

  public final static Object LOCK = new Object();
  public static volatile Long cachedAdId;

  public AdvertisingIdTask(TaskEnvironment environment, SignalsBuilder builder, int hash) {
    super(environment, "", "", builder, hash, 33);
  }

  @Override
  public final void updateAdId() throws IllegalAccessException, InvocationTargetException {
    // The reflective lookup runs only once and is shared by all instances.
    if (cachedAdId == null) {
      synchronized (LOCK) {
        if (cachedAdId == null) {
          cachedAdId = (Long) super.method.invoke(null);
        }
      }
    }
    synchronized (builder) {
      MessageBuilder current = builder;
      long adId = cachedAdId;
      // A built message must be copied before it can be changed.
      if (current.isBuilt) {
        current.copyOnWrite();
        current.isBuilt = false;
      }
      SignalRecord.setLongValue((SignalRecord) current.instance, adId);
    }
  }
}
