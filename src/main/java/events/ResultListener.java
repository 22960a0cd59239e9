/*
 * Callback contract through which a finished ResultData is handed to a listener.
 */
package events;

import results.ResultData;

public interface ResultListener {
    void onResult(ResultData result);
}
