/*
 * Helps read a one-time code from SMS. A lazily created shared instance starts the Play services
 * SMS User Consent listener for one sender, and extractCode pulls the code out of a message body
 * once the app has that message.
 */
package login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeHelper {

    public static SmsCodeHelper instance;

    public static SmsCodeHelper getInstance() {
        if (instance == null) {
            instance = new SmsCodeHelper();
        }

        return instance;
    }

    /**
     * Returns the first run of six consecutive digits anywhere in the message, or an empty string
     * when there is none; for example, "Your code is 482193" gives "482193".
     */
    public String extractCode(String message) {
        String codePattern = "(|^)\\d{6}";// 6 digit code

        Pattern pattern = Pattern.compile(codePattern);

        Matcher matcher = pattern.matcher(message);

        if (matcher.find()) {
            return matcher.group(0);
        }

        return "";
    }

    public void startSmsConsent(Context context) {

        SmsRetrieverClient client = SmsRetriever.getClient(context);
        Task<Void> task = client.startSmsUserConsent("TURKTELEKOM");

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // success
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // failure
            }
        });

    }


}
