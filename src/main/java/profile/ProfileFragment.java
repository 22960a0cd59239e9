/*
 * Shows the logged-in user's profile header, chosen genre groups and followed performers. On each
 * resume, each of the three data sets is fetched from the API if its field is still null and
 * rebound from the cached field otherwise. Each success callback stores the parsed data and binds
 * it to the view. The click handlers null the matching field before opening its edit screen, so
 * returning here reloads just that part. In offline mode a different layout is shown and no data
 * is loaded.
 */
package profile;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.databinding.AbstractFragmentProfileEditBinding;
import app.ui.GenreAdapter;
import app.ui.PerformerAdapter;
import app.util.DeviceUtils;
import app.shared.AppConstants;
import phone.PhoneNumberFormatter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.homepage.activity.PerformerGenreActivity;
import com.melveren.muzik.homepage.activity.SpecialGenreActivity;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.GenreGroup;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Performers;
import com.melveren.muzik.models.ProfileUser;
import com.melveren.muzik.models.UserGenre;
import com.melveren.muzik.profile.edit.activity.ProfileInfoEditActivity;

import java.util.List;

public class ProfileFragment extends ListenerFragment {

    public List<GenreGroup> genreGroups;
    public List<Performer> performers;
    public ProfileUser profileUser;
    public GenreAdapter specialGenreAdapter;
    public PerformerAdapter genreAdapter;
    public AbstractFragmentProfileEditBinding binding;
    /**
     * Passed to rangeRequest as the page index and never changed here, so only the first page,
     * with page size 50, is requested.
     */
    public int page = 0;
    public int pageSize = 50;

    public ResultListener profileCallback = new ResultListener() {
        @Override
        public void fail(JsonObject result, int code) {
            ErrorMessageHelper.showError(activity, result, code);
        }

        @Override
        public void success(JsonObject result) {
            profileUser = new ProfileUser(result);
            onProfileReady(ProfileFragment.this);
        }
    };

    public ResultListener genreCallback = new ResultListener() {
        @Override
        public void fail(JsonObject result, int code) {
        }

        @Override
        public void success(JsonObject result) {
            UserGenre userGenre = new UserGenre(result);
            genreGroups = userGenre.getUserGenreList();
            onGenresReady(ProfileFragment.this);
        }
    };

    public ResultListener performerCallback = new ResultListener() {
        @Override
        public void fail(JsonObject result, int code) {
        }

        @Override
        public void success(JsonObject result) {
            Performers performer = new Performers(result);
            performers = performer.getPerformerList();
            onPerformersReady(ProfileFragment.this);
        }
    };

    /**
     * Unlike the other two loads, this one has no login check, and it passes pageSize before page
     * to rangeRequest.
     */
    public void loadPerformers() {
        JsonObject jsonRequest = RequestBodies.rangeRequest(pageSize, page);
        ApiRequest profileRequest = new ApiRequest(activity, performerCallback);
        profileRequest.setShowDialog(false);
        profileRequest.request(jsonRequest, ApiEndpoints.userGenrePerformers);
    }

    public void loadGenres() {
        if (!Login.isLogin()) {
            return;
        }

        // No setShowDialog call here, so this request uses ApiRequest's default dialog setting.
        JsonObject jsonRequest = RequestBodies.blankRequest();
        ApiRequest genreRequest = new ApiRequest(activity, genreCallback);
        genreRequest.request(jsonRequest, ApiEndpoints.userGenres);
    }

    public final void loadProfile() {
        if (!Login.isLogin()) {
            return;
        }

        ApiRequest request = new ApiRequest(getContext(), profileCallback);
        JsonObject requestParams = RequestBodies.defaultRequest();
        request.setShowDialog(false);
        request.request(requestParams, ApiEndpoints.userProfiles);
    }

    /**
     * Static hooks called from the success callbacks; each one forwards to the matching bind
     * method.
     */
    public static void onPerformersReady(ProfileFragment fragment) {
        fragment.bindPerformers();
    }

    public static void onGenresReady(ProfileFragment fragment) {
        fragment.bindGenres();
    }

    public static void onProfileReady(ProfileFragment fragment) {
        fragment.bindProfile();
    }

