// Stand-in for the ad SDK's reason of a failed ad load; the code only passes it on.
package adapi;

public class AdLoadError {
}
