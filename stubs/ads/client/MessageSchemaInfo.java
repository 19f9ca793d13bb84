// Stand-in for a protocol-buffer message's schema: holds the default instance, the encoded field
// info and the objects it names.
package ads.client;

public final class MessageSchemaInfo {
  public final Object defaultInstance;
  public final String info;
  public final Object[] objects;

  public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
