/*
 * Shows the member's three most recently streamed songs in a RecyclerView, inside the host's "me"
 * screen. On the first view creation it fetches the list over SOAP with a spinner. When a static
 * cache from an earlier visit exists, it renders that at once and refreshes it quietly in the
 * background. The host receives "see all" clicks through MenuListener.setMenu, and the explore
 * button switches the main activity's tab.
 */
package com.melveren.muzik.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentMeLastListenSongsBinding;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.main.TabbedMainActivity;
import com.melveren.muzik.models.Login;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.songs.SongListAdapter;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class LatestSongsMeFragment extends BaseFragment {

    public RecyclerView lastListenSongsRView;
    public ProgressBar loadingPBar;
    public TextView seeAllTView;
    public MenuListener menuListener;
    public LinearLayout songsNotListenedLayout;
    /**
     * Static, so the list outlives this fragment instance and a recreated view can render it
     * before any network reply.
     */
    public static List<Song> lastListenSonglist;
    public SongListAdapter songListAdapter;

    /**
     * Handles the first, visible load: the spinner is hidden on both outcomes, and a failure
     * leaves both the empty layout and "see all" hidden.
     */
    public SoapResponseListener loadSongsListener = new SoapResponseListener() {
        @Override
        public void fail(SoapObject soapObject, int errorCode) {
            loadingPBar.setVisibility(View.GONE);
        }

        @Override
        public void success(SoapObject soapObject) {
            loadingPBar.setVisibility(View.GONE);
            SongList songsListObj = new SongList(SoapJson.toJson(soapObject));

            // With zero songs the "not listened" layout replaces the list and "see all" stays
            // hidden, since controlLastListenSongList hid it before the request.
            if (songsListObj.getSongList().size() == 0) {
                songsNotListenedLayout.setVisibility(View.VISIBLE);
            } else {
                seeAllTView.setVisibility(View.VISIBLE);
                lastListenSonglist = songsListObj.getSongList();
                setLastListenSongList();
            }
        }
    };

    /**
     * Background refresh of a list already on screen: it swaps data into the existing adapter, so
     * setLastListenSongList must have run first or songListAdapter is null here. Failures are
     * ignored and the cached list stays.
     */
    public SoapResponseListener updateSongsListener = new SoapResponseListener() {
        @Override
        public void success(SoapObject soapObject) {
            SongList songsListObj = new SongList(SoapJson.toJson(soapObject));
            lastListenSonglist = songsListObj.getSongList();
            songListAdapter.setSongList(songsListObj.getSongList());
        }

        @Override
        public void fail(SoapObject soapObject, int errorCode) {
        }
    };

    /**
     * Reads the member id and session key from the Login singleton, so it assumes a logged-in user
     * with user info present.
     */
    private void getLastListenSongs() {
        loadingPBar.setVisibility(View.VISIBLE);
        String memberId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        SoapRequestAsync loadSongsRequest = new SoapRequestAsync(baseActivity, loadSongsListener);
        // The 3 limits the request to the latest three songs, matching the short preview this
        // fragment shows.
        SoapObject soapObject = Soap.getUserLastListenSongs(memberId, 3, key);
        // The request's own dialog is turned off because loadingPBar serves as the progress
        // indicator.
        loadSongsRequest.showDialog(false);
        loadSongsRequest.execute(soapObject);
    }

    /**
     * Builds a fresh adapter over the static list and also hands it to the Player, so playback
     * started from this list uses the same adapter.
     */
    private void setLastListenSongList() {
        String contentSeoName = baseActivity.getString(R.string.last_streamed);
        songListAdapter = new SongListAdapter(baseActivity, lastListenSonglist, "0", contentSeoName);
        Player.getPlayer(baseActivity).setSongListAdapter(songListAdapter);

        lastListenSongsRView.setAdapter(songListAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseActivity);
        lastListenSongsRView.setLayoutManager(mLayoutManager);
    }

    /**
     * Picks the path from the cache: null or empty, e.g. the first visit, means a full load with
     * spinner. Otherwise the cached songs show immediately and updateLastListenSongs refreshes
     * them.
     */
    private void controlLastListenSongList() {

        if (lastListenSonglist == null || lastListenSonglist.size() == 0) {
            seeAllTView.setVisibility(View.GONE);
            getLastListenSongs();
        } else {
            setLastListenSongList();
            updateLastListenSongs();
        }
    }

    /**
     * Same request as getLastListenSongs but without the spinner, and its reply goes to
     * updateSongsListener.
     */
    private void updateLastListenSongs() {
        String memberId = Login.getInstance().getUserInfo().getId();
        String key = Login.getInstance().getKey();
        SoapRequestAsync loadSongsRequest = new SoapRequestAsync(baseActivity, updateSongsListener);
        SoapObject soapObject = Soap.getUserLastListenSongs(memberId, 3, key);
        loadSongsRequest.showDialog(false);
        loadSongsRequest.execute(soapObject);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMeLastListenSongsBinding meLastListenSongsBinding = FragmentMeLastListenSongsBinding.inflate(inflater, container, false);
        lastListenSongsRView = meLastListenSongsBinding.rvSongs;
        loadingPBar = meLastListenSongsBinding.pbLoading;
        seeAllTView = meLastListenSongsBinding.tvLastSongsSeeAll;
        songsNotListenedLayout = meLastListenSongsBinding.layoutSongNotListened;

        seeAllTView.setOnClickListener(clickListener);
        meLastListenSongsBinding.btnExplore.setOnClickListener(clickListener);

        // Runs only after every view field above is bound, because both load paths touch them.
        controlLastListenSongList();

        return meLastListenSongsBinding.getRoot();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.tv_last_songs_see_all:
                    if (menuListener != null) {
                        // 9 is the code the host's setMenu maps to the full last-listened songs
                        // screen.
                        menuListener.setMenu(9);
                    }
                    break;
                case R.id.btn_explore:
                    ((TabbedMainActivity) getActivity()).selectTab(2);
                    break;
            }
        }
    };

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
