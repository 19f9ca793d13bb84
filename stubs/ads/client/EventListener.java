// Stand-in for the ad SDK's event listener (a cast target).
package ads.client;

public interface EventListener {
}
