/*
 * Shows a horizontal strip of the user's playlists, backed by the static list
 * MyListsFragment.myPlayLists, which other screens also read and clear. onCreateView binds the
 * views and attaches an adapter over that shared list. It asks the server for playlists only when
 * the list is null or empty; the SOAP success callback replaces the list, and refreshMyPlayLists
 * redraws it and toggles the empty-state and see-all views. A local broadcast on UPDATE_MY_LIST,
 * or a RESULT_OK from the create-list screen, empties the list and so forces a fresh request. The
 * receiver is registered in onCreateView and removed in onDestroy.
 */
package com.melveren.muzik.me;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentMeMyListsBinding;
import com.melveren.muzik.lists.activity.CreateListActivity;
import com.melveren.muzik.lists.adapter.MyPlayListAdapter2;
import com.melveren.muzik.lists.fragment.MyListsFragment;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.menu.BaseMenuFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import org.ksoap2.serialization.SoapObject;

public class MyListMeFragment extends BaseFragment {

    /**
     * Action of the local broadcast; whoever posts it makes this fragment drop the cached
     * playlists and load them again.
     */
    public final static String UPDATE_MY_LIST = "com.melveren.muzik.update.mylist";

    public MyPlayListAdapter2 myPlayListAdapter;
    public RecyclerView myPlayListsRView;
    public LinearLayout myListNotFoundLayout;
    public TextView seeAllTView;
    public ProgressBar loadingPBar;

    /**
     * Set through setMenuListener; while it is null the see-all link does nothing.
     */
    public MenuListener menuListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMeMyListsBinding binding = FragmentMeMyListsBinding.inflate(inflater, container, false);

        myListNotFoundLayout = binding.layoutMylistNotFound;
        myPlayListsRView = binding.rvMylist;
        loadingPBar = binding.pbLoading;
        seeAllTView  = binding.tvMyListsSeeAll;
        seeAllTView.setOnClickListener(clickListener);
        binding.btnCreateList.setOnClickListener(clickListener);

        // The adapter must exist before controlMyPlayLists runs, because the response callback
        // feeds it through updateMyPlayLists. When the list is already filled no request is sent,
        // and the views keep the visibility they were inflated with.
        setMyPlayLists();
        controlMyPlayLists();

        // Registered against the hosting activity from BaseFragment; onDestroy unregisters this
        // same receiver instance.
        LocalBroadcastManager.getInstance(baseActivity).
                registerReceiver(updateReceiver,new IntentFilter(UPDATE_MY_LIST));

        return binding.getRoot();
    }

    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing in place leaves the list empty rather than null, so the following
            // controlMyPlayLists sees size 0 and starts a new request.
            clearMyList();
            myPlayListAdapter.notifyDataSetChanged();
            checkMyPlayLists(MyListMeFragment.this);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver);
    }

    public static void clearMyList() {
        if(MyListsFragment.myPlayLists != null) {
            MyListsFragment.myPlayLists.clear();
        }
    }

    private void controlMyPlayLists() {
        // Null and empty are treated alike: both show the spinner, hide see-all and fetch.
        if(MyListsFragment.myPlayLists == null || MyListsFragment.myPlayLists.size() == 0) {
            loadingPBar.setVisibility(View.VISIBLE);
            seeAllTView.setVisibility(View.GONE);
            getMyPlayList();
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_my_lists_see_all:
                    // Asks the host to switch to the BaseMenuFragment.MY_LISTS entry, value 13.
                    if(menuListener != null) {
                        menuListener.setMenu(BaseMenuFragment.MY_LISTS);
                    }
                    break;
                case R.id.btn_create_list:
                    createList();
                    break;
            }
        }
    };

    private void createList() {
        // Request code 12 is not checked in onActivityResult, so any RESULT_OK reloads the list.
        startActivityForResult(new Intent(baseActivity, CreateListActivity.class),12);

    }

    public SoapResponseListener playListsListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            // Replaces the shared list with a new instance parsed from the SOAP reply;
            // updateMyPlayLists then hands that new list to the adapter through setPlaylist.
            MyListsFragment.myPlayLists = new PlayListsList(SoapJson.toJson(soapObject)).getPlayListsList();
            refreshMyPlayLists(MyListMeFragment.this);
            loadingPBar.setVisibility(View.GONE);

        }

        @Override
        public void fail(SoapObject soapObject, int operationCode) {
            // On failure only the spinner is hidden; the empty-state layout is not shown and the
            // list stays as it was.
            loadingPBar.setVisibility(View.GONE);
        }
    };

    private void getMyPlayList() {
        Login login = Login.getInstance();
        // With no Login instance no request is made, and the spinner that controlMyPlayLists made
        // visible stays visible.
        if(login == null) {
            return;
        }

        String username = login.getUserInfo().getId();
        String token = login.getKey();
        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity,playListsListener);
        SoapObject request = Soap.getUsersPlaylists(username,token);
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(request);
    }

    private void setMyPlayLists() {
        myPlayListAdapter = new MyPlayListAdapter2(baseActivity, MyListsFragment.myPlayLists);
        myPlayListsRView.setAdapter(myPlayListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false);
        myPlayListsRView.setLayoutManager(layoutManager);
    }

    public static void refreshMyPlayLists(MyListMeFragment fragment) {
        fragment.updateMyPlayLists();
    }

    private void updateMyPlayLists() {
        myPlayListAdapter.setPlaylist(MyListsFragment.myPlayLists);
        myPlayListAdapter.notifyDataSetChanged();

        // Example: an empty reply gives size 0, so the not-found layout appears and see-all hides;
        // a reply with one playlist reverses both.
        if(MyListsFragment.myPlayLists == null || MyListsFragment.myPlayLists.size() == 0) {
            myListNotFoundLayout.setVisibility(View.VISIBLE);
            seeAllTView.setVisibility(View.GONE);

        } else {
            myListNotFoundLayout.setVisibility(View.GONE);
            seeAllTView.setVisibility(View.VISIBLE);
        }
    }

    public static void checkMyPlayLists(MyListMeFragment fragment) {
        fragment.controlMyPlayLists();
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts on any RESULT_OK, whatever the request code: it empties the shared list so that
        // checkMyPlayLists fetches it again.
        if(resultCode==Activity.RESULT_OK){
            if(MyListsFragment.myPlayLists != null) {
                MyListsFragment.myPlayLists.clear();
            }
            checkMyPlayLists(this);
        }

    }
}
