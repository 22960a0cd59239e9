/*
 * An empty class with only a public no-argument constructor.
 */
package app.layout;

public class Placeholder {
    public Placeholder() {
    }
}
