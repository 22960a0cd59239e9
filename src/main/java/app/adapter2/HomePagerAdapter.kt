/*
 * Supplies the four library tabs of a ViewPager2 as fragments, creating a new fragment for each
 * page position it is asked for.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.library.LibraryAlbumsFragment
import app.library.LibraryMyListsFragment
import app.library.LibraryPerformerFragment
import app.library.OfflineFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        private const val NUM_TABS = 4
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 map to fixed tabs. Any other position gives OfflineFragment, which with
        // a count of four is position 3.
        return when (position) {
            0 -> LibraryMyListsFragment()
            1 -> LibraryPerformerFragment()
            2 -> LibraryAlbumsFragment()
            else -> OfflineFragment()
        }
    }
}
