/*
 * Callback that SubscriptionRequest invokes with an integer result code.
 */
package premium;

public interface SubscriptionListener {
    void onResult(int i);
}
