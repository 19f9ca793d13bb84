// Stand-in for the SDK's object wrapper: wraps an object and gives it back.
package wrapper;

public final class ObjectUnwrapper implements WrappedObject {
    private final Object wrapped;

    private ObjectUnwrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object object) {
        return new ObjectUnwrapper(object);
    }

    public static Object unwrap(WrappedObject wrapper) {
        if (!(wrapper instanceof ObjectUnwrapper)) {
            throw new IllegalArgumentException("Not a wrapped object: " + wrapper);
        }
        return ((ObjectUnwrapper) wrapper).wrapped;
    }
}
