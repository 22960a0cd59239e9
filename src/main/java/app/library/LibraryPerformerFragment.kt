/*
 * Shows the logged-in user's performers in a locally filterable list, and opens a bottom sheet
 * where further performers can be searched for on the server and added. onViewCreated wires the
 * library search component and adapter and starts loadPerformers, whose callback refills the
 * shared performers list and the adapter. Searches typed in the bottom sheet go through
 * searchPerformers, which replaces or appends results in listedComponent, and the sheet's listener
 * posts the chosen ids back before addPerformerCallback reloads the library.
 * performerSearchComponent, listedComponent and bottomSheetDialog are set only in showBottomSheet,
 * so the search, layout and add paths depend on the sheet having been opened first. In offline
 * mode only a placeholder layout is inflated and every setup step is skipped.
 */
package app.library

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.components.PerformerListedComponent
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Login
import com.melveren.muzik.models.Performer
import com.melveren.muzik.models.Performers
import com.melveren.muzik.models.SearchInPerformers
import com.melveren.muzik.search.component.SearchComponent
import app.adapter2.PerformerAdapter
import app.ads.PerformerListener
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.AddPerformerDialogBinding
import app.databinding.MyPerformersBinding
import app.shared.AppConstants
import app.util.BottomSheetAlert
import app.search.SearchListener2

class LibraryPerformerFragment : ListenerFragment() {

    /**
     * Assigned only in onCreateView when not offline; reading it in offline mode would throw,
     * which is why onViewCreated and onResume return early.
     */
    private lateinit var binding: MyPerformersBinding
    /**
     * Re-inflated on every showBottomSheet call, so it always refers to the most recently opened
     * sheet.
     */
    private lateinit var bindingPerformer: AddPerformerDialogBinding

    /**
     * Written by onLayoutChanged on each global layout pass.
     */
    private var keyboardVisible = false
    /**
     * Passed as the page number when the bottom sheet dispatches a text search; only this class
     * can change it.
     */
    var currentPage = 0
        private set
    /**
     * Results per page in keywordPagedRequest.
     */
    private var pageSize = 10

    lateinit var tvLibraryAddPerformer: TextView
    lateinit var rvLibraryPerformerList: RecyclerView
    lateinit var ivLibraryPerformerSearchIcon: ImageView

    /**
     * Holds the library list and owns the filter that the library search component drives.
     */
    private lateinit var performerAdapter: PerformerAdapter

    lateinit var generalSearchComponent: SearchComponent
    lateinit var performerSearchComponent: SearchComponent

    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The library list; cleared and refilled on each successful load, and handed to
     * listedComponent when the sheet opens.
     */
    val performers = arrayListOf<Performer>()

    private var selectedPerformers = ArrayList<Performer>()

    /**
     * Assigned in showBottomSheet; onLayoutChanged, appendPerformers, setPerformers and
     * searchPerformers' success path all need it set.
     */
    lateinit var listedComponent: PerformerListedComponent

    // region listeners
    private val searchListener: SearchListener2 = object : SearchListener2 {
        // Both search components share this listener and the type string tells them apart. Here
        // only the library search reacts, resetting to the full list when the text is cleared and
        // rewriting the count label from the adapter, for example "12 Sanatçı" for twelve items.
        override fun onQueryChanged(type: String, text: String?) {
            if (type == BS_SEARCH) {

            } else if (type == SEARCH) {
                if (text.isNullOrEmpty()) {
                    performerAdapter.filter.filter("")
                    binding.rvLibraryPerformerList.adapter = performerAdapter
                    binding.emptyText.text = "${rvLibraryPerformerList.adapter?.itemCount} Sanatçı"
                }
            }
        }

        // The bottom-sheet type triggers a server search that replaces the sheet's results, while
        // the library type filters the adapter locally.
        override fun dispatchTextSearch(type: String?, text: String?) {
            if (type == BS_SEARCH) {
                if (text != null) {
                    // searchPerformers reads the query from performerSearchComponent, so the
                    // dispatched text only decides whether a request is made.
                    searchPerformers(currentPage, false)
                }
            } else if (type == SEARCH) {
                performerAdapter.filter.filter(text)
                rvLibraryPerformerList.adapter = performerAdapter
                binding.emptyText.text = "${rvLibraryPerformerList.adapter?.itemCount} Sanatçı"
            }
        }

        override fun onRightClick(type: String) {
            if (type == BS_SEARCH) {

            } else if (type == SEARCH) {
                // Clearing the text and resetting the filter together keep the field and the list
                // in step.
                generalSearchComponent.clearText()
                performerAdapter.filter.filter("")
                rvLibraryPerformerList.adapter = performerAdapter
                binding.emptyText.text = "${rvLibraryPerformerList.adapter?.itemCount} Sanatçı"
            }
        }

        // Leaves search mode by undoing onSearchIconClick: the search field is hidden and the add
        // button and search icon return.
        override fun onLeftClick(type: String) {
            if (type == BS_SEARCH) {

            } else if (type == SEARCH) {
                generalSearchComponent.clearText()
                generalSearchComponent.visibility = View.GONE
                tvLibraryAddPerformer.visibility = View.VISIBLE
                performerAdapter.filter.filter("")
                binding.rvLibraryPerformerList.adapter = performerAdapter
                binding.ivLibraryPerformerSearchIcon.visibility = View.VISIBLE
                binding.emptyText.text = "${rvLibraryPerformerList.adapter?.itemCount} Sanatçı"
            }
        }
    }

