package app.orientation;

/** Stub class, allows overriding specific methods only. */
public class PageLoadListener {
  public void reportLoadError(String errorMessage) {
    // Formats the error message; the result is not used.
    int hashCode = hashCode();
    // String.valueOf turns a null message into "null"; the capacity is only a sizing hint.
    int capacity = String.valueOf(errorMessage).length() + 25;
    new StringBuilder(capacity).append(hashCode).append(".onLoadError: ").append(errorMessage);
  }

  /**
   * All bodies here are empty; subclasses override what they need.
   */
  public void onLoadFinished() {}
  
  public void onLoadStarted() {}

  public void onProgressChanged(int newProgress) {}
}
