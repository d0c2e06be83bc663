/*
 * Searches as the user types and lists the results. Each text change calls search, which clears
 * the list for a blank query. Otherwise it asks the activity-scoped SearchViewModel, observes the
 * returned LiveData on the view's lifecycle, and lets ResourceProxy route each emission to the
 * base class's error handlers or to the adapter.
 */
package com.talmeza.app.tv.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.search.adapter.SearchAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.Search

/**
 * The search screen SearchActivity shows (missing from the first commit, written from its caller,
 * the activity, over SearchViewModel and SearchAdapter): the typed query is searched and its
 * results listed.
 */
class SearchFragment : BaseFragment() {
    private val searchAdapter by lazy { SearchAdapter(requireContext()) }
    /**
     * Obtained through the activity's provider, so the activity and this fragment share one
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(SearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vgv_search).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }
        // A null Editable counts as an empty query.
        view.findViewById<AppCompatEditText>(R.id.et_search).doAfterTextChanged { search(it?.toString() ?: "") }
    }

    private fun search(query: String) {
        // Blank covers empty and whitespace-only text: for "  " the list empties and no request is
        // made.
        if (query.isBlank()) return searchAdapter.submitList(emptyList())
        val show: (List<Search>) -> Unit = { searchAdapter.submitList(it) }
        // A retry after a general error repeats this same query, not the field's current text. The
        // three data slots all push the list to the adapter.
        viewModel.search("search", query, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { search(query) } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, viewLifecycleOwner)
    }
}
