// Stand-in for the SDK's interface of an object wrapped to cross a Binder.
package wrapper;

public interface WrappedObject {
}
