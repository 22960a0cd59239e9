/*
 * Supplies three clip list fragments to a ViewPager2 by position.
 */
package songlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import songgrid.AllClipsFragment
import songgrid.LatestClipsFragment
import songgrid.MostViewedClipsFragment

class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The fragments are created once, together with the adapter, and returned by index. A position
     * outside 0 to 2 throws IndexOutOfBoundsException.
     */
    private val fragments = listOf(AllClipsFragment(), LatestClipsFragment(), MostViewedClipsFragment())
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    companion object

}
