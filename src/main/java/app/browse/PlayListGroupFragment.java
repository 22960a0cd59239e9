/*
 * Shows the playlists of one category in a two-column grid and loads them from the server as soon
 * as the view is built. onCreateView creates the title, the spinner and the adapter before it
 * calls loadPlaylists, because the request's callbacks write to progressBar and adapter; if
 * loadPlaylists ran before onCreateView, those fields would still be null. Either result hides the
 * spinner: success replaces the adapter's list, and failure shows an error message built from the
 * response and code.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.PlayListsList;

import app.api.ApiEndpoints;
import app.api.ApiRequest;
import app.api.ErrorMessageHelper;
import app.api.RequestBodies;
import app.api.ResultListener;
import app.search2.PlaylistAdapter;

/**
 * The playlists of one category of the search tab (arguments playlistGroupId, playlistcounttag,
 * categorytitle). A playlist opens in the song list screen.
 */
public class PlayListGroupFragment extends ListenerFragment {
    /**
     * Both fields are set in onCreateView and used later by the callbacks in loadPlaylists.
     */
    public PlaylistAdapter adapter;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browse_list, container, false);
        ((TextView) view.findViewById(R.id.tvBrowseTitle)).setText(getArguments().getString("categorytitle"));
        progressBar = view.findViewById(R.id.pbBrowse);
        RecyclerView recyclerView = view.findViewById(R.id.rvBrowse);
        // The grid shows two playlists per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new PlaylistAdapter(activity);
        recyclerView.setAdapter(adapter);
        loadPlaylists();
        return view;
    }

    public final void loadPlaylists() {
        Bundle arguments = getArguments();
        // Asks for at least 20 playlists. A stored count of 12 gives 20 and a count of 35 gives
        // 35. A missing key reads as 0, which also gives 20.
        int count = Math.max(arguments.getInt("playlistcounttag"), 20);
        ApiRequest request = new ApiRequest(activity, new ResultListener() {
            @Override
            public void success(JsonObject response) {
                progressBar.setVisibility(View.GONE);
                adapter.setPlaylists(new PlayListsList(response).getPlayListsList());
            }

            @Override
            public void fail(JsonObject response, int code) {
                progressBar.setVisibility(View.GONE);
                ErrorMessageHelper.showError(activity, response, code);
            }
        });
        // Turns off the request's own dialog, because the page's progress bar already shows that
        // loading is in progress.
        request.setShowDialog(false);
        // Fetches from offset 0, so only the first page of the group named in the arguments is
        // shown.
        request.request(RequestBodies.playlistGroupPageRequest(arguments.getInt("playlistGroupId"), count, 0),
                ApiEndpoints.professionalPlaylists);
    }
}
