// Stand-in for the player's event queue and its event, delivered to a state observer.
package y0;

public final class EventQueue {
    public interface Event {
        void deliver(StateSource.Observer observer);
    }
}
