/*
 * Lists the structures of one VOD category and titles the screen with its name. onViewCreated
 * shows the name argument, attaches the adapter and loads. loadStructures asks the activity-scoped
 * VODViewModel for the structures of the id and type arguments, then routes each emission through
 * ResourceProxy to the base class's error handlers or to the adapter. The class is open, and a
 * subclass reuses this behaviour.
 */
package com.talmeza.app.tv.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.vod.adapter.VodStructureAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.VodStructure

/**
 * The VOD category screen VODActivity shows (missing from the first commit, written from its
 * callers: the menu opens it with referStructureId, referStructureName and referStructureType).
 * It lists the category's structures.
 */
open class VODFragment : BaseFragment() {
    private val structureAdapter by lazy { VodStructureAdapter(requireContext(), true) }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(VODViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_vod, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is empty when the argument is absent.
        view.findViewById<AppCompatTextView>(R.id.tv_title).text = arguments?.getString("referStructureName") ?: ""
        view.findViewById<RecyclerView>(R.id.vgv_structure).adapter = structureAdapter
        loadStructures()
    }

    private fun loadStructures() {
        // toMutableList copies each emitted list into a new mutable list before the adapter gets
        // it.
        val show: (List<VodStructure>) -> Unit = { structureAdapter.submitList(it.toMutableList()) }
        // The arguments are read again on each call, so a retry uses the same id and type; absent
        // ones become empty strings.
        viewModel.observeStructures(arguments?.getString("referStructureId") ?: "", arguments?.getString("referStructureType") ?: "", { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { loadStructures() } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
