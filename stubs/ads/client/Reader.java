// Stand-in for the ad SDK's reader type (a marker).
package ads.client;

public interface Reader {
}
