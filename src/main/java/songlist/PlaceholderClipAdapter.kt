/*
 * Shows a list of Song items as cover cards built from ClipDetailPopularBinding. A tap opens a
 * VideoPlayerFragment after first switching the host to tab 1. Assigning songs diffs the new list
 * against the current one, sends the resulting updates to the RecyclerView, then stores the list
 * that getItemCount and onBindViewHolder read. Each bound card captures its Song in a click
 * listener, so the tap acts on the song bound at that time.
 */
package songlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.clips.player.VideoPlayerFragment
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Song
import app.databinding.ClipDetailPopularBinding

class PlaceholderClipAdapter(private val fragmentNavigation: ListenerFragment.Host) :
    RecyclerView.Adapter<PlaceholderClipAdapter.PlaceholderClipViewHolder>() {

    var songs: List<Song> = emptyList()
        set(newList) {
            // This callback reads songs as the old side. That holds only because field is assigned
            // after the diff, so the two steps below must stay in this order.
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return songs.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // Equality decides identity, so a song whose fields changed is reported as removed
                // and reinserted rather than changed. For example, old [A] and new [A2] give one
                // removal and one insertion.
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
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
            field = newList
        }

    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onBindViewHolder(holder: PlaceholderClipViewHolder, position: Int) {
        holder.bind(songs[position], fragmentNavigation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderClipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ClipDetailPopularBinding.inflate(inflater, parent, false)
        return PlaceholderClipViewHolder(binding)
    }


    class PlaceholderClipViewHolder(private val binding: ClipDetailPopularBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Song, fragmentNavigation: ListenerFragment.Host) =
            with(binding) {
                // The placeholder drawable is shown in clipCover until the image loads. This also
                // covers a recycled card that would otherwise show its previous cover while
                // waiting.
                Glide.with(itemView.context)
                    .load(item.album.image.pathLarge)
                    .centerCrop()
                    .placeholder(R.drawable.ic_placeholder)
                    .into(clipCover)
                clipTitle.text = item.name ?: ""
                clipSubtitle.text = item.performer.name ?: ""
                // clipImage is hidden on every bind, so no row shows it whatever the layout's
                // default is.
                clipImage.isVisible = false

                itemView.setOnClickListener { onItemClick(item, fragmentNavigation, it) }
            }

        companion object {
            fun onItemClick(song: Song, fragmentNavigation: ListenerFragment.Host, view: View) {
                // The bundle carries the song's name, performer, ids, stream flag and cover path
                // under fixed string keys. Any code reading these arguments must use the same
                // names.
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
                // The tab is selected before the fragment is shown, so showFragment is called with
                // tab 1 already active.
                fragmentNavigation.selectTab(1)
                fragmentNavigation.showFragment(fragment)
            }
        }
    }


}
