/*
 * Load listener that, after an ad load whose response identifier is non-empty, passes that
 * identifier and the context to the signal source; failed requests are ignored. A feature flag and
 * signal-source checks run before that hand-off.
 */
package ads.client;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzcbk;

import java.util.Objects;

public final class SignalCollector implements AdLoadListener {

  public final Context context;
  public final com.google.android.gms.internal.ads.h1_2 signalSource;
  public SignalCollector(Context context, com.google.android.gms.internal.ads.h1_2 signalSource) {
    this.context = context;
    this.signalSource = signalSource;
  }
  @Override
  public final void collect(AdLoadResult request) {
    // TextUtils.isEmpty treats null and an empty string alike, so either one skips the whole body.
    if (!TextUtils.isEmpty(((ResponseDetails) request.responseInfo.details).identifier)) {
      com.google.android.gms.internal.ads.h1_2 signalSource = this.signalSource;
      Context context = this.context;
      zzbdk inputSignal = ((RequestConfig) request.requestInfo.config).adRequest;
      Objects.requireNonNull(signalSource);
      TypedFlag<Boolean> flag = FlagDefinitions.SIGNAL_CHECK_ENABLED;
      // The && stops at a false flag, so e(context) is called only when the flag reads true.
      if (ClientRegistry.INSTANCE.flagReader.read(flag).booleanValue() && signalSource.e(context)) {
        if (com.google.android.gms.internal.ads.h1_2.l(context)) {
          synchronized (signalSource.l) {
          }
        }
      }
      // This call runs whether or not the flag checks above passed.
      signalSource.m(this.context, "", ((ResponseDetails) request.responseInfo.details).identifier, null);
    }
  }

  @Override
  public final void onRequestFailed(zzcbk reason) {
  }
}
