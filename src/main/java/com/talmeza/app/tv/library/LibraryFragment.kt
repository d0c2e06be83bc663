/*
 * Builds the library screen: a horizontal row of watch history for the stored UserId, then a
 * titled horizontal row of VODs for each structure under the referStructureId argument. History
 * and structure loading use loader and shower objects passed to the activity-scoped
 * LibraryViewModel, and addStructure adds one row and loads its first page. ErrorDialogs forwards
 * to the base fragment's three error dialogs and can be reached under three property names that
 * all return the same instance. loadMoreProxies, keyed by structure id, sets each row's page size.
 */
package com.talmeza.app.tv.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.LoadMoreProxy
import com.talmeza.app.tv.R
import com.talmeza.app.tv.library.adapter.LibraryHistoryVodAdapter
import com.talmeza.app.tv.library.adapter.LibraryVodAdapter
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Vod

/**
 * The library screen LibraryActivity shows (missing from the first commit, written from its
 * callers: the history and structure loaders, observers and showers of this package). It lists the
 * user's watch history, then one row of VODs for each structure under the menu's structure.
 */
class LibraryFragment : BaseFragment() {
    /**
     * Only pageSize is read here; a structure with no entry loads 20 items per page.
     */
    val loadMoreProxies = HashMap<String, LoadMoreProxy>()
    /**
     * Lazy because requireContext needs the fragment attached.
     */
    val historyAdapter by lazy { LibraryHistoryVodAdapter(requireContext()) }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(LibraryViewModel::class.java)
    }

    /** The base's error dialogs under the names the loaders call them by. */
    inner class ErrorDialogs {
        fun save(message: String, jsonData: String, isDefault: Boolean) = onErrorRequiredVipUserFuncGeneral(message, jsonData, isDefault)
        fun show(message: String, detail: String?) = onErrorRequiredLoginFuncGeneral(message, detail)
        /**
         * The overload is chosen by parameter type: a retry lambda picks this one, and a nullable
         * detail string picks the one above.
         */
        fun show(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)
    }
    /**
     * errorState and emptyState return this same object, so all three names reach the same
     * dialogs.
     */
    val cacheStore = ErrorDialogs()
    val errorState get() = cacheStore
    val emptyState get() = cacheStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_library, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomHorizontalGridView>(R.id.hgv_history_vod).adapter = historyAdapter
        // A missing UserId gives an empty key, and the history is still loaded with that key.
        loadHistoryVods(SharedPreferencesProxy.getInstance(requireContext().applicationContext).preferences.getString("UserId", "") ?: "")
        // Missing arguments become an empty id and an empty type.
        loadVodStructures(arguments?.getString("referStructureId") ?: "", arguments?.getString("referStructureType") ?: "")
    }

    /**
     * True only while the fragment is added to its activity.
     */
    fun canShowError() = isAdded

    fun showRetryDialog(message: String, retry: () -> Unit) = onErrorFuncGeneral(message, retry)

    /**
     * Each call builds a new loader that gets a shower for the same key and the current time in
     * milliseconds.
     */
    fun loadHistoryVods(key: String) =
        viewModel.observeHistory(key, HistoryVodsLoader(this, key, HistoryVodsShower(this, key), System.currentTimeMillis()), this)

    fun loadVodStructures(key: String, label: String) =
        viewModel.observeStructures(key, label, VodStructuresLoader(this, key, label, VodStructuresShower(this, key, label), System.currentTimeMillis()), this)

    /** Adds a titled row and fills it with the structure's first page of VODs. */
    fun addStructure(id: String, type: String, name: String) {
        // Rows are appended in call order, so calling this again for the same id adds a second
        // row.
        val rows = requireView().findViewById<LinearLayout>(R.id.ll_structures)
        rows.addView(AppCompatTextView(requireContext()).apply { text = name })
        val adapter = LibraryVodAdapter(requireContext(), id, type)
        rows.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        })
        // The row's own adapter is passed along, so the result fills this row and no other.
        loadStructureVods(id, type, adapter)
    }

    /** Fills a row's adapter with the structure's first page of VODs. */
    private fun loadStructureVods(id: String, type: String, adapter: LibraryVodAdapter) {
        // Each data slot hands the delivered page to this row's adapter.
        val show: (List<Vod>) -> Unit = { adapter.submitList(it) }
        // Only page 1 is requested, and the retry reloads into the same adapter. Required-login
        // goes to errorState.show and required-VIP to cacheStore.save with true; both names are
        // the same ErrorDialogs instance.
        viewModel.loadVods(id, type, 1, loadMoreProxies[id]?.pageSize ?: 20, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { showRetryDialog(it) { loadStructureVods(id, type, adapter) } },
                    { message, detail -> errorState.show(message, detail) }, { message, json -> cacheStore.save(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
