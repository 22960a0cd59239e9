/*
 * Shows the latest clips from the videos endpoint in a two-column grid, fetched by a single
 * request. loadOrShowSongs either rebinds clips kept from an earlier view, or shows pbLoading and
 * calls loadNextPage. That request's callback appends the response to songs, binds the grid and
 * hides the bar. No scroll listener is attached, so the grid holds only what that request
 * returned.
 */
package songgrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.AbstractFragmentClipDetailLatestListBinding
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Song
import com.melveren.muzik.models.VideoList
import session.SpacingDecoration
import songlist.ClipAdapter

class LatestClipsFragment : ListenerFragment() {
  private lateinit var binding: AbstractFragmentClipDetailLatestListBinding
  private var offset = 0
  private var loading = false
  private lateinit var itemOffsetDecoration: SpacingDecoration
  private val adapterHolder: ClipAdapter by lazy { ClipAdapter(host) }

  /**
   * Kept on the fragment rather than the view, so clips loaded once survive view recreation and
   * are rebound by loadOrShowSongs.
   */
  private var songs = ArrayList<Song>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AbstractFragmentClipDetailLatestListBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    itemOffsetDecoration = SpacingDecoration(activity, R.dimen.radio_divider)
    loadOrShowSongs()
  }

  /**
   * Runs without a blocking dialog; the progress bar shown by loadOrShowSongs is the only
   * indicator while it is pending.
   */
  private fun loadNextPage() {
    val request = ApiRequest(requireActivity(), nextPageCallback)
    val body = RequestBodies.typePagedRequest(1, 100, offset)
    request.setShowDialog(false)
    request.request(body, ApiEndpoints.videos)
  }

  private val nextPageCallback: ResultListener = object : ResultListener {
    // pbLoading is hidden on both success and failure, and offset moves by 20 only on success.
    override fun success(jsonObject: JsonObject) {
      val videoList = VideoList(jsonObject)
      songs.addAll(videoList.songList)
      bindSongs(songs)
      binding.pbLoading.visibility = View.GONE
      offset += 20
    }

    override fun fail(jsonObject: JsonObject, returnValue: Int) {
      binding.pbLoading.visibility = View.GONE
    }
  }

  private var firstPageCallback: ResultListener = object : ResultListener {
    override fun success(jsonObject: JsonObject) {
      val videoList = VideoList(jsonObject)
      // A missing or empty page adds nothing and leaves offset unchanged.
      if (videoList.songList != null && videoList.songList.size > 0) {
        for (song in videoList.songList) {
          songs.add(song)
        }
        loading = false
        adapterHolder.notifyDataSetChanged()
        offset += 20
      }
      binding.pbLoadingMore.visibility = View.GONE
    }

    override fun fail(jsonObject: JsonObject, returnValue: Int) {
      binding.pbLoadingMore.visibility = View.GONE
    }
  }

  private fun bindSongs(songs: List<Song>) {
    // Skips binding when the response arrives after the fragment is detached, since the layout
    // manager and decoration need the activity.
    if (activity == null || !isAdded) return
    adapterHolder.songs = songs
    binding.rvLatestList.adapter = adapterHolder
    loading = false
    val layoutManager = GridLayoutManager(activity, 2)
    // The RecyclerView keeps its decorations across rebinds, so the spacing is added only once.
    if (binding.rvLatestList.itemDecorationCount == 0) {
      itemOffsetDecoration = SpacingDecoration(activity, R.dimen.radio_divider)
      binding.rvLatestList.addItemDecoration(itemOffsetDecoration)
    }
    binding.rvLatestList.layoutManager = layoutManager
  }

  private fun loadOrShowSongs() {
    if (songs.isEmpty() || songs.size == 0) {
      binding.pbLoading.visibility = View.VISIBLE
      loadNextPage()
    } else {
      bindSongs(songs)
    }
  }
}
