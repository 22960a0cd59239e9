/*
 * Both calls carry the number as a plain string; the index is the entry's place in the list.
 */
package callback;

/**
 * Requests from the member phone list of a family package: add a number, or remove the one at a
 * position.
 */
public interface AddPhoneCallback {
    void onPhoneAdded(String phone);

    void onPhoneItemClick(int index, String phone);
}
