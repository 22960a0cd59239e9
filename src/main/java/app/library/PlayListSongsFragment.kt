package app.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.SongAdapter
import com.melveren.muzik.library.activity.LibraryAddSongActivity
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.Song

/**
 * One page of suggested songs in the add-song screen; tapping a song adds it to the playlist. The
 * page's songs and list travel in its arguments, so the system can make it again after a rotation.
 */
class PlayListSongsFragment() : Fragment() {

    constructor(songs: List<Song>, playListId: String, playList: PlayList) : this() {
        arguments = bundleOf("songs" to ArrayList(songs), "playListId" to playListId, "playList" to playList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val songs = requireArguments().getParcelableArrayList<Song>("songs")!!
        val playList = requireArguments().getParcelable<PlayList>("playList")!!
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = SongAdapter()
        adapter.onSongClick = { song -> (requireActivity() as LibraryAddSongActivity).addSongToPlaylist(song, playList) }
        adapter.updateSongs(songs)
        recyclerView.adapter = adapter
        return recyclerView
    }
}
