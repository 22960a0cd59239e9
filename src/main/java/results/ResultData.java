package results;

/**
 * The result handed to events.ResultListener.onResult.
 */
public class ResultData {
}
