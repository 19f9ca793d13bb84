// Stand-in for the generated builder of ClientSignals.
package ads.client;

public final class ClientSignalsBuilder extends MessageBuilder<ClientSignals, ClientSignalsBuilder> {
  // The argument is the generated code's access marker; it is always null.
  ClientSignalsBuilder(Object unused) {
    super(new ClientSignals());
  }
}
