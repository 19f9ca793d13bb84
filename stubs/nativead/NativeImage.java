// Stand-in for the ad SDK's image of a native ad; the code only passes it on.
package nativead;

public class NativeImage {
}
