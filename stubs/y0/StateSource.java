// Stand-in for the player's state source and its observer.
package y0;

public final class StateSource {
    public interface Observer {
        void onChanged(int reason, Object value);
    }
}
