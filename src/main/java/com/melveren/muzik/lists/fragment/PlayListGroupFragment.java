/*
 * Loads the professional playlist groups from the SOAP service and shows them. The group with id
 * "1", or else the first group, goes into a large header card, and the rest fill a two-column grid
 * inside a nested scroll view. When the request ends, whether it succeeds or fails, a SPECIAL_LIST
 * local broadcast tells ProfessionalListsFragment to stop waiting. Tapping the header pushes a
 * PlayListFragment, and the filter menu opens ListFilterDialog, whose result pushes a
 * FilteredPlayListFragment. While the fragment is resumed, a tab-reselected broadcast scrolls the
 * page to the top, and the scroll position is kept across state save and restore.
 */
package com.melveren.muzik.lists.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentPlaylistGroupBinding;
import com.melveren.muzik.lists.adapter.PlayListGroupAdapter;
import com.melveren.muzik.lists.dialog.ListFilterDialog;
import com.melveren.muzik.lists.interfaces.PlayListGroupListener;
import com.melveren.muzik.main.ReloadTabMainFragment;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.PlayList;
import com.melveren.muzik.models.PlayListGroup;
import com.melveren.muzik.models.PlayListGroupList;
import com.melveren.muzik.models.PlayListTag;
import com.melveren.muzik.utils.GlideApp;
import app.util.DeviceUtils;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Playlist gruplarını gösterir.
 * Sekme seçimi sinyalinin yakalanması
 * durumunda sayfayı başa doğru kaydırır.
 */
public class PlayListGroupFragment extends ReloadTabMainFragment implements ListFilterDialog.PlaylistFilterListener, PlayListGroupListener {

    /**
     * These are static, so the parsed groups and the chosen header outlive this fragment instance
     * and are shared by every instance of it.
     */
    public static PlayListGroup headerPlayListGroup;
    public static List<PlayListGroup> playListGroups;

    /**
     * These view references stay null when onCreateView takes the offline branch, which is why the
     * scroll helpers check sv for null.
     */
    public RecyclerView groupRecyclerView;
    public FragmentPlaylistGroupBinding binding;
    public NestedScrollView sv;

    public ProgressBar loadingProgressBar;

