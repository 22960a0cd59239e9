/*
 * Lists performers in a RecyclerView with a case-insensitive name filter. setPerformers fills
 * allPerformers, and the filter publishes into filteredPerformers, which the count and binding
 * read. Tapping a row hands the hosting activity, the performer's id and the empty searchQuery to
 * PerformerInfo.getPerformerInfo.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.MyListPerformerItemBinding
import com.melveren.muzik.models.Performer
import com.melveren.muzik.models.PerformerInfo
import java.util.Locale

class PerformerAdapter(val activity: BaseActivity) : RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder>(), Filterable {
    val allPerformers = ArrayList<Performer>()
    private val searchQuery:String = ""
    /**
     * Starts as the same object as allPerformers. An empty query republishes that object, and a
     * non-empty one publishes a new filtered copy.
     */
    var filteredPerformers = allPerformers

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence.toString().lowercase(Locale.getDefault())
                // Filtering runs off the main thread, so the copy is taken under the same lock
                // that setPerformers holds while clearing and refilling.
                val result = if (query.isEmpty()) allPerformers else synchronized(allPerformers) { ArrayList(allPerformers.filter { it.name.lowercase().contains(query.lowercase()) }) }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                filteredPerformers = results?.values as ArrayList<Performer>
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        return filteredPerformers.size
    }

    override fun onBindViewHolder(holder: PerformerViewHolder, position: Int) {
        val performer = filteredPerformers[position]
        holder.bind(performer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerformerViewHolder {
        val binding = MyListPerformerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PerformerViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPerformers(newGenrePerformerList: List<Performer>) {
        // The lock covers only the list change; notifyDataSetChanged runs after it is released.
        synchronized(allPerformers) {
            allPerformers.clear()
            allPerformers.addAll(newGenrePerformerList)
        }
        notifyDataSetChanged()
    }

    /**
     * Declared inner so rows can reach the adapter's activity and searchQuery.
     */
    inner class PerformerViewHolder(private val binding: MyListPerformerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(performer: Performer) {
            binding.titleText.text = performer.name
            binding.thumbnailImage.setImageURI(Uri.parse(performer.image.pathLarge))

            // The listener is set on each bind, so a recycled row acts on the performer it
            // currently shows.
            itemView.setOnClickListener {
                PerformerInfo.getPerformerInfo(activity, performer.id, searchQuery, null)
            }

        }
    }
}
