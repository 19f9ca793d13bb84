// Stand-in for the ad SDK's AIDL interface of a video controller in the ad process.
package ads.client;

public interface RemoteVideoController {
}
