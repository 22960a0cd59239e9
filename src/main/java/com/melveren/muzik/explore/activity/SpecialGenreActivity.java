/*
 * Shows the user's genre groups in a four-row grid that scrolls sideways and sends the ones the
 * user chose. onCreate binds the layout and calls loadGenres, whose initialLoadCallback builds the
 * adapter and layout from the server response. updateUserGenres builds the id string, which also
 * fills selectedGenreIds, and checks the count before sending. On success updateCallback opens
 * PerformerGenreActivity with those ids, and the back button works only when the starting intent
 * sets the cancelable extra.
 */
package com.melveren.muzik.explore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.GenreGroup;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.UserGenre;

import adapter.GenreGroupAdapter;

import api.ApiCallback;
import api.ApiClient;
import api.ErrorHandler;
import api.ServiceRequest;

import com.melveren.muzik.databinding.ActivitySpecialGenreBinding;

import dialog.DialogHelper;

import service.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a selection page of genre groups for the user to choose. Items are presented as a grid view.
 */
public class SpecialGenreActivity extends BaseActivity {

    /**
     * Extra key read in onBackPressed; when it is not true the back button does nothing.
     */
    public static String cancelableExtra = "cancelable";

    /**
     * Rebuilt by getChosenGenreIds and copied into the intent when the performer page is opened.
     */
    public List<String> selectedGenreIds;

    public List<GenreGroup> genreGroups;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupActivity();
        super.onCreate(savedInstanceState);

        ActivitySpecialGenreBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_special_genre);

        recyclerView = binding.recyclerView;
        progressBar  = binding.progressBar;
        // A null item animator turns off RecyclerView change animations for this grid.
        recyclerView.setItemAnimator(null);

        loadGenres();
    }

    public void loadGenres(){
        // With no logged-in user nothing is requested and the grid stays empty.
        if (!Login.isLogin()) {
            return;
        }

        selectedGenreIds = new ArrayList<>();

        ServiceResponse requestResponse = ApiClient.getUserGenres(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey());
        progressBar.setVisibility(View.VISIBLE);
        new ServiceRequest(this.context, initialLoadCallback).send(requestResponse);
    }

    public ApiCallback initialLoadCallback = new ApiCallback() {

        @Override
        public void success(ServiceResponse response) {
            progressBar.setVisibility(View.GONE);
            UserGenre intitialItems = new UserGenre(response);

            genreGroups = intitialItems.getGenreGroupList();
            GenreGroupAdapter adapter = new GenreGroupAdapter(context, genreGroups);
            recyclerView.setAdapter(adapter);

            // A span count of 4 with horizontal orientation places the genre groups in four rows
            // that scroll sideways.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL);
            layoutManager.O(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(layoutManager);
        }

        @Override
        public void fail(ServiceResponse response, int requestCode) {
            progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * Sends the genre groups chosen by the user to the server; between 3 and 6 must be chosen.
     */
    public void updateUserGenres(View v){
        // Building the id string also refills selectedGenreIds, which updateCallback later sends
        // to the next page.
        String chosenGenreIds = getChosenGenreIds();

        if( TextUtils.isEmpty(chosenGenreIds)){
            DialogHelper.showMessage(this, getString(R.string.special_genre_msg));
            return;
        }

        int chosenGenreCount = countChosenGenres();

        // For example, 2 or 7 chosen groups are rejected, while 3 to 6 are sent.
        if( chosenGenreCount < 3 || chosenGenreCount > 6){
            DialogHelper.showMessage(this, getString(R.string.choices_select_limit_msg));
            return;
        }

        ServiceResponse requestResponse = ApiClient.updateUserGenres(chosenGenreIds, Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey());
        ServiceRequest serviceRequest   = new ServiceRequest(this, updateCallback);
        serviceRequest.send(requestResponse);
    }

    @Override
    public void onMessage(String message){

    }

    /**
     * Callback of updateUserGenres. On success it opens the performer selection page
     * with the ids of the chosen genre groups.
     */
    public ApiCallback updateCallback = new ApiCallback() {

        @Override
        public void success(ServiceResponse response) {
            Intent iSpecialPage = new Intent(context, PerformerGenreActivity.class);
            // A new list is passed under the key that PerformerGenreActivity reads in its
            // onCreate.
            iSpecialPage.putStringArrayListExtra("genreGroupListIdList", new ArrayList<String>(selectedGenreIds));
            startActivity(iSpecialPage);
        }

        @Override
        public void fail(ServiceResponse response, int requestCode) {
            ErrorHandler.handle(context, response, requestCode);
        }
    };

    /**
     * Joins the ids of chosen genre groups with commas, for example "a,b,c", and rebuilds
     * selectedGenreIds. With no loaded groups it returns "" and leaves selectedGenreIds unchanged.
     */
    public final String getChosenGenreIds(){
        String chosenItemIds = "";
        if( genreGroups != null && !genreGroups.isEmpty() ){
            selectedGenreIds.clear();
            for(int i = 0; i< genreGroups.size(); i++){
                GenreGroup genreGroupItem = genreGroups.get(i);
                if( genreGroupItem.isChosenByUser() ){
                    chosenItemIds = chosenItemIds + genreGroupItem.getId() + ",";
                    selectedGenreIds.add(genreGroupItem.getId());
                }
            }
            if( chosenItemIds.endsWith(",") )
                chosenItemIds = chosenItemIds.substring( 0, chosenItemIds.length() - 1 );
        }

        return chosenItemIds;
    }

    /**
     * Counts genre groups flagged as chosen; updateUserGenres compares this count against its
     * range.
     */
    public final int countChosenGenres(){
        int nChosen = 0;
        for(int i = 0; i< genreGroups.size(); i++ ){
            if( genreGroups.get(i).isChosenByUser() ) {
                nChosen++;
            }
        }

        return nChosen;
    }

    @Override
    public void onBackPressed(){
        if(getIntent().getExtras().getBoolean(cancelableExtra)){
            super.onBackPressed();
        }
    }
}
