// Stand-in for an outlined string helper beside BsPatch: text followed by a number, built in a
// buffer of the given capacity.
package patch;

public final class SizedText {
    public static String join(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
