/*
 * Runs a one-shot transfer of the logged-in user's data to a SOAP service, starting four seconds
 * after the screen is created, and reports the outcome in an alert. The request carries the user
 * id, msisdn and key from the Login singleton. It runs without the request's own dialog while the
 * layout's progress bar shows. Either callback hides the bar and shows a success or failure
 * message through dialogHandler. Back presses are ignored for the whole time.
 */
package com.melveren.muzik.login.avea;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.main.MusicAlertDialog;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class TransferAveaUserListActivity extends BaseActivity
{
    public ProgressBar progressBar;

    private void startTransferDelayed()
    {
        transferUsers();
    }

    public final void showMessageDialog(String message)
    {
        MusicAlertDialog.showMessage(activity, message, false, null, dialogHandler);
    }

    private void showResultMessage(String msg)
    {
        showMessageDialog(msg);
    }

    public final void transferUsers()
    {
        SoapRequestAsync request = new SoapRequestAsync(activity, new SoapResponseListener() {
            @Override
            public void fail(SoapObject response, int requestCode)
            {
                progressBar.setVisibility(View.GONE);
                showResultMessage(getString(R.string.avea_user_list_transfer_failed));
            }

            @Override
            public void success(SoapObject response)
            {
                progressBar.setVisibility(View.GONE);
                showResultMessage(getString(R.string.avea_user_list_transfer_success));
            }
        });

        // Requires an active login, because the user info and key are read from Login at this
        // point.
        SoapObject data = Soap.transportAveaUserData(Login.getInstance().getUserInfo().getId(), Login.getInstance().getUserInfo().getMsisdn(), Login.getInstance().getKey());

        // Suppressing the request's dialog leaves the layout's progress bar as the only progress
        // indicator.
        request.showDialog(false);
        request.execute(data);

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setupWindow();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_avea_user_list);

        progressBar = findViewById(R.id.pb_loading);

        // The handler is created in onCreate, so it uses the main thread's looper, and the
        // transfer starts 4000 ms (four seconds) later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                startTransferDelayed();
            }
        }, 4000);

    }

}
