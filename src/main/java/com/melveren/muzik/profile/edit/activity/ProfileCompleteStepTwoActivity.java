package com.melveren.muzik.profile.edit.activity;

import android.os.Bundle;

import app.base.BaseActivity;
import app.databinding.ProfileCompleteStepTwoBinding;

/**
 * The step after ProfileInfoEditActivity: the avatar and photo page. Only its caller is known
 * (it starts this screen and finishes), so it shows the page, and back or save closes it.
 */
public class ProfileCompleteStepTwoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileCompleteStepTwoBinding binding = ProfileCompleteStepTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> finish());
    }
}
