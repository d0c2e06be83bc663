/*
 * Holds the library screen's data requests along with a saved structure id and type. Each observe
 * or load method asks a repository for a fresh LiveData and removes the given owner's observers
 * from the previous LiveData of that kind. It then stores the new one and passes it to the
 * callback, which is expected to observe it. Vod lists are kept per structureId in two maps, one
 * for first loads and one for later pages. The repositories get this ViewModel as their
 * CoroutineScope, so their coroutines run on Main under job and end in onCleared.
 */
package com.talmeza.app.tv.library

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.FollowObject
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.repository.VodRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LibraryViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {
    private val job by lazy { Job() }
    private val userRepository by lazy { UserRepository(application, this@LibraryViewModel) }
    private val vodRepository by lazy { VodRepository(application, this@LibraryViewModel) }

    private var historyLiveData: LiveData<Resource<List<HistoryVodAll>>>? = null
    private var followLiveData: LiveData<Resource<MutableList<FollowObject>>>? = null
    private var structureLiveData: LiveData<Resource<List<VodStructure>>>? = null

    private val vodLiveDataMap =
        ArrayMap<String, LiveData<Resource<List<Vod>>>>()
    private val pagedVodLiveDataMap =
        ArrayMap<String, LiveData<Resource<List<Vod>>>>()

    var structureId by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureId")

    var structureType by SavedStateHandleDelegate<String?>(savedStateHandle, "StructureType")

    /**
     * Every coroutine launched in this scope is a child of job, so cancelling job cancels them
     * all.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun observeHistory(
        userId: String,
        func: (LiveData<Resource<List<HistoryVodAll>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only observers registered by lifeCycleOwner are removed, so observers from other owners
        // stay on the old LiveData.
        historyLiveData?.removeObservers(lifeCycleOwner)
        historyLiveData = userRepository.getHistoryVodsAll(userId)
        func(historyLiveData!!)
    }

    fun observeFollows(
        page: Int, pageSize: Int,
        func: (LiveData<Resource<MutableList<FollowObject>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        followLiveData?.removeObservers(lifeCycleOwner)
        followLiveData = userRepository.getFollowVods(page, pageSize)
        func(followLiveData!!)
    }

    fun observeStructures(
        structureId: String, structureType: String,
        func: (LiveData<Resource<List<VodStructure>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        structureLiveData?.removeObservers(lifeCycleOwner)
        structureLiveData =
            vodRepository.getVodStructures(structureId, structureType)
        func(structureLiveData!!)
    }

    /**
     * A reload removes this owner's observers from both the paged and the first-load LiveData for
     * the structureId. As a result, late load-more results no longer reach the owner, although the
     * paged map entry is kept.
     */
    fun loadVods(
        structureId: String, referStructureType: String, page: Int, pageSize: Int,
        func: (LiveData<Resource<List<Vod>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Paged observers for the same structureId are detached only when hasObservers() is true on that
        // LiveData.
        pagedVodLiveDataMap[structureId]?.run {
            if (this.hasObservers()) {
                pagedVodLiveDataMap[structureId]?.removeObservers(lifeCycleOwner)
            }
        }

        vodLiveDataMap[structureId]?.removeObservers(lifeCycleOwner)
        // Entries are keyed by structureId, so loading "b" does not detach observers of the
        // LiveData stored for "a".
        vodLiveDataMap[structureId] = vodRepository.getVods(
            structureId,
            referStructureType,
            page,
            pageSize
        )

        vodLiveDataMap[structureId]?.run {
            func(this)
        }
    }

    /**
     * Only the paged map is touched here, so the first-load LiveData for the same structureId
     * stays observed and both can deliver to the owner.
     */
    fun loadPagedVods(
        structureId: String,
        referStructureType: String,
        page: Int,
        pageSize: Int,
        func: (LiveData<Resource<List<Vod>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        pagedVodLiveDataMap[structureId]?.removeObservers(lifeCycleOwner)
        pagedVodLiveDataMap[structureId] =
            vodRepository.loadMoreVods(structureId, referStructureType, page, pageSize)

        pagedVodLiveDataMap[structureId]!!.run {
            func(this)
        }
    }
}
