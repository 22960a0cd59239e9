/*
 * Shows performers in a four-row grid that scrolls sideways, loads them from the server in pages
 * of 50 as the user scrolls, and sends the ones the user picked. onCreate reads the genre group
 * ids handed over by the previous page and starts the first load. initialLoadCallback builds the
 * adapter and attaches a scroll listener that calls loadMorePerformers, whose loadMoreCallback
 * appends to the same performers list. The loadingMore flag is shared by the listener and the
 * callbacks, so only one extra page is requested at a time. updateUserGenrePerformers checks the
 * picks, sends them and reports them together with the genre ids.
 */
package com.melveren.muzik.explore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melveren.muzik.R;
import com.melveren.muzik.main.BaseActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Performer;
import com.melveren.muzik.models.Performers;

import adapter.PerformerAdapter;

import api.ApiCallback;
import api.ApiClient;
import api.ErrorHandler;
import api.ServiceRequest;

import com.melveren.muzik.databinding.ActivityPerformerSpecialGenreBinding;

import dialog.DialogHelper;

import report.ReportSender;

import service.ServiceResponse;

import state.PlayerState;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a selection page of performers for the user to choose. Items are presented as a grid view.
 */
public class PerformerGenreActivity extends BaseActivity {

    /**
     * Refilled by getChosenPerformerIds each time the ids are built; it is created in
     * loadInitialPerformers only when a user is logged in.
     */
    public List<String> selectedPerformerIds;
    /**
     * Stays null when the starting intent carries no "genreGroupListIdList" extra; it is passed to
     * the selection report as it is.
     */
    public List<String> genreGroupIds;

    /**
     * Holds every page loaded so far; its size is the offset for the next page request.
     */
    public List<Performer> performers;

    public PerformerAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ProgressBar loadMoreProgressBar;
    /**
     * Set true by the scroll listener just before a page request and set false again by
     * loadMoreCallback.
     */
    public boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupActivity();
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if( intent != null ){
            // This key must match the one SpecialGenreActivity uses when it opens this page.
            ArrayList<String> genreIds = intent.getStringArrayListExtra("genreGroupListIdList");
            if( genreIds != null ){
                genreGroupIds = genreIds;
            }
        }

