package account;

import android.content.Context;
import android.os.Build;

/**
 * Loads the device's name (manufacturer and model) for the offline-device check and hands it to
 * the listener as the result's user id.
 */
public class AccountLoader {
    public static AccountLoader instance;
    public Context context;

    public static AccountLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AccountLoader();
        }
        instance.context = context;
        return instance;
    }

    public void load(AccountListener listener) {
        AccountResult result = new AccountResult();
        result.value = Build.MANUFACTURER + " " + Build.MODEL;
        listener.onAccountLoaded(result, null);
    }

    public interface AccountListener {
        void onAccountLoaded(AccountResult accountResult, Exception exception);
    }

    public static class AccountResult {
        public String value;

        public String getUserId() {
            return value;
        }
    }
}