    private val performerListedListener: PerformerListener = object : PerformerListener {
        // isScrolling is used as the append flag, so scroll-driven loads add a page instead of
        // replacing the results.
        override fun onPositionChanged(position: Int, isScrolling: Boolean) {
            searchPerformers(position, isScrolling)
        }

        // Collects the ids into a JSON array and posts them with addPerformerCallback only when at
        // least one exists. The broadcast is sent either way, even for a null or empty list.
        override fun onPerformersLoaded(performers: List<Performer>?) {
            val idsArray = JsonArray()
            performers?.forEach {
                idsArray.add(it.id)
            }

            if (idsArray.size() > 0) {
                val body = RequestBodies.performerIdsRequest(idsArray)
                ApiRequest(context, addPerformerCallback).request(
                    body, ApiEndpoints.userGenrePerformersUpdate
                )
            }
            // context!! throws if the fragment is detached when the listener fires.
            LocalBroadcastManager
                .getInstance(context!!)
                .sendBroadcast(Intent(AppConstants.homeUserGenreKey))
        }

    }

    /**
     * Adds to the sheet's current results; setPerformers instead replaces them through
     * refreshSelected.
     */
    private fun appendPerformers(performers: List<Performer>) {
        listedComponent.addPerformers(performers)
    }

    private fun setPerformers(performers: List<Performer>) {
        this.listedComponent.refreshSelected(performers)
    }
    //endregion

    //region loadPerformers request
    private val loadPerformersCallback = object : ResultListener {
        // Clearing before addAll keeps repeated reloads from stacking duplicates, and the count
        // label is taken from the list size.
        override fun success(jsonObject: JsonObject) {
            val performers = Performers(jsonObject)
            this@LibraryPerformerFragment.performers.clear()
            this@LibraryPerformerFragment.performers.addAll(performers.performerList)
            binding.emptyText.text = "${this@LibraryPerformerFragment.performers.size} Sanatçı"
            performerAdapter.setPerformers(this@LibraryPerformerFragment.performers)
            binding.loadingBar.visibility = View.GONE
        }

        // The loading bar is hidden first so it does not stay visible behind the error.
        override fun fail(jsonObject: JsonObject, resCode: Int) {
            binding.loadingBar.visibility = View.GONE
            ErrorMessageHelper.showError(context, jsonObject, resCode)
        }
    }

    private fun loadPerformers() {
        // When not logged in nothing is requested and the loading bar stays in its previous state.
        if (!Login.isLogin()) return

        binding.loadingBar.visibility = View.VISIBLE
        val body = RequestBodies.rangeRequest(0,0)
        val apiRequest = ApiRequest(baseActivity, loadPerformersCallback)
        // Only the inline loading bar signals progress, not a dialog.
        apiRequest.setShowDialog(false)
        apiRequest.request(body, ApiEndpoints.userGenrePerformers)
    }
    //endregion

    //region callbacks
    private fun onAddPerformerClick(view: View) {
        showBottomSheet()
    }

    /**
     * Swaps the icon and add button for the search field; onLeftClick and onResume reverse this.
     */
    private fun onSearchIconClick(view: View) {
        ivLibraryPerformerSearchIcon.visibility = View.GONE
        generalSearchComponent.visibility = View.VISIBLE
        tvLibraryAddPerformer.visibility = View.GONE
    }
    //endregion

    // region requests
    fun searchPerformers(page: Int, append: Boolean) {
        // With pageSize 10 and page 2, the request asks for the third or second page of ten
        // depending on how the server indexes pages, keyed by the sheet's current text.
        val body = RequestBodies.keywordPagedRequest(
            performerSearchComponent.text, pageSize, page
        )
        val apiRequest = ApiRequest(
            baseActivity, object : ResultListener {
                override fun success(jsonObject: JsonObject) {
                    val performers = SearchInPerformers(jsonObject)
                    // The selected strip is hidden before every result, whether it is appended or
                    // replaces the list.
                    listedComponent.hideSelected()
                    if (append) {
                        // An empty page leaves the current results and loadingMore unchanged.
                        if (performers.performerList.size == 0) {

                        } else {
                            // loadingMore is cleared only after a non-empty page has been
                            // appended.
                            listedComponent.loadingMore = false
                            appendPerformers(performers.performerList)
                        }
                    } else {
                        if (performers.performerList.size == 0) {

                        } else {
                            setPerformers(performers.performerList)
                        }
                    }
                }

                override fun fail(jsonObject: JsonObject, resCode: Int) {
                    // requireActivity throws if the fragment is no longer attached when the
                    // failure arrives.
                    ErrorMessageHelper.showError(
                        requireActivity(), jsonObject, resCode
                    )
                }
            })
        apiRequest.setShowDialog(false)
        apiRequest.request(body, ApiEndpoints.performersSearch)
    }

