/*
 * Lists the videos of one sport structure. onViewCreated takes the structure id from the
 * arguments. reloadData, which the host can also call, stores that id in the activity-scoped
 * SportViewModel, asks for the first page and pushes each emitted list into VodAdapter through
 * ResourceProxy.
 */
package com.talmeza.app.tv.sport.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.sport.SportViewModel
import com.talmeza.app.tv.vod.adapter.VodAdapter
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.Vod

/**
 * The videos screen SportActivity shows (missing from the first commit, written from its callers:
 * the activity hands it "StructureIdVideo" and calls reloadData with the chosen structure; the view
 * model's observeVods and structureIdVideo are its). It lists the structure's videos.
 */
class SportVideoFragment : BaseFragment() {
    private val vodAdapter by lazy { VodAdapter(requireContext()) }
    private val sportViewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(SportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_sport_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vgv_videos).adapter = vodAdapter
        // An absent argument loads with an empty structure id.
        reloadData(false, arguments?.getString("StructureIdVideo") ?: "")
    }

    fun reloadData(isReqInServer: Boolean, structureId: String) {
        // Stored before the request, so the shared view model holds the id of the structure being
        // loaded.
        sportViewModel.structureIdVideo = structureId
        val show: (List<Vod>) -> Unit = { vodAdapter.submitList(it) }
        // Asks for page 1 with 20 items and passes the empty second argument as it is.
        // viewLifecycleOwner throws if this callback runs while the fragment has no view.
        sportViewModel.observeVods(structureId, "", 1, 20, { data ->
            data.observe(viewLifecycleOwner) { resource ->
                ResourceProxy(resource, { onErrorFuncGeneral(it) { reloadData(isReqInServer, structureId) } },
                    { message, json -> onErrorRequiredLoginFuncGeneral(message, json) },
                    { message, json -> onErrorRequiredVipUserFuncGeneral(message, json, true) },
                    {}, show, show, show).dispatch()
            }
        }, this)
    }
}
