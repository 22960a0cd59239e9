/*
 * Shows counts of offline albums, songs and playlists for premium users and opens OfflineActivity
 * on the matching route when a row is tapped. For non-premium users it sends a local broadcast
 * asking for a premium prompt instead. onViewCreated creates the OfflineManager only for premium
 * users, and the later onResume reads the counts through it.
 */
package app.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Login
import com.melveren.muzik.offline.OfflineActivity
import app.databinding.MyOfflineMenuBinding
import offline.OfflineManager

class OfflineFragment : ListenerFragment() {

    private lateinit var binding: MyOfflineMenuBinding
    private lateinit var offlineDataHelper: OfflineManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyOfflineMenuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a non-premium user gets the prompt broadcast here as well as
        // from onViewCreated.
        if(!Login.isPremium()){
            showPremiumPrompt(requireContext())
        } else {
            showCounts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(!Login.isPremium()){
            showPremiumPrompt(requireContext())
            // INVISIBLE hides the rows but keeps their space in the layout.
            binding.shareLayout.visibility = View.INVISIBLE
            return
        }

        binding.shareLayout.visibility = View.VISIBLE
        // The only place the manager is created; showCounts depends on it.
        offlineDataHelper = OfflineManager(requireContext())

        if(!Login.isPremium()){
            showPremiumPrompt(requireContext())
            return
        }

        // Each of the three rows opens OfflineActivity with a different "route" extra:
        // deleteLayout uses song, rootLayout uses album and downloadLayout uses list.
        binding.deleteLayout.setOnClickListener {
            Intent(baseActivity, OfflineActivity::class.java).run {
                putExtra("route", "song")
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                baseActivity.startActivity(this)
            }
        }


        binding.rootLayout.setOnClickListener {
            Intent(baseActivity, OfflineActivity::class.java).run {
                putExtra("route", "album")
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                baseActivity.startActivity(this)
            }
        }


        binding.downloadLayout.setOnClickListener {
            Intent(baseActivity, OfflineActivity::class.java).run {
                putExtra("route", "list")
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                baseActivity.startActivity(this)
            }
        }
    }

    private fun showCounts() {
        // Album count goes to titleText, song count to deleteText and list count to downloadText.
        var size = offlineDataHelper.getAlbums().size

        binding.titleText.text = "$size Albüm"

        // The song count is the size of what getOfflineSongs(200, 0) returns.
        size = offlineDataHelper.getOfflineSongs(200, 0).size
        binding.deleteText.text = "$size Şarkı"

        size = offlineDataHelper.getPlaylists().size
        binding.downloadText.text = "$size Liste"
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showPremiumPrompt(c: Context) {
        val msg: String = c.getString(R.string.offline_premium_msj)
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // that action get the message in the "msg" extra.
        val intent = Intent("com.melveren.muzik.showpremium")
        intent.putExtra("msg", msg)
        LocalBroadcastManager.getInstance(c).sendBroadcast(intent)
    }
}
