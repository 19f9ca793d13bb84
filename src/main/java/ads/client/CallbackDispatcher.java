/*
 * Event consumer whose kind, fixed at construction, picks a branch in dispatch; the four-argument
 * constructor takes kind from its caller, while the state-pair constructor fixes it at 2.
 */
package ads.client;

public final class CallbackDispatcher implements EventConsumer {
  public final int kind;
  public CallbackDispatcher(ListenerDispatcher dispatcher, EventInfo info, EventData data, int kind) {
    this.kind = kind;
  }
  public CallbackDispatcher(ListenerDispatcher dispatcher, EventState previous, EventState current) {
    this.kind = 2;
  }

  @Override
  public final void dispatch(Object event) {
    // Kind 2 and any other value fall to default; each branch casts the event to EventListener, so
    // any other event type throws ClassCastException.
    switch (this.kind) {
      case 0: {
        EventListener listener = (EventListener) event;
        return;
      }
      case 1: {
        EventListener listener = (EventListener) event;
        return;
      }
      default: {
        EventListener listener = (EventListener) event;
        return;
      }
    }
  }
}
