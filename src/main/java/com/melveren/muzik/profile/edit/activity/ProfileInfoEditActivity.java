/*
 * Lets the user edit their name, surname, birth date, gender and avatar, then saves the changes
 * through the profile update API. onCreate shows any photo passed in the intent, calls
 * fetchProfile, and fills three dropdowns with year, day and month lists from FeatureSizer.
 * profileCallback fills the form from the server response, and the date shown is normalized first
 * by normalizeDate. When the user saves, onSaveClicked validates the fields in order. It then
 * joins the dropdown texts into a year-month-day string and calls sendProfileUpdate, adding a
 * scaled, JPEG-compressed avatar when photoUri is set. updateCallback closes the screen on
 * success.
 */
package com.melveren.muzik.profile.edit.activity;

import app.util.DeviceUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.ProfileUser;

import offer.FeatureSizer;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;

import app.ui.AutoCompleteYearAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.base.BaseActivity;

import app.databinding.ProfileInfoEditBinding;

import phone.PhoneNumberFormatter;

import androidx.core.content.ContextCompat;

public class ProfileInfoEditActivity extends BaseActivity {
    public ProfileInfoEditBinding binding;
    public final String genderMale = "MALE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileInfoEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeButton.setOnClickListener(this::onBackClicked);
        binding.saveText.setTypeface(DeviceUtils.getPoppinsSemiBold(baseActivity));

        // A photo picked before this screen opened arrives as the "PhotoUri" extra. It is shown at
        // once and kept in photoUri so that saving uploads it. Its presence also stops
        // profileCallback from replacing the preview with the server avatar.
        if (getIntent().hasExtra("PhotoUri")) {
            photoUri = getIntent().getParcelableExtra("PhotoUri");
            loadBitmap(photoUri);
            }

        // Users who are not premium do not see the personal info title or the camera image.
        if (!Login.isPremium()){
            binding.personalInfoTitle.setVisibility(View.GONE);
            binding.cameraImage.setVisibility(View.GONE);
        }
        fetchProfile();
        int year = Calendar.getInstance().get(Calendar.YEAR); //mevcut yılı al
        ArrayList<String> yearArray = new ArrayList<>();
        for (int i=1; i<=31; i++){
            if (i < 10) {
                days.add("0"+String.valueOf(i));

                if (i <= 12) {
                    months.add("0"+String.valueOf(i));
                }
            } else {
                days.add(String.valueOf(i));

                if (i <= 12) {
                    months.add(String.valueOf(i));
                }
            }
        }

        for (int i=year; i>=(year-100); i-- ){
            yearArray.add(String.valueOf(i));
        }
        FeatureSizer featureSizer = new FeatureSizer();
        // The field names do not match their contents: genderInput holds years, countryInput holds
        // days and cityInput holds months. onSaveClicked and profileCallback read and write them
        // in that same mapping.
        setupDropdown(binding.genderInput, featureSizer.getYears());
        setupDropdown(binding.countryInput, featureSizer.getDays());
        setupDropdown(binding.cityInput, featureSizer.getMonths());

