// Stand-in for the builder of a signal record message.
package ads.client;

public class SignalsBuilder extends MessageBuilder<SignalRecord, SignalsBuilder> {
  public SignalsBuilder() {
    super(new SignalRecord());
  }
}
