/*
 * Shows a list of drawable resource ids as item backgrounds and reports the tapped id through
 * onAvatarSelected. The list starts empty and is replaced only through updateAvatars, which diffs
 * old against new so the RecyclerView receives insert, remove and move notifications rather than a
 * full refresh. A click looks the id up by the holder's current adapter position, so it stays
 * correct after such changes.
 */
package app.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileAvatarBaseBinding

class ProfileAvatarAdapter() : RecyclerView.Adapter<ProfileAvatarAdapter.AvatarViewHolder>() {

    private var profileAvatars = arrayListOf<Int>()
    /**
     * The default does nothing, so taps before a caller sets this are ignored.
     */
    var onAvatarSelected: (Int) -> Unit = {}

    override fun getItemCount(): Int = profileAvatars.size

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.bindAvatar(profileAvatars[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(
            ProfileAvatarBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class AvatarViewHolder(val binding: ProfileAvatarBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindAvatar(avatar: Int) {

            // The id is applied as a background resource, so it must be a valid drawable id.
            binding.avatarImage.setBackgroundResource(avatar)

            // The listener is set again on every bind because holders are recycled; it reads the
            // position at click time instead of capturing avatar.
            itemView.setOnClickListener {
                onItemClick(it)
            }

        }

        fun onItemClick(view: View) {
            val position = bindingAdapterPosition
            // A holder has no position when its item was removed or an adapter change is pending,
            // and indexing the list then would throw.
            if (position == RecyclerView.NO_POSITION) return
            onAvatarSelected(profileAvatars[position])
        }
    }

    fun updateAvatars(newProfileAvatars: ArrayList<Int>) {
        // calculateDiff runs synchronously and reads profileAvatars as the old list, so the field
        // may only be swapped after this call.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = profileAvatars.size
            override fun getNewListSize() = newProfileAvatars.size
            // With the same test for identity and content, no item is ever reported as changed,
            // only moved, inserted or removed: old [a, b] and new [b, c] give a removal of a and
            // an insertion of c.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                profileAvatars[oldItemPosition] == newProfileAvatars[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                profileAvatars[oldItemPosition] == newProfileAvatars[newItemPosition]
        })
        diffResult.dispatchUpdatesTo(this)
        profileAvatars = newProfileAvatars
    }
}
