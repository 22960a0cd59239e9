/*
 * One-method contract for anything that can reload its content on request.
 */
package app.list;

public interface Refreshable {
    void refresh();
}
