/*
 * Loads radio items page by page from the radios endpoint into a staggered grid and asks for the
 * next page as the user scrolls near the end. requestRadios sends a page size and offset. The
 * shared listener appends each page, applies stored colors, creates the adapter on first success,
 * pushes the list to it and adds a scroll listener. loadState allows only one page request at a
 * time, and after an empty page it stops further requests.
 */
package app.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.RadioAdapter
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.RadioMusicTypeBinding
import com.google.gson.JsonObject
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.RadioItem
import com.melveren.muzik.models.Radios
import storage.RadioColorStore

class NewRadioMusicTypeFragment : ListenerFragment() {
    private lateinit var binding: RadioMusicTypeBinding
    private var radios = ArrayList<RadioItem?>()
    private var adapter: RadioAdapter? = null
    private var pageSize: Int = 20
    private var offset = 0
    // -1: no more pages, 0: idle, 1: next page is being requested
    private var loadState = 0

    private val listener: ResultListener = object : ResultListener {
        override fun success(json: JsonObject) {
            val response: Radios = Radios(json)
            val resp: Collection<RadioItem>? = response.getRadioList()
            if (resp == null || resp.isEmpty()) {
                // An empty or missing page marks the end, so the scroll listener returns early
                // from now on; offset keeps the value of the empty request.
                loadState = -1
                binding.loadingBar.visibility = View.GONE
                binding.loadingMoreBar.visibility = View.GONE
            } else {
                radios.addAll(resp)
                // Colors are reloaded for every item gathered so far, not only the new page, and
                // null entries are skipped.
                for (radio in radios) {
                    radio?.setRadioColor(RadioColorStore(baseActivity).loadRadioColor(radio.getId()))
                }
                var adapter = adapter
                if (adapter == null) {
                    adapter = RadioAdapter(baseActivity, baseActivity, 2)
                    this@NewRadioMusicTypeFragment.adapter = adapter
                    binding.musicTypeList.setAdapter(adapter)
                }
                // The adapter receives a fresh copy of the list, so later appends to radios do not
                // change its items directly.
                adapter.setItems(radios.toList())
                binding.loadingBar.visibility = View.GONE
                // Going back to idle only after the items are set keeps the scroll listener from
                // requesting the same page again.
                loadState = 0
                setupScrollListener()
            }
        }

        // The progress bars hide; a failed next page rolls back offset and returns to idle.
        override fun fail(json: JsonObject, code: Int) {
            if (loadState == 1) {
                // For example, a failed request at offset 40 resets offset to 20, so the next
                // trigger adds pageSize and requests 40 again.
                offset -= pageSize
                loadState = 0
            }
            binding.loadingBar.visibility = View.GONE
            binding.loadingMoreBar.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layout inflater and does not attach to the container.
        binding = RadioMusicTypeBinding.inflate(getLayoutInflater())
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page is requested at offset 0 once the view exists.
        requestRadios(pageSize, offset)
    }

    private fun setupScrollListener() {
        val layoutManager: StaggeredGridLayoutManager =
            binding.musicTypeList.getLayoutManager() as StaggeredGridLayoutManager
        binding.musicTypeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (loadState == -1) {
                    return
                }
                var pastVisiblesItems: Int
                var visibleItemCount: Int
                val totalItemCount: Int = layoutManager.getItemCount()
                visibleItemCount = layoutManager.getChildCount()
                val arr = IntArray(layoutManager.getSpanCount())
                val firstPositions = layoutManager.findFirstCompletelyVisibleItemPositions(arr)
                // The greater of the first fully visible positions in the first two spans counts
                // as the scroll position.
                pastVisiblesItems = maxOf(firstPositions[0], firstPositions[1])
                if (loadState == 0) {
                    // With 20 items loaded and 8 children laid out, the next page is requested
                    // once a span's first fully visible item reaches position 12.
                    if ((totalItemCount - visibleItemCount) <= pastVisiblesItems) {
                        loadState = 1
                        offset += pageSize
                        requestRadios(pageSize, offset)
                    }
                }
                // The loading-more bar shows only when the list cannot scroll further down.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.loadingMoreBar.visibility = View.VISIBLE
                } else {
                    binding.loadingMoreBar.visibility = View.GONE
                }
            }
        })
    }

    private fun requestRadios(pageSize: Int, offset: Int) {
        val json: JsonObject =
            RequestBodies.typePageRequest(2, pageSize, offset)
        val radiosRequest: ApiRequest = ApiRequest(baseActivity, listener)
        // Paging requests run with no blocking dialog.
        radiosRequest.setShowDialog(false)
        radiosRequest.request(json, ApiEndpoints.radios)
    }
}
