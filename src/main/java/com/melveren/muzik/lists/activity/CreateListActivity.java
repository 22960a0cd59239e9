/*
 * Creates a playlist from a typed name and then routes the user onward. createList trims the name
 * and URL-encodes it as UTF-8, rejects an empty result with a toast, goes back when there is no
 * session, and otherwise posts the encoded name to the create endpoint. createCallback reads the
 * new playlistId, and showSuccessAndNavigate shows a bottom-sheet alert whose handler picks the
 * next screen from fromAddSong.
 */
package com.melveren.muzik.lists.activity;

import app.util.BottomSheetAlert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.library.activity.LibraryCreateListStepTwoActivity;
import com.melveren.muzik.models.Login;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.base.BaseActivity;
import app.base.ToastHelper;
import app.databinding.CreateListBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CreateListActivity extends BaseActivity {

    public CreateListBinding binding;
    public EditText listNameInput;
    /**
     * Set from the FROM_ADD_SONG_TO_MY_LIST extra, and decides where showSuccessAndNavigate goes.
     */
    public Boolean fromAddSong = false;

    public final ResultListener createCallback = new ResultListener() {
        @Override
        public void success(JsonObject response) {
            // Expects a playlistId member in the response. Its string value is passed on to the
            // step-two screen.
            String playlistId = response.get("playlistId").getAsString();
            response.get("playlistId").getAsString();
            showSuccessAndNavigate(playlistId);
        }

        @Override
        public void fail(JsonObject response, int status) {
            ErrorMessageHelper.showError(baseActivity, response, status);
        }
    };

    private void onCreateClicked(View v) {
        createList();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The trimmed name is URL-encoded as UTF-8, so "My List" is sent as "My+List". A blank name
     * trims to nothing and gets the toast. If encoding throws, encodedName keeps its initial value
     * and the same toast shows.
     */
    public void createList() {
        String name = listNameInput.getEditableText().toString().trim();
        String encodedName = "";
        try {
            encodedName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        if (encodedName.isEmpty()) {
            Toast.makeText(this, "Lütfen bir liste adı girin", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(encodedName)) {
            ToastHelper.getInstance(this).showResourceToast(R.string.list_create_empty_msg);
            return;
        }
        // Without a login, the screen goes back instead of sending a request.
        if (Login.getInstance() == null) {
            onBackPressed();
            return;
        }
        ApiRequest request = new ApiRequest(this, createCallback);
        // Sends the encoded name and "24" as the image value to the create endpoint, and
        // createCallback handles the reply.
        JsonObject body = RequestBodies.nameImageRequest(encodedName, "24");
        request.request(body, ApiEndpoints.playlistsCreate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A missing extra reads as false, which leads to the step-two screen after creation.
        Boolean isFromAddSong = intent.getBooleanExtra("FROM_ADD_SONG_TO_MY_LIST", false);
        fromAddSong = isFromAddSong;

        listNameInput = findViewById(R.id.et_create_list_name);
        binding.btnCreate.setOnClickListener(v -> onCreateClicked(v));
        // Tapping the cover view goes back.
        binding.ivCover.setOnClickListener(v -> onBackClicked(v));
    }

    // After the success alert is dismissed, return to the song picker or continue to the next creation step
    public final void showSuccessAndNavigate(String playlistId) {
        // The handler runs on the main looper, so the navigation in handleMessage happens on the
        // UI thread when the alert sends its message.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Boolean isFromAdd = fromAddSong;
                // Coming from the song picker, a new AddSongToMyListActivity is started without
                // extras. Otherwise the new id goes to the step-two screen as PLAY_LIST_ID. Both
                // paths finish this screen.
                if (isFromAdd) {
                    Intent intent = new Intent(baseActivity, AddSongToMyListActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent2 = new Intent(baseActivity, LibraryCreateListStepTwoActivity.class);
                    intent2.putExtra("PLAY_LIST_ID", playlistId);
                    startActivity(intent2);
                    finish();
                }
            }
        };
        BottomSheetAlert.show(this, 8, null, getString(R.string.list_creted_msg), false, handler);
    }
}
