/*
 * Shows playlists as rows with a title, a song count and up to four cover thumbnails, and narrows
 * them by name through a Filter. setPlayLists fills the full list, the filter publishes a subset
 * into filteredPlayLists, and binding and item count read only that subset. A tap either opens the
 * list-building screen for an empty playlist or hands a filled one to PlayListInfo, with one
 * adapter-wide flag blocking repeat taps.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.MyListSongsItemBinding
import com.bumptech.glide.Glide
import com.melveren.muzik.R
import com.melveren.muzik.library.activity.LibraryCreateListStepTwoActivity
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.PlayListInfo
import com.melveren.muzik.models.Song
import java.util.Locale

class PlayListAdapter(val baseActivity: BaseActivity) : RecyclerView.Adapter<PlayListAdapter.PlayListViewHolder>(), Filterable {
    private var allPlayLists= arrayListOf<PlayList>()
    /**
     * Starts as the same list object as allPlayLists, so setPlayLists changes show here until a
     * filter run with a non-empty query assigns a separate list.
     */
    var filteredPlayLists: ArrayList<PlayList> = allPlayLists

    /**
     * Shared by every row; it is set by the first tap and cleared whenever any row is bound, so
     * further taps anywhere are ignored until the next bind.
     */
    private var isClickLocked = false


    fun setPlayLists(newPlayList: List<PlayList>) {
        try {
            allPlayLists.clear()
            allPlayLists.addAll(newPlayList)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return  filteredPlayLists.size
    }

    inner class PlayListViewHolder(private val binding: MyListSongsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlayList) = with(binding) {
            titleText.text = item.name
            subtitleText.text = "${item.songCount} Şarkı"

            // Rows always show the four mini images and hide the single cover.
            applyMiniVisibility(binding, View.VISIBLE, View.GONE)

            val songs = item.songList
            val targetViews = arrayOf<ImageView>(binding.listMiniImage1, binding.listMiniImage2, binding.listMiniImage3, binding.listMiniImage4)
            loadMiniImages(songs, targetViews, item.songList.size)
            // This reopens taps for the whole adapter, not only for this row.
            isClickLocked = false
            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
        }
        private fun onItemClick(item: PlayList, view: View) {
            if (isClickLocked) return
            isClickLocked = true
            // An empty playlist has no songs to show, so the user is sent to add songs to it, with
            // its id passed under PLAY_LIST_ID.
            if (item.songList.isEmpty()) {
                val intent = Intent(itemView.context, LibraryCreateListStepTwoActivity::class.java).apply {
                    putExtra("PLAY_LIST_ID", item.id)
                }
                itemView.context.startActivity(intent)
            } else {
                PlayListInfo.getPlaylistInfoForList(baseActivity, item.id)
            }
        }
    }
    /**
     * visibility applies to the four mini images, coverVisibility to cover1.
     */
    private fun applyMiniVisibility(binding: MyListSongsItemBinding, visibility: Int, coverVisibility: Int) {
        binding.listMiniImage1.visibility = visibility
        binding.listMiniImage2.visibility = visibility
        binding.listMiniImage3.visibility = visibility
        binding.listMiniImage4.visibility = visibility
        binding.cover1.visibility = coverVisibility
    }
    /**
     * Slots fill in order: one per distinct large cover path, then an empty placeholder for each
     * slot still below playListSize, then blank for the rest.
     */
    private fun loadMiniImages(
        songs: List<Song>,
        targetViews: Array<ImageView>,
        playListSize: Int
    ) {
        // Aynı kapak görseline sahip şarkılardan yalnızca ilki kalır
        val uniqueImages = songs.distinctBy { it.album.image.pathLarge }.toList()

        // Example: 5 songs sharing 2 covers load slots 0 and 1 and put placeholders in slots 2 and
        // 3. With 1 song, slot 0 loads and slots 1 to 3 are cleared.
        targetViews.forEachIndexed { index, imageView ->
            if (index < uniqueImages.size) {
                Glide.with(baseActivity)
                    .load(uniqueImages[index].album.image.pathLarge)
                    .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.new_list_mini_image_empty))
                    .into(imageView)
            } else if (index < playListSize) {
                // Cancels any load left from an earlier binding of this recycled view, so it
                // cannot overwrite the placeholder.
                Glide.with(baseActivity).clear(imageView)
                imageView.setImageResource(R.drawable.new_list_mini_image_empty)
            } else {
                // Slots past the song count stay blank rather than showing a placeholder.
                Glide.with(baseActivity).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayListViewHolder {
        val binding = MyListSongsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayListViewHolder, position: Int) = holder.bind(filteredPlayLists[position])

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString().lowercase(Locale.getDefault())
                // An empty query returns the full list object itself, not a copy.
                val filtered = if (query.isEmpty()) {
                    allPlayLists
                } else {
                    allPlayLists.filterTo(ArrayList()) {
                        it.name.lowercase().contains(query.lowercase())
                    }
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the visible list with the result of performFiltering, then redraws all
                // rows.
                filteredPlayLists = results?.values as ArrayList<PlayList>
                notifyDataSetChanged()
            }

        }
    }
}
