/*
 * Shows the most viewed clips from the videos endpoint in a two-column grid and fetches more as
 * the user scrolls. loadNextPage fetches the first page behind loadingBar and binds it through
 * nextPageCallback. bindSongs then attaches a LoadMoreListener, which near the end of the list
 * calls loadFirstPage to fetch the next page behind secondaryLoadingBar and append it to the
 * existing adapter. Both requests read and advance offset, and loading blocks a second
 * scroll-triggered request until it is cleared.
 */
package songgrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.MostViewedListBinding
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Song
import com.melveren.muzik.models.VideoList
import session.SpacingDecoration
import songlist.ClipAdapter

class MostViewedClipsFragment : ListenerFragment() {
  private lateinit var binding: MostViewedListBinding
  private var offset = 0
  /**
   * Set by LoadMoreListener before it starts a request. It is cleared by bindSongs, or by
   * firstPageCallback on a non-empty page or a failure.
   */
  private var loading = false
  private lateinit var itemOffsetDecoration: SpacingDecoration
  private val adapterHolder: ClipAdapter by lazy { ClipAdapter(host) }

  private var songs = ArrayList<Song>()

  companion object {
    class LoadMoreListener(private val manager: GridLayoutManager, private val fragment: MostViewedClipsFragment) : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = manager.itemCount
        val numChildren = manager.childCount
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        // With 60 items, 8 children and first visible 52, 60 - 8 = 52 <= 52, so the next page is
        // requested; at first visible 50 it is not.
        if (!fragment.loading && totalItemCount - numChildren <= firstVisibleItem) {
          fragment.loading = true
          fragment.loadFirstPage()
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = MostViewedListBinding.inflate(layoutInflater)
    return binding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    itemOffsetDecoration = SpacingDecoration(activity, R.dimen.radio_divider)
    loadOrShowSongs()
  }

  private fun loadNextPage() {
    val request = ApiRequest(requireActivity(), nextPageCallback)
    val body = RequestBodies.typePagedRequest(2, 20, offset)
    request.setShowDialog(false)
    request.request(body, ApiEndpoints.videos)
  }

  private val nextPageCallback: ResultListener = object : ResultListener {
    override fun success(jsonObject: JsonObject?) {
      val videoList = VideoList(jsonObject)
      songs.addAll(videoList.songList)
      bindSongs(songs)
      // offset moves only after a successful page, so a failure leaves the next request at the
      // same offset.
      offset += 20
      binding.loadingBar.visibility = View.GONE
    }

    override fun fail(jsonObject: JsonObject?, returnValue: Int) {
      binding.loadingBar.visibility = View.GONE
    }
  }

  private fun loadFirstPage() {
    binding.secondaryLoadingBar.visibility = View.VISIBLE
    val request = ApiRequest(requireActivity(), firstPageCallback)
    val body = RequestBodies.typePagedRequest(2, 20, offset)
    request.setShowDialog(false)
    request.request(body, ApiEndpoints.videos)
  }

  private var firstPageCallback: ResultListener = object : ResultListener {
    override fun success(jsonObject: JsonObject) {
      val videoList = VideoList(jsonObject)
      // An empty or missing page keeps loading true, which stops further scroll-triggered
      // requests.
      if (videoList.songList != null && videoList.songList.size > 0) {
        for (song in videoList.songList) {
          songs.add(song)
        }
        loading = false
        // Refreshes the bound adapter in place instead of calling bindSongs, so the layout manager
        // and scroll listener are not replaced.
        adapterHolder.notifyDataSetChanged()
        offset += 20
      }
      binding.secondaryLoadingBar.visibility = View.GONE
    }

    override fun fail(jsonObject: JsonObject, returnValue: Int) {
      loading = false
      binding.secondaryLoadingBar.visibility = View.GONE
    }
  }

  private fun bindSongs(songs: List<Song>) {
    if (activity == null || !isAdded) return
    adapterHolder.songs = songs
    binding.recyclerView.adapter = adapterHolder
    loading = false
    val layoutManager = GridLayoutManager(activity, 2)
    // Decorations persist on the RecyclerView across rebinds, so adding one each time would stack
    // the spacing.
    if (binding.recyclerView.itemDecorationCount == 0) {
      itemOffsetDecoration = SpacingDecoration(activity, R.dimen.radio_divider)
      binding.recyclerView.addItemDecoration(itemOffsetDecoration)
    }
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.addOnScrollListener(LoadMoreListener(layoutManager, this))
  }

  private fun loadOrShowSongs() {
    // Clips kept from an earlier view are rebound without a new request.
    if (songs.isEmpty() || songs.size == 0) {
      binding.loadingBar.visibility = View.VISIBLE
      loadNextPage()
    } else {
      bindSongs(songs)
    }
  }
}
