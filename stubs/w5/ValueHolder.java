// Stand-in for a dependency-injection library's holder of one value.
package w5;

public final class ValueHolder {
    public final Value value;

    public ValueHolder(Value value) {
        this.value = value;
    }
}
