/*
 * Holds the views of the downloads screen, including a nested ToolbarBinding2 for the included
 * toolbar. The component, root and local field count are passed on to ViewDataBinding. The
 * subclass decides which mapped object fills each field; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.muzik.view.search.SearchResultView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadSongsBinding extends ViewDataBinding {

    public final CardView cardViewDownloads;

    public final LinearLayout layoutDownloadSong;

    public final LinearLayout layoutNoDownloadSong;

    public final RecyclerView rvDownloadSongs;

    public final SearchResultView srvDownload;

    /**
     * This field is a binding object rather than a view, so the toolbar's views are reached
     * through it.
     */
    public final ToolbarBinding2 centeredToolbar;

    public DownloadSongsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardViewDownloads, LinearLayout layoutDownloadSong, LinearLayout layoutNoDownloadSong, RecyclerView rvDownloadSongs, SearchResultView srvDownload, ToolbarBinding2 centeredToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewDownloads = cardViewDownloads;
        this.layoutDownloadSong = layoutDownloadSong;
        this.layoutNoDownloadSong = layoutNoDownloadSong;
        this.rvDownloadSongs = rvDownloadSongs;
        this.srvDownload = srvDownload;
        this.centeredToolbar = centeredToolbar;
    }
}
