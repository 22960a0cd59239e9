/*
 * Shows GenreGroup items in a RecyclerView, with one BestCategoryItemComponent per row.
 * updateGenres diffs the held list against a new one with DiffUtil, sends the changes to the
 * adapter and then replaces the list. onBindViewHolder reads the list by position and passes each
 * item to its holder's bind.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.util.DeviceUtils
import com.melveren.muzik.R
import com.melveren.muzik.components.BestCategoryItemComponent
import com.melveren.muzik.models.GenreGroup

class GenreAdapter(val baseActivity: BaseActivity) :
    RecyclerView.Adapter<GenreAdapter.GenreViewHolder>() {

    /**
     * Starts empty, so nothing shows until updateGenres runs. Only updateGenres assigns it, and it
     * replaces the whole list.
     */
    private var genres: List<GenreGroup> = emptyList()

    override fun getItemCount() = genres.size

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bind(genres[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenreViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_choosen_music_types_layout, parent, false)

        return GenreViewHolder(layoutInflater)
    }

    fun updateGenres(newGenreList: List<GenreGroup>) {
        val diffCallback: DiffUtil.Callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return genres.size
            }

            override fun getNewListSize(): Int {
                return newGenreList.size
            }

            // Items match only when the whole GenreGroup is equal, so a changed item counts as a
            // removal plus an insertion, not as a content change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return genres[oldItemPosition] == newGenreList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return genres[oldItemPosition] == newGenreList[newItemPosition]
            }
        }

        val diff = DiffUtil.calculateDiff(diffCallback)
        diff.dispatchUpdatesTo(this)
        genres = newGenreList // After differentiating update your adapter.
    }

    /**
     * It is an inner class so that bind can reach the adapter's baseActivity.
     */
    inner class GenreViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        lateinit var component: BestCategoryItemComponent

        /**
         * Runs on every bind, so the view lookup, the component setup and the listener are
         * repeated each time a holder is reused. A null name shows as an empty title.
         */
        fun bind(item: GenreGroup) {
            val titleStr = item.name ?: ""
            val topOffset = 50
            val changeTime = 200
            val height = DeviceUtils.getScreenHeight(baseActivity)
            component =
                view.findViewById(R.id.categoryMusicComponent)
            component.setBaseActivity(baseActivity)
            component.setCategoryTitle(titleStr)
            component.setRandomBackground(topOffset, changeTime)
            component.setListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    println("DENEME")
                }
            })
        }
    }
}
