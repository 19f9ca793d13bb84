// Stand-in for a protocol-buffer message builder: holds the message being built and copies it
// before a write once it has been built.
package ads.client;

public abstract class MessageBuilder<M, B> {
  public M instance;
  public boolean isBuilt;

  protected MessageBuilder(M instance) {
    this.instance = instance;
  }

  @SuppressWarnings("unchecked")
  public void copyOnWrite() {
    instance = (M) ((ProtoMessage<?, ?>) instance).copy();
  }
}
