/*
 * Lists Performer items in a RecyclerView, each row with a name and an image loaded by Glide, and
 * opens performer info when a row is tapped. updatePerformers diffs the old list against the new
 * one with DiffUtil, sends the changes and then stores the new list. onBindViewHolder reads that
 * list by position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.LikedPerformerItemBinding
import com.bumptech.glide.Glide
import com.melveren.muzik.models.Performer
import com.melveren.muzik.models.PerformerInfo

class PerformerAdapter :
    RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder>() {

    private var performers: List<Performer> = emptyList()
    /**
     * Read when a row is tapped, not when it is bound, so a change applies to rows already on
     * screen.
     */
    var performerSource: String = ""

    override fun getItemCount(): Int {
        return performers.size
    }

    override fun onBindViewHolder(holder: PerformerViewHolder, position: Int) {
        val performerItem = performers[position]
        holder.bind(performerItem)
        // The listener is set again on each bind and captures this position's performer, so a
        // recycled row opens the performer it now shows.
        holder.itemView.setOnClickListener {
            PerformerInfo.getPerformerInfo(
                BaseActivity.instance,
                performerItem.id,
                performerSource,
                null
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PerformerViewHolder {
        val view = LikedPerformerItemBinding.inflateLayout(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PerformerViewHolder(view)
    }

    fun updatePerformers(newlikedPerformerList: List<Performer>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return performers.size
            }

            override fun getNewListSize(): Int {
                return newlikedPerformerList.size
            }

            // Items match only when the whole Performer is equal, so an edited performer is
            // treated as removed and reinserted.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return performers[oldItemPosition] == newlikedPerformerList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return performers[oldItemPosition] == newlikedPerformerList[newItemPosition]
            }
        })
        diff.dispatchUpdatesTo(this)
        performers = newlikedPerformerList
    }

    /**
     * It is not an inner class because it needs only its binding and nothing from the adapter.
     */
    class PerformerViewHolder(val binding: LikedPerformerItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        fun bind(item: Performer) {
            binding.performerName.text = item.name ?: ""
            // A null large path becomes an empty string, which is still passed to Glide to load
            // into the image view.
            val performerImageUrl = item.image.pathLarge ?: ""
            Glide.with(itemView.context).load(performerImageUrl).into(binding.performerImage)
        }
    }
}
