package com.melveren.muzik.login.avea;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Login;

import network.ServiceResponse;

import dialogs.DialogHelper;

import api.ApiCallback;
import api.ApiClient;
import api.ServiceRequest;

public class TransferAveaUserListActivity extends BaseActivity
{
    public ProgressBar progressBar;

    private void startTransferDelayed()
    {
        transferUsers();
    }

    public final void showMessageDialog(String message)
    {
        DialogHelper.showMessageDialog(activity, message, false, null, dialogHandler);
    }

    private void showResultMessage(String msg)
    {
        showMessageDialog(msg);
    }

    public final void transferUsers()
    {
        ServiceRequest request = new ServiceRequest(activity, new ApiCallback() {
            @Override
            public void fail(ServiceResponse response, int requestCode)
            {
                progressBar.setVisibility(View.GONE);
                showResultMessage(getString(R.string.avea_user_list_transfer_failed));
            }

            @Override
            public void success(ServiceResponse response)
            {
                progressBar.setVisibility(View.GONE);
                showResultMessage(getString(R.string.avea_user_list_transfer_success));
            }
        });

        // Needs Login to hold the current user's info and key before the transfer runs.
        ServiceResponse data = ApiClient.transferAveaUserList(Login.getInstance().getUserInfo().getId(), Login.getInstance().getUserInfo().getMsisdn(), Login.getInstance().getKey());

        // The screen's own progress bar shows the wait, and both callbacks hide it before showing
        // the result.
        request.setShowLoading(false);
        request.send(data);

    }

    /**
     * Back does nothing here, so the screen stays until the result dialog's handler acts.
     */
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

        // The transfer starts 4000 ms after creation, on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                startTransferDelayed();
            }
        }, 4000);

    }

}
