// Stand-in for a library's supplier of values.
package z5;

public interface Supplier {
    Object get();
}
