// Stand-in for the protocol-buffer read-only message view (a marker).
package ads.client;

public interface ProtoMessageView {
}
