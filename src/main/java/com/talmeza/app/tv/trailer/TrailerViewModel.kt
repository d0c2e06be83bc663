/*
 * Keeps the trailer screen's identifiers in savedStateHandle under fixed keys and fetches stream
 * data through VodRepository. The view model is its own CoroutineScope on the main dispatcher,
 * tied to a Job that is cancelled in onCleared, and it passes that scope to the repository.
 * loadStream keeps only the most recent stream LiveData, detaching the owner's observers from the
 * previous one before handing the new one to the caller.
 */
package com.talmeza.app.tv.trailer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.repository.VodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class TrailerViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application),
    CoroutineScope {

    /**
     * Each property reads and writes the savedStateHandle entry under its quoted key.
     */
    var vodId: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "VodId")
    var episodeId: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "EpisodeId")
    var streamId: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "StreamId")
    var titleOriginEpisode: String? by
        SavedStateHandleDelegate<String?>(savedStateHandle, "TitleOriginEpisode")
    var titleVietnamVod: String? by
        SavedStateHandleDelegate<String?>(savedStateHandle, "TitleVietnamVod")
    var typeVod: String? by SavedStateHandleDelegate<String?>(savedStateHandle, "TypeVod")
    var contentImageType: String? by
        SavedStateHandleDelegate<String?>(savedStateHandle, "ContentImageType")

    /**
     * Cancelling this job in onCleared ends every coroutine launched in this scope.
     */
    private val job: Job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private val vodRepository: VodRepository by lazy { VodRepository(application, this) }

    /**
     * The last LiveData returned by loadStream, kept so the next call can remove its observers.
     */
    private var streamLiveData: LiveData<Resource<StreamResponse>>? = null

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun loadStream(
        vodId: String,
        episodeId: String,
        streamId: String,
        func: (LiveData<Resource<StreamResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Without this step, observers on the previous stream would keep firing for lifeCycleOwner
        // alongside the new ones. Only observers registered by that owner are removed.
        streamLiveData?.removeObservers(lifeCycleOwner)
        val stream = vodRepository.getStream(vodId, episodeId, streamId)
        streamLiveData = stream
        // The caller receives the LiveData and observes it; the view model never observes it
        // itself.
        func(stream)
    }

}
