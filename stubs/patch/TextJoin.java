// Stand-in for an outlined string helper beside BsPatch: text followed by a number.
package patch;

public final class TextJoin {
    public static String join(String text, int number) {
        return text + number;
    }
}
