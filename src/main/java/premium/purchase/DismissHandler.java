/*
 * Handler whose only response to any message is dismissing the dialog currently shown through
 * AlertDialogHelper.
 */
package premium.purchase;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.util.AlertDialogHelper;

public class DismissHandler extends Handler {

    @Override
    public void handleMessage(@NonNull Message msg) {
        AlertDialogHelper.dismissDialog();
    }

}
