/*
 * Turns each video-on-demand, highlight, game-detail or channel-source request into a LiveData
 * that it gets from one of three repositories. The LiveData is handed to a caller's callback,
 * which attaches the observers. Each kind of result has one stored LiveData, or one per structure
 * id for highlights. Every request first detaches the given lifecycle owner from the previous
 * LiveData of that kind, then stores the new one, so the screen follows only the latest request.
 * The repositories run in this ViewModel's coroutine scope, so clearing the ViewModel cancels
 * their work.
 */
package com.talmeza.app.tv.vod

import android.app.Application

import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ChannelSourceProvider
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.StructureHighlight
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.core.repository.LiveTvRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.VodRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VODViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application),
    CoroutineScope {
    /**
     * Work launched by the repositories runs on the Default dispatcher under one parent job, so
     * cancelling that job stops all of it together.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    /**
     * Created on first access, either from coroutineContext or from onCleared.
     */
    private val job by lazy { Job() }
    /**
     * Each repository receives this ViewModel as its coroutine scope, and each is built only when
     * a request first needs it.
     */
    private val vodRepository by lazy { VodRepository(application, coroutineScope = this) }
    private val liveTvRepository by lazy { LiveTvRepository(application, coroutineScope = this) }
    private val tvRepository by lazy { TvRepository(application, coroutineScope = this) }
    /**
     * Each nullable field holds the most recent LiveData of its kind and is null until its first
     * request; it is kept so the next request can detach observers from it.
     */
    private var vodList: LiveData<Resource<List<Vod>>>? = null
    private var structureVods: LiveData<Resource<List<Vod>>>? = null
    private var pagedVods: LiveData<Resource<List<Vod>>>? = null
    private var structureList: LiveData<Resource<List<VodStructure>>>? = null
    private var channelSources: LiveData<Resource<List<ChannelSourceProvider>>>? = null
    private var gameDetail: LiveData<Resource<GameDetail>>? = null
    private var structureHighlights: LiveData<Resource<List<StructureHighlight>>>? = null
    /**
     * Keyed by structure id, so highlights of different structures keep separate LiveData and only
     * the same id replaces an entry.
     */
    private var highlightsByStructure = ArrayMap<String, LiveData<Resource<List<Highlight>>>>()

    /**
     * These values are read from and written to the saved state handle under the quoted keys, not
     * held in ordinary fields.
     */
    var structureId by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureId")
    var structureName by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureName")
    var structureImage by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureImage")
    var structureType by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureType")
    var structureIdHBOGo by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureIdHBOGo")

    /**
     * Uses the same repository call as loadVods but stores the result in its own field, so the two
     * lists are replaced independently. Page and size default to 1 and 10.
     */
    fun loadStructureVods(structureId: String, referStructureType: String, page: Int = 1, size: Int = 10,
                          func: (LiveData<Resource<List<Vod>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // Only observers registered with this owner are removed; observers from other owners stay
        // attached to the old LiveData.
        structureVods?.removeObservers(lifeCycleOwner)
        structureVods = vodRepository.getVods(structureId, referStructureType, page, size)
        func(structureVods!!)
    }

    /**
     * Asks the repository's loadMoreVods for the given page, and stores the result apart from the
     * first-page lists.
     */
    fun loadPagedVods(structureId: String, referStructureType: String, page: Int, size: Int,
                                 func: (LiveData<Resource<List<Vod>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        pagedVods?.removeObservers(lifeCycleOwner)
        pagedVods = vodRepository.loadMoreVods(structureId, referStructureType, page, size)
        func(pagedVods!!)
    }

    fun observeStructureHighlights(structureId: String, func: (LiveData<Resource<List<StructureHighlight>>>) -> Unit,
                                   lifeCycleOwner: LifecycleOwner) {
        structureHighlights?.removeObservers(lifeCycleOwner)
        structureHighlights = tvRepository.getStructureHighlights(structureId)
        func(structureHighlights!!)
    }

    /**
     * Replacing structure A's highlights leaves structure B's entry and its observers untouched.
     */
    fun loadHighlights(structureId: String, page: Int = 1, size: Int = 10,
                       func: (LiveData<Resource<List<Highlight>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // A structure id seen for the first time has no entry, so nothing is removed.
        highlightsByStructure[structureId]?.removeObservers(lifeCycleOwner)
        highlightsByStructure[structureId] = tvRepository.getHighlights(structureId, page, size)
        func(highlightsByStructure[structureId]!!)
    }

    fun observeStructures(structureId: String, referStructureType: String, func: (LiveData<Resource<List<VodStructure>>>) -> Unit,
                          lifeCycleOwner: LifecycleOwner) {
        structureList?.removeObservers(lifeCycleOwner)
        structureList = vodRepository.getVodStructures(structureId, referStructureType)
        func(structureList!!)
    }

    fun observeGameDetail(gameId: String, func: (LiveData<Resource<GameDetail>>) -> Unit,
                          lifeCycleOwner: LifecycleOwner) {
        gameDetail?.removeObservers(lifeCycleOwner)
        gameDetail = vodRepository.getGameDetails(gameId)
        func(gameDetail!!)
    }

    fun loadVods(structureId: String, referStructureType: String, page: Int, size: Int,
                 func: (LiveData<Resource<List<Vod>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // A fresh list also detaches the paged list while it is still being observed
        if (pagedVods?.hasActiveObservers() == true) {
            pagedVods?.removeObservers(lifeCycleOwner)
        }
        // The paged list is handled by the check above and the main list here, so this owner is
        // left observing only the new list.
        vodList?.removeObservers(lifeCycleOwner)
        vodList = vodRepository.getVods(structureId, referStructureType, page, size)
        func(vodList!!)
    }

    fun observeChannelSources(groupId: String, func: (LiveData<Resource<List<ChannelSourceProvider>>>) -> Unit,
                              lifeCycleOwner: LifecycleOwner) {
        channelSources?.removeObservers(lifeCycleOwner)
        channelSources = liveTvRepository.loadChannelSourceProviders(groupId)
        func(channelSources!!)
    }

    /**
     * Cancelling the job stops any coroutines the repositories still have running in this scope.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