    /**
     * Callback for the group request. Both paths hide the spinner and send SPECIAL_LIST, so a
     * waiting ProfessionalListsFragment is released even when the request fails.
     */
    public SoapResponseListener playListGroupsListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject result, int error) {
            loadingProgressBar.setVisibility(View.GONE);
            LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(ProfessionalListsFragment.SPECIAL_LIST));
        }

        @Override
        public void success(SoapObject result) {

            // The SOAP result is converted to JSON and then parsed into the group list.
            PlayListGroupList playListGroupList = new PlayListGroupList(SoapJson.toJson(result));

            playListGroups = playListGroupList.getPlayListGroupListItem();

            System.out.println("playlist size: " + playListGroups.size());
            // The header has to be split off before binding, because setPlaylListGroups reads
            // headerPlayListGroup and hands the remaining groups to the grid adapter.
            removePopulerPerformesPlaylist();
            setPlaylListGroups(playListGroups);

            loadingProgressBar.setVisibility(View.GONE);

            LocalBroadcastManager.getInstance(baseActivity).sendBroadcast(new Intent(ProfessionalListsFragment.SPECIAL_LIST));
        }
    };

    /**
     * This receiver is registered only between onResume and onPause, so reselecting the tab
     * scrolls this page up only while it is showing.
     */
    public BroadcastReceiver tabReselectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            movePageToUp();
        }
    };

    private void getPlaylistGroups() {

        // Without a login the lists are asked for with no user and key.
        Login login = Login.getInstance();
        Login.UserInfo userInfo = login == null ? null : login.getUserInfo();
        SoapRequestAsync playlistRequest = new SoapRequestAsync(baseActivity, playListGroupsListener);
        SoapObject getPlaylistGroups =  Soap.getProfessionalPlaylists(userInfo == null ? null : userInfo.getId(), login == null ? null : login.getKey(),21,0);

        playlistRequest.showDialog(false);
        playlistRequest.execute(getPlaylistGroups);
    }

    /**
     * Static accessor used by the Runnable posted in onViewStateRestored to reach sv.
     */
    public static NestedScrollView getSv(PlayListGroupFragment playListGroupFragment) {
        return playListGroupFragment.sv;
    }

    /**
     * Playlistlerin arasından Populer playlisti arar.
     * Populer playlist varsa bunu ayrı bir değişkene atar.
     * Yoksa sıfırıncı playlisti ayrı değişkene atar.
     * Her iki durumda da ayrı değişkene atadığı
     * playlisti playlist listeden silmiş olur.
     */
    private void removePopulerPerformesPlaylist() {

        // The loop breaks right after remove, so the for-each never advances over the list it has
        // just changed. Example: ids [5, 1, 7] give header 1 and grid [5, 7].
        for(PlayListGroup playListGroup: playListGroups) {
            if (playListGroup.getId().equals("1")) {
                headerPlayListGroup = playListGroup;
                playListGroups.remove(playListGroup);
                break;
            }
        }

        // Reached while headerPlayListGroup is still null. Example: ids [5, 7] on the first load
        // give header 5 and grid [7].
        if (headerPlayListGroup == null) {
            headerPlayListGroup = playListGroups.get(0);
            playListGroups.remove(0);
        }
    }

    /**
     * Playlist ekranının üst kısmındaki playlist grubunu
     * ekran genişliğine göre boyutlandırarak gösterir.
     */
    private void setPlayListHeaderItem() {
        FrameLayout cvPlaylistHeader = binding.cvPlaylistHeader;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card width is the screen width less 16dp, and its height is half that width.
        // Example: 1080 px at density 3 gives a margin of 48, a width of 1032 and a height of 516.
        // The halving is integer division, so a width of 1033 also gives 516.
        int margin_2 = (int)(16 * DeviceUtils.getDensity(baseActivity));
        int cvWidth = DeviceUtils.getScreenWidth(baseActivity) - margin_2;
        float cvHeight = cvWidth/2;

        layoutParams.width = cvWidth;
        layoutParams.height = (int)cvHeight;

        // The same 16dp value is reused as the card's top margin.
        layoutParams.setMargins(0,margin_2,0,0);
        cvPlaylistHeader.setLayoutParams(layoutParams);

        String path = headerPlayListGroup.getImage().getPathMaxi();
        // Glide loads the header group's largest image path into the header image asynchronously.
        GlideApp.with(baseActivity).load(path).into(binding.ivPlaylistGroup);

        binding.tvPlaylistGroupName.setText(headerPlayListGroup.getName());

        // Tapping the header opens the header group's playlists through showPlayListGroup, using
        // the group name as the title.
        cvPlaylistHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPlayListGroup(headerPlayListGroup.getPlayListsList().getPlayListsList(), headerPlayListGroup.getName());

            }
        });
    }

    /**
     * Entry point from onCreateView: it shows the spinner and starts the request. Binding happens
     * later, in playListGroupsListener.success.
     */
    private void setPlaylListGroups() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        getPlaylistGroups();
    }

    private void setPlaylListGroups(List<PlayListGroup> playListGroups) {
        setPlayListHeaderItem();
        PlayListGroupAdapter playListGroupAdapter = new PlayListGroupAdapter(baseActivity, playListGroups, this);
        groupRecyclerView.setAdapter(playListGroupAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 2, GridLayoutManager.VERTICAL, false);
        groupRecyclerView.setLayoutManager(layoutManager);

        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls the header and
        // the grid together.
        ViewCompat.setNestedScrollingEnabled(groupRecyclerView, false);

    }

    /**
     * Result callback of PlaylistFilterListener; the listener is registered on the dialog in
     * showFilterDialog. Both lists are cast to ArrayList, so they must be ArrayList instances or
     * the cast throws.
     */
    @Override
    public void setPlayListRView(List<PlayList> playLists, List<PlayListTag> playListTags) {

        Fragment fragment = new FilteredPlayListFragment();
        Bundle arg = new Bundle();

        arg.putParcelableArrayList(PlayListFragment.PLAYLIST_LIST, (ArrayList<? extends Parcelable>) playLists);
        // The tags are stored under the literal key "playlisttags", next to the shared playlist
        // key.
        arg.putParcelableArrayList("playlisttags", (ArrayList<? extends Parcelable>) playListTags);
        fragment.setArguments(arg);
        fragmentNavigation.pushFragment(fragment);
    }

    /**
     * Playlist grubunu aç.
     *
     * @param playListsList Açılacak grubun playlistleri.
     * @param title Açılan grubun adı.
     */
    @Override
    public void showPlayListGroup(List<PlayList> playListsList, String title) {

        Fragment fragment = new PlayListFragment();

        Bundle arg = new Bundle();

        // Fills the two argument keys that PlayListFragment.onCreateView reads. The cast requires
        // the list to be an ArrayList.
        arg.putParcelableArrayList(PlayListFragment.PLAYLIST_LIST, (ArrayList<? extends Parcelable>) playListsList);
        arg.putString(PlayListFragment.PLAYLIST_NAME, title);
        fragment.setArguments(arg);
        fragmentNavigation.pushFragment(fragment);
    }

    private void showFilterDialog() {

        ListFilterDialog listFilterDialog = new ListFilterDialog();
        listFilterDialog.setPlaylistFilterListener(this);

        // An empty arguments bundle is attached before the dialog is added.
        Bundle args2 = new Bundle();
        listFilterDialog.setArguments(args2);

        FragmentTransaction ftd = baseActivity.getSupportFragmentManager().beginTransaction();
        ftd.add(listFilterDialog, "Dialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state. The cost is that this transaction may not be restored.
        ftd.commitAllowingStateLoss();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes menu items left by other fragments, so only the filter menu
        // shows.
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // Offline mode, or no network, shows the offline layout with a blank toolbar title and
        // sends no request. This leaves binding, sv and the list views null.
        if (sharedPreference.isOfflineModeOn() || !DeviceUtils.isNetworkAvailable(baseActivity)) {

            view = LayoutInflater.from(getActivity()).inflate(R.layout.offline_mode_homepage, container, false);
            Toolbar toolbar = view.findViewById(R.id.toolbar);

            baseActivity.setSupportActionBar(toolbar);
            baseActivity.getSupportActionBar().setTitle("");

            // The options menu is enabled in both branches, so the filter action is also available
            // in the offline layout.
            setHasOptionsMenu(true);

        } else {

            binding = FragmentPlaylistGroupBinding.inflate(inflater, container, false);
            setHasOptionsMenu(true);
            setToolbar(binding.viewToolbar, getString(R.string.lists));

            sv = binding.sv;
            groupRecyclerView = binding.rvSpecialGroupPlaylists;
            loadingProgressBar = binding.pbLoading;

            // The views must be assigned before this call, because the response callbacks use
            // loadingProgressBar and groupRecyclerView.
            setPlaylListGroups();
            view = binding.getRoot();
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so tab reselection is ignored while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(tabReselectedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for the "com.tt.tabselected" local broadcast.
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(tabReselectedReceiver, new IntentFilter("com.tt.tabselected"));
    }

    private void movePageToUp() {
        if (sv != null) {
            sv.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (sv != null) {
            // Saves the scroll offsets as [x, y] under ARTICLE_SCROLL_POSITION. Nothing is saved
            // in the offline layout, where sv is null.
            final int[] position = new int[]{sv.getScrollX(), sv.getScrollY()};
            outState.putIntArray("ARTICLE_SCROLL_POSITION", position);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState == null) {
            return;
        }

        final int[] position = savedInstanceState.getIntArray("ARTICLE_SCROLL_POSITION");
        if (position != null && sv != null) {
            // The scroll is posted instead of applied at once, so it runs after the current
            // restore pass, once the scroll view has laid out its content.
            sv.post(new Runnable() {
                @Override
                public void run() {
                    getSv(PlayListGroupFragment.this).scrollTo(position[0], position[1]);
                }
            });
        }
    }
}
