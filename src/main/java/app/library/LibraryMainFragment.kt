/*
 * Builds the library screen: a ViewPager whose pages come from HomePagerAdapter, a TabLayout
 * labelling those pages, an upgrade banner and a tab area that can collapse. onViewCreated hides
 * the banner content for premium users, wires the upgrade and expand buttons, then builds the
 * pager and attaches the tab mediator.
 */
package app.library

import tracking.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.adapter2.HomePagerAdapter
import app.databinding.LibraryMainBinding
import app.util.DeviceUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Login
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import premium.purchase.PremiumPackagesFragment

class LibraryMainFragment : ListenerFragment(){

    lateinit var binding:LibraryMainBinding
    /**
     * setTabTitle indexes this by page position, so it needs at least as many entries as
     * HomePagerAdapter has pages. Position 2, for example, gets "Albümler".
     */
    var tabTitles = arrayOf("Listeler","Sanatçılar","Albümler","Çevrimdışı")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LibraryMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.typeface = DeviceUtils.getPoppinsSemiBold(baseActivity)

        // Only premium users get this swap; other users keep the layout's default visibility.
        if (Login.isPremium()){
            binding.headerTitle.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
        binding.button.setOnClickListener {
            onUpgradeClick(it)
        }
        binding.icon.setOnClickListener {
            onToggleExpandClick(binding,it)
        }

        initViewPager()
    }

    private fun onUpgradeClick(view: View) { openPremiumPage() }

    /**
     * The binding passed in and this.binding are the same object. A GONE container opens with
     * rotate_up, and any other state closes with rotate_down.
     */
    private fun onToggleExpandClick(binding:LibraryMainBinding, view: View) {

        if (binding.tabContainer.visibility == View.GONE) {
            binding.icon.startAnimation(AnimationUtils.loadAnimation(baseActivity, R.anim.rotate_up))
            binding.tabContainer.visibility = View.VISIBLE
        } else {
            binding.icon.startAnimation(AnimationUtils.loadAnimation(baseActivity, R.anim.rotate_down))
            this.binding.tabContainer.visibility = View.GONE
        }

    }

    private fun initViewPager(){
        // Passing childFragmentManager and this fragment's lifecycle makes the pages children of
        // this fragment.
        binding.viewPager.adapter = HomePagerAdapter(childFragmentManager, lifecycle)

        // Dispatchers.Main queues this block instead of running it inline, so the jump to page 0,
        // done without animation, happens after onViewCreated returns.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.viewPager.setCurrentItem(0, false)
        }

        // attach() runs after the adapter is set, and each tab gets its title from setTabTitle.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * Only a logged-in user who is not premium is shown the packages page. The analytics event is
     * logged on every click.
     */
    private fun openPremiumPage(){
        if (Login.isLogin()){
            if (!Login.isPremium()){ navigator.showFragment(PremiumPackagesFragment("fragment")) }
        }
        Analytics.logEvent(baseActivity,"Premiuma_Gec", Bundle())
    }

}
