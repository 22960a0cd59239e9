/*
 * Shows the signed-in user's playlists in a swipe-to-refresh list, with a create-list menu action
 * and an empty-state layout. The playlists are cached in a static list that is shared across
 * instances and cleared by clearMyList. They are refetched when the cache is empty, on an update
 * broadcast, on swipe, and after a successful create-list result. Each fetch ends in
 * myPlayListsListener, which replaces the cache, refreshes the adapter, and switches between the
 * list and the empty layout. In offline mode the fragment shows the offline layout and leaves the
 * menu to the superclass.
 */
package com.melveren.muzik.lists.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.MylistsBinding;
import com.melveren.muzik.lists.activity.AddSongToMyListActivity;
import com.melveren.muzik.lists.activity.CreateListActivity;
import com.melveren.muzik.lists.adapter.MyPlayListAdapter;
import app.base.BaseActivity;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.me.MyListMeFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListsList;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.offline.OfflineController;
import session.SizedDividerDecoration;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;
import com.melveren.muzik.webservice.SoapResult;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MyListsFragment extends TabMainFragment
{
    /**
     * Local broadcast action. Receiving it clears the cached lists and triggers a reload through
     * updateReceiver.
     */
    public static final String UPDATE_MY_LIST = "com.melveren.muzik.update.mylist";

    /**
     * Static cache, so the lists survive recreation of this fragment. A null or empty cache is
     * what triggers a fetch in controlMyPlayLists.
     */
    public static List<PlayList> myPlayLists;

    public FrameLayout myListLayout;
    public LinearLayout myListNotFoundLayout;

    public ProgressBar loadingProgressBar;
    public RecyclerView myListRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public MyPlayListAdapter myPlayListAdapter;

    /**
     * Both paths stop the swipe spinner and hide the progress bar. Errors are shown only while the
     * fragment is visible, so a failed background refresh stays silent.
     */
    public SoapResponseListener myPlayListsListener = new SoapResponseListener()
    {
        @Override
        public void success(SoapObject result)
        {
            myPlayLists =
                    new PlayListsList(SoapJson.toJson(result)).getPlayListsList();

            // The new list is passed to the adapter before the progress bar is hidden.
            // updateMyPlayLists needs the adapter created in setMyPlayLists.
            updateMyPlayLists();

            loadingProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void fail(SoapObject result, int status)
        {
            swipeRefreshLayout.setRefreshing(false);
            loadingProgressBar.setVisibility(View.GONE);

            if (isVisible())
            {
                SoapResult.setResult(baseActivity, result, status);
            }
        }
    };

    private void controlMyPlayLists()
    {
        // A cache with zero playlists counts as unloaded, so a user with no lists is refetched on
        // every call.
        if (myPlayLists == null || myPlayLists.size() == 0)
        {
            loadingProgressBar.setVisibility(View.VISIBLE);
            getMyPlayList();
        }
    }

    public BroadcastReceiver updateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The cache is cleared and the adapter is notified, then the lists are reloaded. This
            // needs the online view, since the receiver is registered only there.
            clearMyList();
            myPlayListAdapter.notifyDataSetChanged();
            controlMyPlayLists();
        }
    };

    private void createList()
    {
        Intent intent = new Intent(baseActivity, CreateListActivity.class);
        // Request code 0; onActivityResult does not check it and reacts to any RESULT_OK.
        startActivityForResult(intent, 0);
    }

    private void getMyPlayList()
    {
        Login login = Login.getInstance();

        // With no login instance there is no request, so the progress bar shown by
        // controlMyPlayLists stays visible.
        if (login == null)
        {
            return;
        }

        String userId = login.getUserInfo().getId();
        String key = login.getKey();

        SoapRequestAsync soapRequestAsync = new SoapRequestAsync(baseActivity,
                myPlayListsListener);

        SoapObject usersPlaylists = Soap.getUsersPlaylists(userId, key);
        // No blocking dialog is used here; the inline progress bar or the swipe spinner shows the
        // load instead.
        soapRequestAsync.showDialog(false);
        soapRequestAsync.execute(usersPlaylists);
    }

    private void setMyPlayLists()
    {
        // Built from the cached list as it is now, which may still be null or empty; later results
        // arrive through setPlaylist.
        myPlayListAdapter =
                new MyPlayListAdapter(baseActivity, myPlayLists, 0);

        myListRecyclerView.setAdapter(myPlayListAdapter);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(baseActivity);

        myListRecyclerView.setLayoutManager(linearLayoutManager);

        SizedDividerDecoration spaceItemDecoration =
                new SizedDividerDecoration(baseActivity,
                        R.dimen.my_playlist_diver, false, false);
        myListRecyclerView.addItemDecoration(spaceItemDecoration);
    }

    private void setMyPlaylistSRLayoutListener()
    {
        swipeRefreshLayout.setColorSchemeResources(R.color.white,
                R.color.home_purple);

        // A swipe always fetches, skipping the cache check in controlMyPlayLists.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getMyPlayList();
            }
        });
    }

    private void updateMyPlayLists()
    {
        myPlayListAdapter.setPlaylist(myPlayLists);
        myPlayListAdapter.notifyDataSetChanged();

        // A null or empty result shows the not-found layout and hides the list container.
        if (myPlayLists == null || myPlayLists.size() == 0)
        {
            myListLayout.setVisibility(View.GONE);
            myListNotFoundLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            myListLayout.setVisibility(View.VISIBLE);
            myListNotFoundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing in offline mode. Otherwise it opens the add-song screen with the song under the
     * extra "song", but only when Login.isLogin returns true for the given message.
     */
    public static void addSongToMyList(BaseActivity baseActivity, Song song)
    {
        if (OfflineController.isOfflineModeOn(baseActivity))
        {
            return;
        }

        if (Login.isLogin(baseActivity,
                baseActivity.getString(R.string.add_song_to_list_login_msg)))
        {
            Intent intent = new Intent(baseActivity, AddSongToMyListActivity.class);
            intent.putExtra("song", song);
            baseActivity.startActivity(intent);
        }
    }

    /**
     * Static, so other screens can clear this cache and MyListMeFragment's cache in one call.
     */
    public static void clearMyList()
    {
        if (myPlayLists != null)
        {
            myPlayLists.clear();
        }

        MyListMeFragment.clearMyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // The adapter is notified only when a cache existed. controlMyPlayLists then refetches
            // because the list is now empty.
            if (myPlayLists != null)
            {
                myPlayLists.clear();
                myPlayListAdapter.notifyDataSetChanged();
            }

            controlMyPlayLists();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        if (sharedPreference.isOfflineModeOn())
        {
            super.onCreateOptionsMenu(menu, menuInflater);
            return;
        }

        // The menu is cleared first so only the my-lists items show.
        menu.clear();
        menuInflater.inflate(R.menu.mylist_menu, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;

        if (!sharedPreference.isOfflineModeOn())
        {
            MylistsBinding binding = MylistsBinding.inflate(
                    layoutInflater, container, false);

        setToolbar(binding.viewToolbar, getString(R.string.mylists));
        setHasOptionsMenu(true);

        myListLayout = binding.layoutMylist;
        myListNotFoundLayout = binding.layoutMylistNotFound;

        swipeRefreshLayout = binding.srlMyList;
        myListRecyclerView = binding.rvMylist;
        loadingProgressBar = binding.pbLoading;

        // The adapter must exist before controlMyPlayLists runs, because a fetch's callback and
        // the receiver both use it.
        setMyPlayLists();
        controlMyPlayLists();
        setMyPlaylistSRLayoutListener();

        IntentFilter updateMyListIntentFilter =
                new IntentFilter(UPDATE_MY_LIST);
        // Registered on every online view creation and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(baseActivity).
                registerReceiver(updateReceiver, updateMyListIntentFilter);

        return binding.getRoot();
        }//end if

        view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode,
                container, false);

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver registered in onCreateView, using the same activity context.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(updateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // In offline mode there is no create-list menu, so every item goes to the superclass.
        if (sharedPreference.isOfflineModeOn())
        {
            return super.onOptionsItemSelected(menuItem);
        }

        int id = menuItem.getItemId();

        if (id == R.id.action_create_list)
        {
            createList();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
