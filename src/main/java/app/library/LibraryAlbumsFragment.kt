/*
 * Shows the user's favorite albums in a list that a search bar can narrow, or an offline
 * placeholder layout when offline mode is on. onCreateView, onViewCreated and onStart each check
 * offline mode first and return early, so the binding and the lateinit views are set only when
 * online. onStart shows the spinner and requests the favorites. favoriteAlbumsCallback stores the
 * albums in userFavoriteAlbumList and hands them to albumAdapter. The SearchListener2 callbacks
 * then put filtered lists, or that stored list, into the adapter and refresh the count label.
 */
package app.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AlbumAdapter
import app.api.ApiEndpoints
import app.api.ApiRequest
import app.api.ErrorMessageHelper
import app.api.RequestBodies
import app.api.ResultListener
import app.databinding.LibraryMyAlbumsBinding
import com.google.gson.JsonObject
import com.melveren.muzik.R
import com.melveren.muzik.main.ListenerFragment
import com.melveren.muzik.models.Album
import com.melveren.muzik.models.Login
import com.melveren.muzik.models.UserFavoriteAlbums
import com.melveren.muzik.search.component.SearchComponent
import app.search.SearchListener2

class LibraryAlbumsFragment() : ListenerFragment(), SearchListener2 {

    lateinit var binding : LibraryMyAlbumsBinding

    val albumAdapter by lazy { AlbumAdapter() }

    var userFavoriteAlbumList : List<Album> = emptyList()

    lateinit var searchComponent : SearchComponent
    lateinit var albumsRecyclerView : RecyclerView
    lateinit var searchIcon : ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // When offline, binding is never inflated, so no later lifecycle method may touch it
        // without the same offline check.
        if (settings.isOfflineMode()) return LayoutInflater.from(activity).inflate(R.layout.offline_mode,container,false)

        binding = LibraryMyAlbumsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        settings.isOfflineMode()
    }

    override fun onStart() {
        super.onStart()

        if (settings.isOfflineMode()) return

        // onStart runs each time the fragment becomes visible, so the list is fetched again each
        // time. The spinner stays up until the login check or the callback hides it.
        binding.pbLoading.visibility = View.VISIBLE
        binding.rvLibraryAlbums.visibility = View.GONE

        loadFavoriteAlbums()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (settings.isOfflineMode()) return

        // The search callbacks and onSearchIconClick use these lateinit fields, so they must be
        // assigned before any search event arrives.
        searchComponent = binding.libraryMyAlbumSearchComponent

        searchComponent.setSearchListener(this)

        albumsRecyclerView = binding.rvLibraryAlbums
        albumsRecyclerView.adapter = albumAdapter

        searchIcon = binding.ivLibraryAlbumsSearchIcon
        searchIcon.setOnClickListener {
            onSearchIconClick(it)
        }
    }

    private fun loadFavoriteAlbums(){
        // A logged-out user gets no request, so userFavoriteAlbumList stays empty and the adapter
        // keeps whatever it held.
        if (!Login.isLogin()) {
            binding.pbLoading.visibility = View.GONE
            binding.rvLibraryAlbums.visibility = View.VISIBLE
            return
        }
        // The progress shown is pbLoading, made visible in onStart, rather than a request dialog.
        ApiRequest(baseActivity, favoriteAlbumsCallback).apply {
            setShowDialog(false)
            request(RequestBodies.listRequest(100,0),ApiEndpoints.userFavoriteAlbums)
        }
    }

    /**
     * Swaps the icon for the search bar; onLeftClick swaps them back.
     */
    private fun onSearchIconClick(it: View?) {
        searchIcon.visibility = View.GONE

        searchComponent.visibility = View.VISIBLE
    }

    /**
     * Only success fills userFavoriteAlbumList, which is empty until then. fail just drops the
     * spinner and shows the list with whatever the adapter already holds.
     */
    private val favoriteAlbumsCallback = object : ResultListener {
        override fun success(jsonObject: JsonObject) {
            val albums = UserFavoriteAlbums(jsonObject)
            userFavoriteAlbumList = albums.albumList
            albumAdapter.replaceAlbums(userFavoriteAlbumList)
            // The label uses the fetched list's size, so 12 albums give "12 Albüm".
            binding.tvAlbumCount.text = "${albums.albumList.size} Albüm"

            binding.rvLibraryAlbums.visibility = View.VISIBLE

            binding.pbLoading.visibility = View.GONE
        }

        override fun fail(jsonObject: JsonObject, statusCode: Int) {
            binding.pbLoading.visibility = View.GONE
            binding.rvLibraryAlbums.visibility = View.VISIBLE

            ErrorMessageHelper.showError(requireActivity(),jsonObject,statusCode)
        }
    }

    /**
     * Restores the full list but leaves tvAlbumCount at its last filtered value.
     */
    override fun clearResults() {
        super.clearResults()
        albumAdapter.replaceAlbums(userFavoriteAlbumList)
    }

    override fun onRightClick(componentType: String) {
        searchComponent.clearText()

        albumAdapter.replaceAlbums(userFavoriteAlbumList)

        // The count is read back from the adapter after the full list is restored.
        binding.tvAlbumCount.text = "${albumsRecyclerView.adapter?.itemCount} Albüm"
    }

    /**
     * A null word list throws here, and the empty catch leaves the current list on screen.
     */
    override fun dispatchTagSearch(s: String?, words: ArrayList<String>?) {
        super.dispatchTagSearch(s, words)
        try {
            val filteredAlbumList = arrayListOf<Album>()

            // An album is added once for every search word its lowercased name contains
            for (word in words!!) {
                for (album in userFavoriteAlbumList) {
                    // The album name is lowercased but the word is not, so a word with any
                    // uppercase letter matches no album.
                    if (album.name.lowercase().contains(word)){ filteredAlbumList.add(album) }
                }
            }

            albumAdapter.replaceAlbums(filteredAlbumList)
            albumsRecyclerView.adapter = albumAdapter

            binding.tvAlbumCount.text = "${albumsRecyclerView.adapter?.itemCount} Albüm"

        }catch (e:Exception){}
    }

    override fun onQueryChanged(componentType: String, value: String?) {
        // Only a null or empty query is handled here. It runs the adapter's filter with an empty
        // constraint, and any other value does nothing.
        if (value.isNullOrEmpty()) {
            albumAdapter.filter.filter("")

            albumsRecyclerView.adapter = albumAdapter

            binding.tvAlbumCount.text = "${albumsRecyclerView.adapter?.itemCount} Albüm"

        }
    }

    /**
     * Closes the search bar and brings the full favorites list back.
     */
    override fun onLeftClick(componentType: String) {
        searchIcon.visibility = View.VISIBLE
        searchComponent.clearText()
        searchComponent.visibility = View.GONE
        albumAdapter.replaceAlbums(userFavoriteAlbumList)

        binding.tvAlbumCount.text = "${albumsRecyclerView.adapter?.itemCount} Albüm"
    }
}
