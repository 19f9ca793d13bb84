// Stand-in for a value type of a dependency-injection library (a marker).
package w5;

public interface Value {
}
