/*
 * Both methods accept their arguments and do nothing.
 */
package app.util;

public class EventStubs {

  public static void logEvent(String event) {
  }

  public static void logEventWithParam(String type, String data) {
  }
}
