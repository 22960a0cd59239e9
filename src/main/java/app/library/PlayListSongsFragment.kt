/*
 * Builds its list in code rather than from a layout: a vertical RecyclerView with a SongAdapter
 * that receives the songs once. A tap passes the song and the playlist to the hosting activity,
 * which must be a LibraryAddSongActivity, or the cast throws.
 */
package app.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SongAdapter
import com.melveren.muzik.library.activity.LibraryAddSongActivity
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.Song

/**
 * One page of suggested songs in the add-song screen; tapping a song adds it to the playlist.
 */
class PlayListSongsFragment(
    private val songs: List<Song>,
    private val playListId: String,
    private val playList: PlayList,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = SongAdapter()
        // requireActivity runs at tap time, not at creation, so a tap after the fragment has
        // detached throws IllegalStateException.
        adapter.onSongClick = { song -> (requireActivity() as LibraryAddSongActivity).addSongToPlaylist(song, playList) }
        adapter.updateSongs(songs)
        recyclerView.adapter = adapter
        return recyclerView
    }
}
