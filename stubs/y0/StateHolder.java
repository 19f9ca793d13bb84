// Stand-in for the player's state holder: a snapshot is a reason and the value it changed to.
package y0;

public final class StateHolder {
    public static final class Snapshot {
        public int reason;
        public final Info info = new Info();
    }

    public static final class Info {
        public Object value;
    }
}
