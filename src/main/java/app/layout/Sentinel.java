/*
 * An empty class whose public no-argument constructor does nothing.
 */
package app.layout;

public class Sentinel {
    public Sentinel() {
    }
}
