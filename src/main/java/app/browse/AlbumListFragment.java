/*
 * Inflates the shared browse layout, sets its title and hides its progress bar, because the albums
 * arrive ready in the arguments. It then shows them as a two-column grid through
 * AllSeeAlbumsAdapter.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.R;
import com.melveren.muzik.main.ListenerFragment;
import com.melveren.muzik.models.Album;

import java.util.ArrayList;

import app.list.AllSeeAlbumsAdapter;

/**
 * A list of albums handed in the arguments (the newest albums); an album opens in the song list
 * screen.
 */
public class AlbumListFragment extends ListenerFragment {
    public static final String ALBUMS_KEY = "albums";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browse_list, container, false);
        ((TextView) view.findViewById(R.id.tvBrowseTitle)).setText(R.string.latest_albums_title);
        view.findViewById(R.id.pbBrowse).setVisibility(View.GONE);
        // Arguments must be set before the view is created: without a Bundle this line throws, and
        // without ALBUMS_KEY the adapter receives null.
        ArrayList<Album> albums = getArguments().getParcelableArrayList(ALBUMS_KEY);
        RecyclerView recyclerView = view.findViewById(R.id.rvBrowse);
        // Two columns; the albums fill the grid row by row in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(new AllSeeAlbumsAdapter(activity, albums));
        return view;
    }
}
