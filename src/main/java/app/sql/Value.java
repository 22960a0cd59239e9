/*
 * Holds one value of any type, used for a column's default or its value.
 */
package app.sql;

public class Value<T> {
    public T value;
    public Value(T value) {
        this.value = value;
    }
    public T getValue() {
        return value;
    }
}
