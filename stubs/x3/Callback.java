// Stand-in for a futures library's callback.
package x3;

public interface Callback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
