/*
 * Loads radio entries page by page from the RADIOS endpoint with type 3 and shows them in a
 * staggered grid that asks for more pages as the user scrolls. onViewCreated sends the first
 * request. responseListener appends each page to radioItems, fills in stored colors, passes a copy
 * to the adapter and installs the scroll listener. The listener and the callbacks share loadState:
 * 0 allows a request, 1 marks a next-page request in flight, and -1 means a null or empty page
 * ended paging.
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
import app.databinding.RadioPerformerBaseBinding
import com.google.gson.JsonObject
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.RadioItem
import com.melveren.muzik.models.Radios
import storage.RadioColorStore

class RadioPerformerFragment : ListenerFragment() {

    private lateinit var binding: RadioPerformerBaseBinding
    private lateinit var adapter: RadioAdapter
    private var loadState = 0 //0 => loading available
    private var offset = 0
    /**
     * Holds every page received so far, in arrival order; the adapter always gets the whole list,
     * not just the newest page.
     */
    private var radioItems = ArrayList<RadioItem>()
    private var pageSize = 20

    private fun setupScrollListener() {

        val layoutManager = binding.performerList.layoutManager as StaggeredGridLayoutManager

        binding.performerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // After a null or empty page, scroll events neither request pages nor touch the
                // load-more bar.
                if (loadState != -1) {
                    val totalItemCount = layoutManager.itemCount
                    val visibleItemCount = layoutManager.childCount
                    val firstVisibleItemPositions = IntArray(layoutManager.spanCount)
                    for (i in firstVisibleItemPositions.indices) {

                        firstVisibleItemPositions[i] = 0
                    }
                    val lastp = layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions)

                    // Only spans 0 and 1 are read, so this needs a spanCount of at least two.
                    val last = maxOf(lastp[0], lastp[1])

                    //load the next page once the list nears its end
                    if (loadState == 0 && totalItemCount - visibleItemCount <= last) {
                        // Set before the request so later scroll events don't request the same
                        // page again. Example: 20 items, 8 children and a largest first-visible
                        // position of 12 give 20 - 8 = 12 <= 12, so offset becomes 20.
                        loadState = 1
                        offset += pageSize
                        fetchRadios(pageSize, offset)
                    }
                    // The load-more bar shows only while the list can't scroll further down.
                    if(!recyclerView.canScrollVertically(1)){
                        binding.loadMoreProgressBar.visibility = View.VISIBLE

                    }else{
                        binding.loadMoreProgressBar.visibility = View.GONE
                    }
                }
            }
        })
    }

    private val responseListener = object : ResultListener {
        override fun success(json: JsonObject?) {
            val newRadioList = Radios(json).radioList

            if (newRadioList != null && newRadioList.isNotEmpty()) {
                radioItems.addAll(newRadioList)
                // Every accumulated item is recolored from RadioColorStore by id, not only the new
                // page.
                for (radioItem in radioItems)
                    radioItem?.radioColor = RadioColorStore(baseActivity).loadRadioColor(radioItem.id)

                // The adapter is built on the first non-empty page and reused after that.
                if (!::adapter.isInitialized) {
                    adapter = RadioAdapter(baseActivity, baseActivity, 3)
                    binding.performerList.adapter = adapter
                }

                adapter.setItems(radioItems.toList())
                binding.loadingBar.visibility = View.GONE

                loadState = 0
                // Only a successful page installs the listener, so nothing is requested by
                // scrolling before then.
                setupScrollListener()
            } else {
                loadState = -1
                binding.loadingBar.visibility = View.GONE
                binding.loadMoreProgressBar.visibility = View.GONE
            }
        }

        // After a failed next-page request the offset is stepped back and loadState returns to 0,
        // so the same page can be requested again.
        override fun fail(json: JsonObject?, statusCode: Int) {
            // A failed first request leaves offset and loadState at 0.
            if (loadState == 1) {
                offset -= pageSize
                loadState = 0
            }
            binding.loadingBar.visibility = View.GONE
            binding.loadMoreProgressBar.visibility = View.GONE
        }
    }

    private fun fetchRadios(pageSize: Int, offset: Int) {
        // pageSize and offset are the caller's values and shadow the fields.
        val requestBody = RequestBodies.typePageRequest(3, pageSize, offset)

        val request = ApiRequest(baseActivity, responseListener)
        request.setShowDialog(false)
        request.request(requestBody, ApiEndpoints.RADIOS)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = RadioPerformerBaseBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fetchRadios(pageSize, offset)
    }
}
