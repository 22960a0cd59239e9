/*
 * Holds one mutable long, reachable through the public field or the getter.
 */
package values;

public class LongHolder {

    public long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

}
