// Stand-in for the ad SDK's AIDL listener of a mediation adapter in the ad process.
package ads.client;

import android.os.RemoteException;

import adapi.AdLoadError;

public interface RemoteAdapterListener {
  void onAdClicked() throws RemoteException;

  void onAdClosed() throws RemoteException;

  void onAdFailedToLoad(AdLoadError error) throws RemoteException;

  void onAdLoaded() throws RemoteException;

  void onAdOpened() throws RemoteException;

  void onAdImpression() throws RemoteException;

  void onAppEvent(String name, String info) throws RemoteException;
}
