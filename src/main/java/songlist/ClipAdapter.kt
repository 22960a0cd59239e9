/*
 * Shows a list of Song items as rows built from ItemClipLatestBinding and opens a
 * VideoPlayerFragment when a row is tapped. Assigning songs diffs the new list against the current
 * one, sends the resulting updates to the RecyclerView, then stores the new list. getItemCount and
 * onBindViewHolder read that stored list. Each bound row captures its Song in a click listener
 * that builds the player fragment and passes it to the Host given to the constructor.
 */
package songlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.clips.player.VideoPlayerFragment
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Song
import app.databinding.ItemClipLatestBinding

class ClipAdapter(private val fragmentNavigation: ListenerFragment.Host) :
    RecyclerView.Adapter<ClipAdapter.ClipViewHolder>() {

    var songs: List<Song> = emptyList()
        set(newList) {
            // Inside this callback, songs still returns the previous list, because field is only
            // replaced after the diff has been computed.
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return songs.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // Songs are compared with ==, so an edited song counts as a different item: old
                // [A, B] and new [A, B2] give a removal of B and an insertion of B2, not a change.
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return songs[oldItemPosition] == newList[newItemPosition]
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return songs[oldItemPosition] == newList[newItemPosition]
                }
            }
            // The diff has to run before field = newList. If it ran afterwards, both sides would
            // read the new list and no updates would be sent.
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
            field = newList
        }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: ClipViewHolder, position: Int) {
        holder.bind(songs[position], fragmentNavigation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemClipLatestBinding.inflate(inflater, parent, false)
        return ClipViewHolder(binding)
    }


    class ClipViewHolder(private val binding: ItemClipLatestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Song, fragmentNavigation: ListenerFragment.Host) =
            with(binding) {
                Glide.with(itemView.context)
                    .load(item.album.image.pathLarge)
                    .centerCrop()
                    .into(clipImage)
                // Null names are shown as empty text.
                singerNameText.text = item.performer.name ?: ""
                songNameText.text = item.name ?: ""
                itemView.setOnClickListener { onItemClick(item, fragmentNavigation, it) }
            }

        companion object {
            fun onItemClick(song: Song, fragmentNavigation: ListenerFragment.Host, view: View) {
                // The keys are plain strings, so any code that reads these arguments must use
                // exactly the same names.
                val bundle = bundleOf(
                    "CLIP_NAME" to song.name,
                    "PERFORMER_NAME" to song.performer.name,
                    "PERFORMER_ID" to song.performer.id,
                    "SONG_ID" to song.id,
                    "IS_STREAMABLE_VIDEO" to song.isStreamableVideoVR,
                    "CLIP_PHOTO_URI" to song.album.image.pathLarge
                )
                val fragment: Fragment = VideoPlayerFragment()
                fragment.arguments = bundle
                fragmentNavigation.showFragment(fragment)
            }
        }
    }

}
