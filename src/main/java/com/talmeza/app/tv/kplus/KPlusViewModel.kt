/*
 * Keeps a structure id and type in the saved-state handle under the keys "StructureId" and
 * "StructureType", and fetches highlights, VOD structures and background images through
 * repositories built with this view model, which is also a CoroutineScope. Each load method first
 * removes the given owner's observers from the previous LiveData. It then stores a fresh LiveData
 * from the repository and passes it to the callback, where the caller attaches its observers.
 * Highlights are kept per structure id, while the other two kinds each use a single slot. Clearing
 * the view model cancels the shared job.
 */
package com.talmeza.app.tv.kplus

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.VodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class KPlusViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {
    /**
     * Coroutines launched in this scope run on the main dispatcher as children of job, so
     * cancelling job in onCleared cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val structureIdDelegate = SavedStateHandleDelegate<String?>(savedStateHandle, "StructureId")
    private val structureTypeDelegate = SavedStateHandleDelegate<String?>(savedStateHandle, "StructureType")

    var structureId by structureIdDelegate
    var structureType by structureTypeDelegate
        /**
         * Only structureType has a private setter; structureId can be assigned from outside.
         */
        private set

    /**
     * Created lazily on first access, either when coroutineContext is first read or when onCleared
     * runs.
     */
    private val job: Job by lazy {
        Job()
    }

    private val vodRepository: VodRepository by lazy {
        VodRepository(application, this)
    }

    private val tvRepository by lazy {
        TvRepository(application, this)
    }

    private var structureData: LiveData<Resource<List<VodStructure>>>? = null
    private var backgroundImageData: LiveData<Resource<List<BackgroundImage>>>? = null

    /**
     * Holds one LiveData per structure id, so reloading one id replaces only that entry and leaves
     * the others observed.
     */
    private val highlightsByStructure = ArrayMap<String, LiveData<Resource<List<Highlight>>>>()

    fun loadHighlights(structureId: String, page: Int, pageSize: Int, func: (LiveData<Resource<List<Highlight>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // Detaching this owner's observers from the old LiveData keeps results from the replaced
        // request away from the owner.
        highlightsByStructure[structureId]?.removeObservers(lifeCycleOwner)
        highlightsByStructure[structureId] = tvRepository.getHighlights(structureId, page, pageSize)
        // The non-null assertion holds because the entry for structureId was written on the
        // previous line.
        func(highlightsByStructure[structureId]!!)
    }

    /**
     * Only one structure request is tracked, so a call for any id drops the owner's observers from
     * the previous request, whatever its id.
     */
    fun loadVodStructures(structureId: String, referStructureType: String, func: (LiveData<Resource<List<VodStructure>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        structureData?.removeObservers(lifeCycleOwner)
        structureData = vodRepository.getVodStructures(structureId, referStructureType)
        func(structureData!!)
    }

    fun loadBackgroundImages(func: (LiveData<Resource<List<BackgroundImage>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        backgroundImageData?.removeObservers(lifeCycleOwner)
        backgroundImageData = tvRepository.getBackgroundImages()
        func(backgroundImageData!!)
    }

    /**
     * Cancelling job here cancels coroutines launched in this scope once the view model is
     * destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
