/*
 * Runs StartScreens through JUnitCore in this same JVM and prints each failure's stack trace to
 * standard error. It ends the process with status 0 only when every test passed, and 1 otherwise.
 */
package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start on this machine. Robolectric is the host (the device): it runs the launcher
 * activity against the local backend replacement (stubs/backend), writes a PNG of each screen that
 * shows under target/start/ and prints the screen's texts, then takes a user's taps. Run it with
 * {@code mvn -B -q test-compile exec:exec@start}.
 */
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreens.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