        ActivityPerformerSpecialGenreBinding layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_performer_special_genre);

        recyclerView = layoutBinding.recyclerView;
        progressBar  = layoutBinding.progressBar;
        loadMoreProgressBar  = layoutBinding.loadMoreProgressBar;
        // A null item animator turns off RecyclerView change animations, so items do not animate
        // when the list is redrawn after each page arrives.
        recyclerView.setItemAnimator(null);

        loadInitialPerformers();
    }

    public void loadInitialPerformers(){
        // With no logged-in user nothing is requested, so the grid stays empty and no scroll
        // listener is ever attached.
        if (!Login.isLogin()) {
            return;
        }

        selectedPerformerIds = new ArrayList<>();

        int loadLimit   = 50;   // Number of performers to load
        int loadOffset  = 0;    // Starting offset

        // The first page starts at offset 0 and asks for up to 50 performers.
        ServiceResponse requestResponse = ApiClient.getPerformers(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(), loadLimit, loadOffset);
        progressBar.setVisibility(View.VISIBLE);
        ServiceRequest request = new ServiceRequest(this.context, initialLoadCallback);
        // The page shows its own progress bar instead of the request's loading indicator.
        request.setShowLoading(false);
        request.send(requestResponse);
    }

    public ApiCallback initialLoadCallback = new ApiCallback() {

        @Override
        public void success(ServiceResponse response) {
            progressBar.setVisibility(View.GONE);
            Performers initialPerformers = new Performers(response);

            // The adapter gets this same list object, which loadMoreCallback later appends to.
            performers = initialPerformers.getPerformerList();
            adapter = new PerformerAdapter(context, performers);
            recyclerView.setAdapter(adapter);

            // A span count of 4 with horizontal orientation lays the items out in four rows that
            // scroll sideways.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL);
            layoutManager.O(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(layoutManager);

            // The listener is attached only after the first page arrives, so performers and
            // adapter are already set when it fires.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // getItemCount is the total number of items in the adapter, while
                    // getChildCount is the number of item views currently attached.
                    int visibleItemCount = layoutManager.getItemCount();
                    int childCount = layoutManager.getChildCount();
                    int[] firstVisibleItems = layoutManager.r(null);
                    // The largest value in the returned array is taken as the furthest position
                    // reached.
                    int pastVisibleItems = findMaxValue(firstVisibleItems);

                    // Compare the item count with the furthest visible position to decide whether to load more
                    if (!loadingMore && visibleItemCount-childCount <= pastVisibleItems) {
                        // End of recyclerview
                        // loading will be done in loadMorePerformers method.
                        loadingMore = true;
                        // For example, with 50 items and 20 attached views a load starts once the
                        // furthest position reaches 30, because 50 - 20 = 30 is not above 30.
                        loadMorePerformers();
                    }
                }
            });
        }

        @Override
        public void fail(ServiceResponse response, int requestCode) {
            progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * Asks for the next 50 performers, using the number already held as the offset; after the
     * first page the offset is 50, then 100.
     */
    public void loadMorePerformers(){
        loadMoreProgressBar.setVisibility(View.VISIBLE);
        ServiceResponse requestResponse = ApiClient.getPerformers(Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey(), 50, performers.size());
        ServiceRequest request = new ServiceRequest(this.context, loadMoreCallback);
        request.setShowLoading(false);
        request.send(requestResponse);
    }

    // Returns max value of an integer array
    public int findMaxValue(int[] numbers){
        // Starting at 0 means an empty array returns 0; for non-empty input the first element
        // seeds the maximum, so all-negative values also work.
        int maximumValue=0;
        for(int i=0;i<numbers.length;i++){
            if(i==0){
                maximumValue = numbers[i];
            } else if(numbers[i]>maximumValue){
                // For {3, 7, 5} the result moves from 3 to 7 and stays at 7.
                maximumValue = numbers[i];
            }
        }
        return maximumValue;
    }

    public ApiCallback loadMoreCallback = new ApiCallback() {

        @Override
        public void success(ServiceResponse response) {
            loadMoreProgressBar.setVisibility(View.GONE);
            Performers newItems = new Performers(response);
            // A missing or empty page returns early with loadingMore still true, so further
            // scrolling requests no more pages.
            if(newItems.getPerformerList() == null || newItems.getPerformerList().size() == 0){
                return;
            }

            for(Performer p : newItems.getPerformerList()){
                performers.add(p);
            }

            // Cleared only after the new items have been added, so the next scroll check sees the
            // larger item count.
            loadingMore = false;

            adapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ServiceResponse response, int requestCode) {
            loadingMore = false;
            loadMoreProgressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Sends the performers chosen by the user to the server and reports the selection.
     */
    public void updateUserGenrePerformers(View v){
        // Building the id string also refills selectedPerformerIds, which the report call at the
        // end of this method reads.
        String chosenPerformerIds = getChosenPerformerIds();

        if( TextUtils.isEmpty(chosenPerformerIds)){
            DialogHelper.showMessage(this, getString(R.string.special_performer_msg));
            return;
        }

        // The limit check counts picks separately, so 21 chosen performers are rejected while 20
        // are sent.
        int chosenItemCount = countChosenPerformers();

        if( chosenItemCount > 20){
            DialogHelper.showMessage(this, getString(R.string.choices_select_performer_limit_msg));
            return;
        }

        ServiceResponse requestResponse = ApiClient.updateUserPerformers(chosenPerformerIds, Login.getInstance().getUserInfo().getId(), Login.getInstance().getKey());
        ServiceRequest serviceRequest   = new ServiceRequest(this, updateCallback);
        serviceRequest.send(requestResponse);

        // The report is sent straight after the request is started and does not wait for the
        // server's answer.
        ReportSender.reportGenreSelection(genreGroupIds, selectedPerformerIds);
    }

    /**
     * Callback of updateUserGenrePerformers. On success it shows a confirmation dialog whose handler
     * closes the page, clears the cached genres and broadcasts the update.
     */
    public ApiCallback updateCallback = new ApiCallback() {

        @Override
        public void success(ServiceResponse response) {
            String successMessage   = getString(R.string.special_genre_updated);

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message m) {
                    closeActivity();
                    PlayerState.cachedUserGenres    = null;
                    // The broadcast goes out after the cached genres are cleared.
                    LocalBroadcastManager.getInstance(context).d( new Intent(PlayerState.ACTION_GENRES_UPDATED) );
                }
            };

            DialogHelper.showDialog(context, null, successMessage, false, null, handler);
        }

        @Override
        public void fail(ServiceResponse response, int requestCode) {
            ErrorHandler.handle(context, response, requestCode);
        }
    };

    /**
     * Joins the ids of chosen performers with commas and rebuilds selectedPerformerIds as a side
     * effect; chosen ids "a" and "b" give "a,b". With no loaded performers it returns "" and
     * leaves selectedPerformerIds as it was.
     */
    public final String getChosenPerformerIds(){
        String chosenItemIds = "";
        if( performers != null && !performers.isEmpty() ){
            selectedPerformerIds.clear();
            for(int i=0; i<performers.size(); i++){
                Performer performerItem = performers.get(i);
                if( performerItem.isChosenByUser() ){
                    chosenItemIds = chosenItemIds + performerItem.getId() + ",";
                    selectedPerformerIds.add(performerItem.getId());
                }
            }
            // Every id is followed by a comma, so only the final one is removed.
            if( chosenItemIds.endsWith(",") )
                chosenItemIds = chosenItemIds.substring( 0, chosenItemIds.length() - 1 );
        }

        return chosenItemIds;
    }

    /**
     * Counts performers flagged as chosen by the user, in list order.
     */
    public final int countChosenPerformers(){
        int nChosen = 0;
        for(int i = 0; i< performers.size(); i++ ){
            if( performers.get(i).isChosenByUser() ) {
                nChosen++;
            }
        }

        return nChosen;
    }
}
