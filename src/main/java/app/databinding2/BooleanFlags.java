/*
 * Holds one shared constant, a boxed Boolean set to true.
 */
package app.databinding2;

public final class BooleanFlags {
    public static final Boolean trueFlag = true;
}
