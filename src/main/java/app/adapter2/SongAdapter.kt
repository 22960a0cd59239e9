/*
 * Lists songs with cover, name and performer, and lets the user mark each one with a check icon.
 * updateSongs replaces the rows; a tap flips the song's clickable flag and, when it turns on,
 * reports the song through onSongClick and stops the row from taking further taps.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddSongSimilarSongsBinding
import com.bumptech.glide.Glide
import com.melveren.muzik.R
import com.melveren.muzik.models.Song

class SongAdapter : RecyclerView.Adapter<SongAdapter.SongViewHolder>() {
    private val songs = mutableListOf<Song>()

    // Şarkı seçildiğinde çağrılır; varsayılanı hiçbir şey yapmaz
    var onSongClick: (Song) -> Unit = object : (Song) -> Unit {
        override fun invoke(song: Song) {
        }
    }

    inner class SongViewHolder(private val binding: AddSongSimilarSongsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the inflated layout before any bind, so unselected rows can return to the
         * original icon.
         */
        private val defaultIcon = binding.icon.drawable

        fun bind(song: Song) {
            Glide.with(itemView.context)
                .load(song.album.image.pathLarge)
                .into(binding.performerImage)


            binding.songName.text = song.name
            binding.performerName.text = song.performer.name
            // Rows are recycled, so the icon is set from the song's state on every bind, in both
            // directions.
            binding.icon.setImageDrawable(
                if (song.isClickable()) ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_blue_check
                ) else defaultIcon
            )

            // Setting a click listener also makes the view clickable again, so rebinding a
            // recycled row reopens it to taps.
            itemView.setOnClickListener {
                // Seçim durumunu değiştir; seçildiyse işaretle ve tekrar tıklanmasını kapat
                song.setClickable(!song.isClickable())

                // When the flip turns the flag off, the icon and the callback are left untouched.
                if (song.isClickable()) {
                    binding.icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_blue_check
                        )
                    )
                    onSongClick(song)
                    itemView.isClickable = false
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = AddSongSimilarSongsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SongViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
    }

    override fun getItemCount(): Int = songs.size

    fun updateSongs(newSongs: List<Song>) {
        songs.clear()
        songs.addAll(newSongs)
        notifyDataSetChanged()
    }
}