        binding.genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
        binding.genderInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.black)));
        binding.countryInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.black)));
        binding.cityInput.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.black)));
        binding.titleText.setOnClickListener(this::onSaveClicked);
        binding.backgroundImage.setOnClickListener(this::onNextClicked);
    }
    /**
     * Installs an AutoCompleteYearAdapter over the given list. The item-selected callbacks are
     * empty, so the chosen value is read later from the field text itself.
     */
    public final void setupDropdown(AutoCompleteTextView autoCompleteTextView, ArrayList<String> list) {
        AutoCompleteYearAdapter adapter = new AutoCompleteYearAdapter(this, list);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void  onNextClicked(View view) {
        startActivity(new Intent(this, ProfileCompleteStepTwoActivity.class));
        finish();
    }

    /**
     * Maps the chosen radio button to the numeric code sent to the server: man is 2 and woman is
     * 1. Any other id leaves gender unchanged, and it starts at 1.
     */
    private void onGenderChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_gender_man:
                gender =2;
                break;
            case R.id.rb_gender_woman:
                gender =1;
                break;
        }
    }

    private void onSaveClicked(View view) {
        String nameValue = binding.nameInput.getText().toString();
        String surnameValue = binding.surnameInput.getText().toString();

        // Fields are checked in order; checking stops at the first invalid one
        if (validateField(binding.nameInputLayout, "L\u00fctfen isim bilgisi giriniz", "L\u00fctfen isim bilgisi giriniz")
                && validateField(binding.dayInputLayout, "L\u00fctfen g\u00fcn se\u00e7iniz", "L\u00fctfen g\u00fcn se\u00e7iniz")
                && validateField(binding.monthInputLayout, "L\u00fctfen ay se\u00e7iniz", "L\u00fctfen ay se\u00e7iniz")
                && validateField(binding.yearInputLayout, "L\u00fctfen y\u0131l se\u00e7iniz", "L\u00fctfen y\u0131l se\u00e7iniz")) {
            // The date is built from the dropdown texts as year-month-day. For example, year
            // "1990", month "03" and day "05" become "1990-03-05".
            binding.progressBar.setVisibility(View.VISIBLE);
            String year = binding.genderInput.getText().toString();
            String month = binding.cityInput.getText().toString();
            String day = binding.countryInput.getText().toString();
            try {
                if(photoUri==null){
                    sendProfileUpdate(nameValue, surnameValue, year+"-"+month+"-"+day, gender, null);
                }else{
                    // The photo is decoded again from its URI at save time. loadBitmap also
                    // redraws the full-size preview and returns a copy scaled to fit 200x200,
                    // which is then JPEG-encoded.
                    sendProfileUpdate(nameValue, surnameValue, year+"-"+month+"-"+day, gender, compressBitmap(loadBitmap(photoUri)));
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * Trims the field text and requires at least two characters. The name "A" fails with
     * lengthMessage, while a day of "05" passes. A passing field has its error cleared and
     * disabled, so an earlier error message goes away.
     */
    public final Boolean validateField (TextInputLayout field, String requiredMessage, String lengthMessage){
        String value = field.getEditText().getText().toString().trim();

        if (value.isEmpty()) {
            field.setError(requiredMessage);
            field.setErrorEnabled(true);
            return false;
        } else {
            if (value.length() < 2) {
                field.setError(lengthMessage);
                field.setErrorEnabled(true);
                return false;
            } else {
                field.setError(null);
                field.setErrorEnabled(false);
                return true;
            }
        }
    }
    /**
     * Static helper used from the anonymous profileCallback. It hands the value to normalizeDate
     * on the given activity.
     */
    public static String formatBirthDate(ProfileInfoEditActivity profileInfoEditActivity, String value) throws ParseException {
        return profileInfoEditActivity.normalizeDate(value);
    }
    /**
     * When the user is not logged in, this returns without sending a request. Otherwise it posts
     * the user id, the fields and the optional avatar bytes to userProfilesUpdate. The request's
     * own dialog is turned off, and updateCallback reports the result.
     */
    public final void sendProfileUpdate(String name, String surname, String birthDate, int gender, byte[] avatar) {
        if (!Login.isLogin()) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        Login.UserInfo userInfo = Login.getInstance().getUserInfo();

        ApiRequest request = new ApiRequest(this, updateCallback);

        JsonObject body = RequestBodies.profileUpdateRequest(userInfo.getId(), name, surname, birthDate, gender, avatar);

        request.setShowDialog(false);
        request.request(body, ApiEndpoints.userProfilesUpdate);
    }
    /**
     * Requests the current profile only when the user is logged in. The response goes to
     * profileCallback.
     */
    public final void fetchProfile() {
        if (!Login.isLogin()) {
            return;
        }
        ApiRequest request = new ApiRequest(this, profileCallback);
        JsonObject body = RequestBodies.defaultRequest();

        request.setShowDialog(false);
        request.request(body, ApiEndpoints.userProfiles);
    }
    public ResultListener profileCallback = new ResultListener() {
        @Override
        public void success(JsonObject data) {
            // A gender string equal to "MALE" checks maleRadio, and any other non-null value
            // checks femaleRadio. A null gender leaves both radios as they are.
            ProfileUser responseData = new ProfileUser(data);

            if (responseData.getGender()!=null){
                if (responseData.getGender().equals(genderMale)){
                    binding.maleRadio.setChecked(true);
                }else {
                    binding.femaleRadio.setChecked(true);
                }
            }
            if (responseData.getBirthDate()!=null){
                String[] birthDate;
                try {
                    // The server date is reformatted as dd/MM/yyyy and split on "/". For example,
                    // "5/3/1990" becomes "05/03/1990", giving day "05", month "03" and year
                    // "1990".
                    birthDate = formatBirthDate(ProfileInfoEditActivity.this, responseData.getBirthDate()).split("/");
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                binding.countryInput.setText(birthDate[0]);
                binding.cityInput.setText(birthDate[1]);
                binding.genderInput.setText(birthDate[2]);
            }
            binding.nameInput.setText(responseData.getName());
            binding.surnameInput.setText(responseData.getSurname());
            Login instance = Login.getInstance();
            // The server avatar is loaded only when no picked photo came in the intent. Glide
            // skips both the disk cache and the memory cache, so the image is fetched anew each
            // time.
            if(!getIntent().hasExtra("PhotoUri")){if (!responseData.getAvatarPath().isEmpty()) {
                Glide.with(getApplicationContext())
                        .load(responseData.getAvatarPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.profileImage);
            } else {
                Glide.with(getApplicationContext())
                        .load(responseData.getAvatarPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.profileImage);
            }}
            // The header shows "name surname" when both are present and the name alone when only
            // the surname is missing. Otherwise it falls back to the logged-in user's msisdn,
            // formatted for display.
            if (responseData.getName() != null && responseData.getSurname() != null) {
                binding.hintText.setText(responseData.getName() + " " + responseData.getSurname());
            } else if (responseData.getName() != null && responseData.getSurname() == null) {
                binding.hintText.setText(responseData.getName());
            } else {
                if (instance != null) {
                    PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();
                    binding.hintText.setText(phoneNumberFormatter.formatForDisplay(instance.getUserInfo().getMsisdn()));
                }
            }
        }
        @Override
        public void fail(JsonObject data, int httpCode) {
            ErrorMessageHelper.showError(baseActivity, data, httpCode);
        }
    };

    public ResultListener updateCallback = new ResultListener() {
        @Override
        public void success(JsonObject data) {
            // A successful save hides the progress bar and closes the screen.
            binding.progressBar.setVisibility(View.GONE);
            finish();
        }

        @Override
        public void fail(JsonObject data, int httpCode) {
            ErrorMessageHelper.showError(baseActivity, data, httpCode);
            binding.progressBar.setVisibility(View.GONE);
        }
    };
    /**
     * Parses and formats with the same dd/MM/yyyy pattern, so the output is the value with day and
     * month zero-padded to two digits. Input that does not match the pattern throws
     * ParseException.
     */
    public final String normalizeDate(String value) throws ParseException {
        String pattern = "dd/MM/yyyy";
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        DateFormat reverseFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return reverseFormat.format(format.parse(value));
    }
    /**
     * While this is null, saving sends no avatar.
     */
    public Uri photoUri=null;
    public int gender = 1;
    public ArrayList<String> days = new ArrayList<>();
    public ArrayList<String> months=new ArrayList<>();
    /**
     * Shows the progress bar, then encodes the bitmap as a JPEG at quality 90 into an in-memory
     * byte array.
     */
    public byte[] compressBitmap(Bitmap imageBitmap) throws IOException {
        binding.progressBar.setVisibility(View.VISIBLE);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }
    /**
     * Decodes the image at the URI, using MediaStore below API 28 and ImageDecoder from 28 on. The
     * full bitmap is shown in profileImage, and a copy scaled to fit 200x200 is returned. An
     * IOException is rethrown unchecked.
     */
    public final Bitmap loadBitmap(Uri photoUri) {
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT < 28) {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                binding.profileImage.setImageBitmap(bitmap);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), photoUri);
                bitmap = ImageDecoder.decodeBitmap(source);
                binding.profileImage.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }// Ölçeklenmiş bitmap'i döndür
        return scaleBitmap(bitmap, 200, 200);
    }
    /**
     * Fits the bitmap inside the target box while keeping its aspect ratio; the longer side takes
     * the target size. For example, 400x300 has a ratio of 1.33 and becomes 200x150. 300x600 has a
     * ratio of 0.5 and becomes 100x200. A square image goes through the else branch and becomes
     * 200x200.
     */
    public final Bitmap scaleBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        float aspectRatio = originalBitmap.getWidth() / (float) originalBitmap.getHeight();
        int newWidth, newHeight;

        if (aspectRatio > 1) {
            newWidth = targetWidth;
            newHeight = (int) (targetWidth / aspectRatio);
        } else {
            newHeight = targetHeight;
            newWidth = (int) (targetHeight * aspectRatio);
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
        return scaledBitmap;
    }

}
