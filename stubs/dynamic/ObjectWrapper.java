// Stand-in for the SDK's wrapper of an object that crosses a Binder (a marker).
package dynamic;

public interface ObjectWrapper {
}
