/*
 * Photo picker screen: a list of three built-in avatars and a gallery pick both feed showPhoto,
 * which keeps the latest choice in photoUri and previews it. Save then starts
 * ProfileInfoEditActivity with that Uri and closes this screen, while back closes it without
 * passing anything.
 */
package com.melveren.muzik.profile.edit.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melveren.muzik.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.auth.ProfileAvatarAdapter;
import app.base.BaseActivity;
import app.databinding.ProfileCompleteStepTwoBinding;
import kotlin.Unit;

/**
 * The step after ProfileInfoEditActivity (its photo image opens it and finishes): pick one of the
 * avatars, or a photo from the gallery. Save hands the choice back to ProfileInfoEditActivity as
 * "PhotoUri", as the camera page does; its save sends the picture to the server.
 */
public class ProfileCompleteStepTwoActivity extends BaseActivity {
    public ProfileCompleteStepTwoBinding binding;
    public Uri photoUri;
    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires; the result goes straight to showPhoto.
     */
    public final ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::showPhoto);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileCompleteStepTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ProfileAvatarAdapter avatarAdapter = new ProfileAvatarAdapter();
        avatarAdapter.updateAvatars(new ArrayList<>(Arrays.asList(R.drawable.profile_avatar_1, R.drawable.profile_avatar_2, R.drawable.profile_avatar_3)));
        // an avatar goes on as its resource address, which the edit screen decodes like a photo
        avatarAdapter.setOnAvatarSelected(avatar -> {
            showPhoto(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + avatar));
            // The avatar callback is a Kotlin function type returning Unit, so the lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        binding.stepList.setAdapter(avatarAdapter);
        binding.imgBack.setOnClickListener(v -> finish());
        // Tapping the message text opens a picker limited to images.
        binding.messageText.setOnClickListener(v -> galleryLauncher.launch("image/*"));
        binding.btnSave.setOnClickListener(this::onSaveClicked);
    }

    // a cancelled gallery pick answers null and keeps the earlier choice
    public void showPhoto(Uri uri) {
        if (uri == null) return;
        photoUri = uri;
        binding.profileImage.setImageURI(uri);
    }

    // without a choice the edit screen opens as it was
    private void onSaveClicked(View view) {
        Intent intent = new Intent(this, ProfileInfoEditActivity.class);
        if (photoUri != null) intent.putExtra("PhotoUri", photoUri);
        startActivity(intent);
        // Finishing here leaves the new edit screen on top.
        finish();
    }
}