    /**
     * Builds a new adapter on every call, so a rebind from onResume replaces the shown list rather
     * than adding to it; performers are laid out in one horizontal row.
     */
    public final void bindPerformers() {
        genreAdapter = new PerformerAdapter();
        genreAdapter.updatePerformers(performers);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSecond.setLayoutManager(layoutManager);
        binding.rvSecond.setAdapter(genreAdapter);
    }

    public final void bindGenres() {
        specialGenreAdapter = new GenreAdapter(activity);
        specialGenreAdapter.updateGenres(genreGroups);
        binding.rvFirst.setAdapter(specialGenreAdapter);
    }

    /**
     * The avatar is loaded with Glide's disk and memory caches both skipped, so a picture changed
     * in the edit screen is fetched again on return rather than taken from a cached copy.
     */
    public final void bindProfile() {
        if (!profileUser.getAvatarPath().isEmpty()) {
            Glide.with(this).load(profileUser.getAvatarPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.ivProfilePhoto);
        } else {
            Glide.with(this).load(profileUser.getAvatarPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.ivProfilePhoto);
        }

        Login loggedInUser = Login.getInstance();
        // The display name goes into tvBirthdate: name and surname are joined by one space, and a
        // name alone is shown alone. With no name, the formatted MSISDN of the logged-in user is
        // shown, and a surname without a name also falls through to the MSISDN.
        if (profileUser.getName() != null && profileUser.getSurname() != null) {
            binding.tvBirthdate.setText(profileUser.getName() + " " + profileUser.getSurname());
        } else if (profileUser.getName() != null && profileUser.getSurname() == null) {
            binding.tvBirthdate.setText(profileUser.getName());
        } else if (loggedInUser != null) {
            PhoneNumberFormatter formatter = new PhoneNumberFormatter();
            binding.tvBirthdate.setText(formatter.formatForDisplay(loggedInUser.getUserInfo().getMsisdn()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // In offline mode binding is never inflated and stays null, which is why onViewCreated and
        // onResume return early before touching it.
        if(settings.isOfflineMode()) {
            View offlineView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.offline_mode, container, false);
            return offlineView;
        } else {
            binding = AbstractFragmentProfileEditBinding.inflate(getLayoutInflater());
            return binding.getRoot();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(settings.isOfflineMode()) {
            return;
        }

        // A null field means the data was never loaded or was cleared by a click handler;
        // otherwise the cached data is bound again without a request.
        if (profileUser == null) {
            loadProfile();
        } else {
            bindProfile();
        }

        if (genreGroups == null) {
            loadGenres();
        } else {
            bindGenres();
        }

        if (performers == null) {
            loadPerformers();
        } else {
            bindPerformers();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(settings.isOfflineMode()) {
            return;
        }

        binding.tvGenderTitle.setTypeface(DeviceUtils.getPoppinsSemiBold(activity));
        // Non-premium users do not see the surname view or the edit icon, though the header still
        // opens profile editing.
        if (!Login.isPremium()) {
            binding.tvSurname.setVisibility(View.GONE);
            binding.ivEdit.setVisibility(View.GONE);
        }

        // The header opens profile editing, the root layout opens the special genre picker, the
        // content layout opens the performer picker, and the back button asks the host to go back.
        binding.headerLayout.setOnClickListener(this::onEditProfileClick);
        binding.rootLayout.setOnClickListener(this::onSpecialGenreClick);
        binding.contentLayout.setOnClickListener(this::onPerformerGenreClick);
        binding.btnBack.setOnClickListener(this::onActionClick);
    }

    private void onEditProfileClick(View view) {
        profileUser = null;
        startActivity(new Intent(activity, ProfileInfoEditActivity.class));
    }

    private void onSpecialGenreClick(View view) {
        genreGroups = null;

        Intent intent = new Intent(activity, SpecialGenreActivity.class);
        intent.putExtra(AppConstants.cancelableKey, true);
        intent.putExtra(AppConstants.fromProfileValue, true);
        startActivity(intent);
    }

    private void onPerformerGenreClick(View view) {
        performers = null;
        Intent intent = new Intent(activity, PerformerGenreActivity.class);
        intent.putExtra(AppConstants.fromEditProfileKey, true);
        startActivity(intent);
    }

    private void onActionClick(View view) {
        host.goBack();
    }

}
