// Stand-in for the ad SDK's app-event listener.
package events;

public interface AppEventHandler {
    void onAppEvent(String name, String info);
}
