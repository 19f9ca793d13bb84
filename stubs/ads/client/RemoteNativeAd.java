// Stand-in for the ad SDK's AIDL interface of a native ad in the ad process.
package ads.client;

import android.os.RemoteException;

import wrapper.WrappedObject;

public interface RemoteNativeAd {
  String getHeadline() throws RemoteException;

  String getBody() throws RemoteException;

  String getCallToAction() throws RemoteException;

  String getAdvertiser() throws RemoteException;

  String getStore() throws RemoteException;

  String getPrice() throws RemoteException;

  double getStarRating() throws RemoteException;

  WrappedObject getMediaView() throws RemoteException;

  RemoteVideoController getVideoController() throws RemoteException;
}