    /**
     * Shows a success alert, reloads the library so new performers appear, and then dismisses the
     * sheet. It relies on bottomSheetDialog having been set by showBottomSheet.
     */
    val addPerformerCallback = object : ResultListener {
        override fun success(jsonObject: JsonObject) {
            BottomSheetAlert.show(
                baseActivity,
                8,
                null,
                resources.getString(R.string.success_performer_message),
                false,
                null
            )
            loadPerformers()
            bottomSheetDialog.dismiss()
        }

        override fun fail(jsonObject: JsonObject, resCode: Int) {
            ErrorMessageHelper.showError(context, jsonObject, resCode)
        }

    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The offline layout has no binding, so nothing else in the class may touch binding in
        // that mode.
        return if (settings.isOfflineMode()) {
            LayoutInflater.from(activity).inflate(R.layout.offline_mode, container, false)
        } else {
            binding = MyPerformersBinding.inflate(layoutInflater)
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settings.isOfflineMode()) return

        generalSearchComponent = binding.libraryMyPerformerSearchComponent
        generalSearchComponent.setSearchListener(searchListener)
        performerAdapter = PerformerAdapter(baseActivity)

        tvLibraryAddPerformer = binding.tvLibraryAddPerformer
        tvLibraryAddPerformer.setOnClickListener { onAddPerformerClick(it) }

        rvLibraryPerformerList = binding.rvLibraryPerformerList
        rvLibraryPerformerList.adapter = performerAdapter

        // Runs after the adapter exists because the load callback pushes results into
        // performerAdapter.
        loadPerformers()

        ivLibraryPerformerSearchIcon = binding.ivLibraryPerformerSearchIcon
        ivLibraryPerformerSearchIcon.setOnClickListener { onSearchIconClick(it) }
    }

    /**
     * Each return to the screen resets the search state the same way onLeftClick does.
     */
    override fun onResume() {
        super.onResume()
        if (settings.isOfflineMode()) return

        generalSearchComponent.clearText()
        generalSearchComponent.visibility = View.GONE
        binding.tvLibraryAddPerformer.visibility = View.VISIBLE
        performerAdapter.filter.filter("")
        binding.rvLibraryPerformerList.adapter = performerAdapter
        binding.ivLibraryPerformerSearchIcon.visibility = View.VISIBLE
        binding.emptyText.text = "${binding.rvLibraryPerformerList.adapter?.itemCount} Sanatçı"
    }

    companion object {
        /**
         * Both type strings route events from the two SearchComponent instances through the shared
         * searchListener.
         */
        const val BS_SEARCH = "bottomsheet"
        const val SEARCH = "library-performer"
    }

    // region Bottom Sheet
    private fun onLayoutChanged() {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.rootView.height

        // The keyboard height is the root height minus the visible frame: a root of 2000px with a
        // frame from 0 to 1200 gives 800px, which counts as the keyboard being open.
        val keypadHeight = screenHeight - (r.bottom - r.top)

        // the soft keyboard counts as open once it hides more than 500px of the window
        if (keypadHeight > 500) {
            keyboardVisible = true
            // The selected strip is hidden only when performers are listed.
            if (listedComponent.performerSize != 0) {
                listedComponent.hideSelected()
            }
        } else {
            keyboardVisible = false
            listedComponent.showSelected()
        }
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        // Redraws the library list after the sheet is cancelled.
        performerAdapter.notifyDataSetChanged()
    }

    private fun onDialogShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        // Forces the sheet fully open instead of its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds a fresh binding and dialog on each call and wires the sheet's search and list
     * components to this fragment's listeners before showing it.
     */
    private fun showBottomSheet() {
        if (context == null) return
        if (performers == null) return

        bindingPerformer = AddPerformerDialogBinding.inflate(layoutInflater)

        bottomSheetDialog = BottomSheetDialog(requireContext())
        performerSearchComponent = bindingPerformer.mainBottomSearchComponent
        performerSearchComponent.setSearchListener(searchListener)

        listedComponent = bindingPerformer.mainBottomListedComponent
        listedComponent.setListener(performerListedListener)
        listedComponent.setBaseActivity(baseActivity)
        listedComponent.setPerformerList(this.performers)

        // A new global layout listener is registered on the fragment root each time the sheet
        // opens.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { onLayoutChanged() }

        bottomSheetDialog.setOnCancelListener { onDialogCancel(it) }
        bottomSheetDialog.setContentView(bindingPerformer.root)

        bottomSheetDialog.setOnShowListener { onDialogShow(it) }
        // With ADJUST_RESIZE the keyboard shrinks the window, which is the change onLayoutChanged
        // measures.
        bottomSheetDialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        bottomSheetDialog.show()
    }

}
// endregion
