/*
 * Shows one of two most-streamed song lists, local or foreign, as chosen by the fragment's
 * arguments. onCreateView reads the toolbar title and the category type from those arguments.
 * setContent then uses the static cache for that type or requests the list from the SOAP service.
 * The response listener built in getCategorySongs stores the songs in the matching static list and
 * builds a SongListAdapter over them. That adapter is registered with the Player and attached to
 * the RecyclerView.
 */
package com.melveren.muzik.songs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.databinding.FragmentMostStreamedSongsBinding;
import com.melveren.muzik.main.TabMainFragment;
import com.melveren.muzik.models.Song;
import com.melveren.muzik.models.SongList;
import com.melveren.muzik.player.Player;
import com.melveren.muzik.webservice.Soap;
import com.melveren.muzik.webservice.SoapJson;
import com.melveren.muzik.webservice.SoapRequestAsync;
import com.melveren.muzik.webservice.SoapResponseListener;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MostStreamedSongsFragment extends TabMainFragment {

    public SongListAdapter songAdapter;
    /**
     * Static caches, one per category, shared by all instances and kept across fragment
     * recreation.
     */
    public static List<Song> localSongs;
    public static List<Song> foreignSongs;
    public RecyclerView songsRecyclerView;
    public ProgressBar loadingBar;

    /**
     * Request codes sent to the service; getCategorySongs also uses them to decide which cache a
     * response fills.
     */
    public static final int MOST_STREAMED_LOCAL = 300;
    public static final int MOST_STREAMED_FOREGIN = 301;

    public static final String CATEGORY_TYPE = "categorytype";
    public static final String CATEGORY_NAME = "categoryname";


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentMostStreamedSongsBinding binding = FragmentMostStreamedSongsBinding.inflate(inflater, container, false);

        // The arguments must be set and must carry both CATEGORY_NAME and CATEGORY_TYPE.
        setToolbar(binding.viewToolbar, getArguments().getString(CATEGORY_NAME));
        setHasOptionsMenu(true);

        songsRecyclerView = binding.rvSongs;
        loadingBar = binding.pbLoading;

        setContent(getArguments().getInt(CATEGORY_TYPE));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the current adapter with the Player on each resume; setSongListAdapter also
        // registers each adapter as it is built.
        Player.getPlayer(baseActivity).addSongListAdapter(songAdapter);
    }

    // category type 10 shows the local list, 11 the foreign list
    private void setContent(int categoryType) {

        // Any other category type loads nothing and leaves songAdapter unset.
        if (categoryType == 10) {

            if (localSongs == null || localSongs.size() == 0) {
                getCategorySongs(MOST_STREAMED_LOCAL);
            }
            else {
                setSongListAdapter(localSongs);
            }
        }
        else if (categoryType == 11) {

            if (foreignSongs == null || foreignSongs.size() == 0) {
                getCategorySongs(MOST_STREAMED_FOREGIN);
            }
            else {
                setSongListAdapter(foreignSongs);
            }
        }


    }

    private void setSongListAdapter(List<Song> songList) {
        // The response can arrive after the fragment is detached, when getString would throw; the
        // songs are then still cached for the next creation.
        if (!isAdded()) {
            return;
        }
        String categoryName = getString(R.string.most_streamed);
        songAdapter = new SongListAdapter(baseActivity, songList, "0", categoryName);

        Player.getPlayer(baseActivity).addSongListAdapter(songAdapter);

        songsRecyclerView.setAdapter(songAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity);
        songsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private static void applySongList(MostStreamedSongsFragment fragment, List<Song> songList) {
        fragment.setSongListAdapter(songList);
    }

    public void getCategorySongs(final int categoryType) {

        loadingBar.setVisibility(View.VISIBLE);

        SoapResponseListener responseListener = new SoapResponseListener() {
            @Override
            public void success(SoapObject soapResponse) {

                SongList songList = new SongList(SoapJson.toJson(soapResponse));

                // Any code other than MOST_STREAMED_LOCAL fills the foreign cache.
                if (categoryType == MOST_STREAMED_LOCAL) {
                    localSongs = songList.getSongList();
                    applySongList(MostStreamedSongsFragment.this, localSongs);
                }
                else {
                    foreignSongs = songList.getSongList();
                    applySongList(MostStreamedSongsFragment.this, foreignSongs);
                }

                loadingBar.setVisibility(View.GONE);


            }

            @Override
            public void fail(SoapObject soapResponse, int returnCode) {
                // On failure only the loading bar is hidden, and the caches are not touched.
                loadingBar.setVisibility(View.GONE);

            }
        };

        SoapRequestAsync requestAsync = new SoapRequestAsync(baseActivity, responseListener);
        // Asks for up to 50 songs of the given category.
        SoapObject soapObject = Soap.getCategorySongs(categoryType, 50);

        requestAsync.showDialog(false);
        requestAsync.execute(soapObject);
    }


}
