/*
 * Lists K+ highlights in a vertical RecyclerView. Once the view exists it attaches the adapter and
 * asks the activity-scoped KPlusViewModel for page 1, with up to 20 items, for the
 * referStructureId argument. Each of the three data slots passes its list to the adapter, and the
 * error dialog's retry repeats the same request.
 */
package com.talmeza.app.tv.kplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.kplus.adapter.KplusAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.Highlight

/**
 * The K+ screen KPlusActivty shows (missing from the first commit, written from its caller, over
 * KPlusViewModel and KplusAdapter): it lists the highlights of the structure its bundle names.
 */
class KPlusFragment : BaseFragment() {
    /**
     * Lazy because requireContext needs the fragment attached; a single adapter serves the
     * fragment even when its view is recreated.
     */
    private val kplusAdapter by lazy { KplusAdapter(requireContext()) }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(KPlusViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_kplus, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vgv_kplus).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = kplusAdapter
        }
        loadHighlights()
    }

    private fun loadHighlights() {
        // Every data slot uses this, so each delivery hands its list to the adapter.
        val show: (List<Highlight>) -> Unit = { kplusAdapter.submitList(it) }
        // A missing argument is sent as an empty id, and only the first page is ever requested
        // here; both observers are bound to the view lifecycle.
        viewModel.loadHighlights(arguments?.getString("referStructureId") ?: "", 1, 20, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { loadHighlights() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, viewLifecycleOwner)
    }
}
