/*
 * Splits a playlist's songs into three pages of ten for a ViewPager2, each page a
 * PlayListSongsFragment given its slice plus the playlist id and object.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.library.PlayListSongsFragment
import com.melveren.muzik.models.PlayList
import com.melveren.muzik.models.Song

class PlayListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val songList: List<Song>,
    private val playListId: String,
    private val playList: PlayList,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        // Ranges are inclusive, so the pages hold indices 0 to 9, 10 to 19 and 20 to 29; slice
        // throws unless songList has at least 30 songs.
        0 -> PlayListSongsFragment(songList.toList().slice(0..9), playListId, playList)
        1 -> PlayListSongsFragment(songList.toList().slice(10..19), playListId, playList)
        2 -> PlayListSongsFragment(songList.toList().slice(20..29), playListId, playList)
        else -> PlayListSongsFragment(songList.toList().slice(0..9), playListId, playList)
    }
}
