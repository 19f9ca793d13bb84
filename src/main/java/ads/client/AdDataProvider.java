/*
 * Binder interface exposing an ad's wrapped handle, error code, URI, status and scale.
 */
package ads.client;

import android.net.Uri;
import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface AdDataProvider extends IInterface {
  ObjectWrapper getAdHandle();

  int getErrorCode();
  Uri getUri();

  int getStatus();

  double getScale();

}
