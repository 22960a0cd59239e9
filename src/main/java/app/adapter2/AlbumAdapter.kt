/*
 * Shows albums in a RecyclerView and narrows them by a case-insensitive name search. allAlbums
 * holds the full set loaded through replaceAlbums, while filterAlbums is the list the adapter
 * counts and binds. filterAlbums starts as the same list and is swapped by the filter's
 * publishResults. Each row shows an album's image, name and performer, and a tap launches
 * SongListActivity with that album's songs.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractItemClipDetailSamePerformerBinding
import com.melveren.muzik.models.Album
import com.melveren.muzik.models.Song
import com.melveren.muzik.songs.SongListActivity
import java.util.Locale

class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>(),
    Filterable {
    /**
     * Master list. replaceAlbums refills it in place, so its identity never changes.
     */
    private val allAlbums = ArrayList<Album>()
    /**
     * Displayed list. An empty query publishes allAlbums itself, so both names then refer to one
     * list; a non-empty query publishes a fresh copy.
     */
    var filterAlbums = allAlbums
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                // Example: the query "Rock" becomes "rock", which keeps an album named "Hard ROCK
                // Live" but drops one named "Jazz".
                val resultAlbums = if (charString.isEmpty()) {
                    allAlbums
                } else {
                    val filteredList = ArrayList<Album>()
                    for (album in allAlbums) {
                        if (album.name.lowercase().contains(charString.lowercase())) {
                            filteredList.add(album)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultAlbums
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                // Runs after performFiltering, and the item count and bound rows are taken from
                // the list set here.
                filterAlbums = results?.values as ArrayList<Album>
                notifyDataSetChanged()
            }
        }
    }

    class AlbumViewHolder(
        private val binding: AbstractItemClipDetailSamePerformerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Album) {
            binding.ivClipDetailThreeDots.visibility = View.GONE
            binding.ivSamePerformerImage.setImageURI(Uri.parse(item.image.pathLarge))
            binding.tvSamePerformerSongName.text = item.name
            binding.tvSamePerformerName.text = item.performer.name

            // The listener is set on every bind, so a recycled holder opens the songs of the album
            // it now shows.
            itemView.setOnClickListener {
                val context = itemView.context
                openSongList(context, item.songList)
            }
        }

        fun openSongList(
            context: Context,
            songs: List<Song>
        ) {
            val intent = Intent(context, SongListActivity::class.java)
            // This fresh Album only carries the song list for the loop below.
            val album = Album()
            album.songList = songs
            // Every song writes the same extra, so the last song's album is the one passed on.
            for (song in album.songList) {
                intent.putExtra(SongListActivity.albumKey, song.album)
            }
            // The cast needs songs to be an ArrayList at runtime.
            intent.putParcelableArrayListExtra(
                SongListActivity.songListKey,
                songs as ArrayList<out Parcelable?>
            )
            intent.putExtra("content_type", 3)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = filterAlbums.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = filterAlbums[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding =
            AbstractItemClipDetailSamePerformerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AlbumViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAlbums(newAlbums: List<Album>) {
        // Clears and then refills the master list, then redraws. Any exception is printed rather
        // than thrown.
        try {
            allAlbums.clear()
            allAlbums.addAll(newAlbums)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
