/*
 * Shows the professional playlists as a vertical list. If the static professionalPlayList already
 * holds items, they are bound at once. Otherwise a spinner is shown and the fragment waits for the
 * SPECIAL_LIST local broadcast, which PlayListGroupFragment sends when its group request ends. It
 * then binds whatever professionalPlayList holds by that time.
 */
package com.melveren.muzik.lists.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.lists.adapter.PopulerPlayListAdapter;
import com.melveren.muzik.main.BaseFragment;
import com.melveren.muzik.models.PlayList;
import session.SizedDividerDecoration;

import java.util.List;

public class ProfessionalListsFragment extends BaseFragment {

    /**
     * Same value as the group id that PlayListGroupFragment picks for its header card.
     */
    public static final String POPULER_PERFORMERS = "1";
    public static final String SPECIAL_LIST = "com.melveren.muzik.special.list";

    public RecyclerView playListRecyclerView;
    public ProgressBar loadingProgressBar;

    /**
     * A static cache checked on every view creation. This class only reads it and never assigns
     * it.
     */
    public static List<PlayList> professionalPlayList;

    public BroadcastReceiver specialListBroadcatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The spinner is hidden even when no list has arrived, because a failed group request
            // also sends this broadcast.
            loadingProgressBar.setVisibility(View.GONE);

            if (professionalPlayList != null)
                setProfessionalPlayList(professionalPlayList);
        }
    };

    private void setProfessionaPlaylList() {

        // A null cache and an empty cache both fall through to waiting for the broadcast.
        if (professionalPlayList != null && professionalPlayList.size() != 0) {
            setProfessionalPlayList(professionalPlayList);
        } else {
            loadingProgressBar.setVisibility(View.VISIBLE);
            // The receiver is registered only on this path, and onDestroy unregisters it.
            LocalBroadcastManager.getInstance(baseActivity).registerReceiver(specialListBroadcatReceiver, new IntentFilter(SPECIAL_LIST));
        }
    }

    private void setProfessionalPlayList(List<PlayList> professionalPlayList) {
        PopulerPlayListAdapter populerPlayListAdapter = new PopulerPlayListAdapter(baseActivity, professionalPlayList);
        playListRecyclerView.setAdapter(populerPlayListAdapter);
        playListRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        SizedDividerDecoration musicListDivider = new SizedDividerDecoration(baseActivity, R.dimen.playlist_diver, false, false);
        playListRecyclerView.addItemDecoration(musicListDivider);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.professional_lists, container, false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(specialListBroadcatReceiver);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views are looked up here, after inflation, because setProfessionaPlaylList uses both
        // of them right away.
        playListRecyclerView = (RecyclerView) view.findViewById(R.id.rv_professional_lists);
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        setProfessionaPlaylList();
    }
}
