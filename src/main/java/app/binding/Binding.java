/*
 * An empty abstract generic class with three type parameters and no members.
 */
package app.binding;

public abstract class Binding<C, T, A> {
}
