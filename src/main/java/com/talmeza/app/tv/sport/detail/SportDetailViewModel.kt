/*
 * Holds the state of the sport detail screen. The selected tournament is kept in the saved-state
 * handle, and news and live lists are fetched through a SportRepository that is created lazily
 * with this view model as its coroutine scope. Each fetch replaces the previous LiveData of its
 * kind, first removing the caller's observers from the old one, and hands the new LiveData to a
 * callback that observes it. Coroutines run on the main dispatcher under one Job, which onCleared
 * cancels.
 */
package com.talmeza.app.tv.sport.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportNew
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.repository.SportRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SportDetailViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), CoroutineScope {
    private var structureNewsLiveData: LiveData<Resource<List<SportNew>>>? = null
    private var seasonLivesLiveData: LiveData<Resource<List<SportLive>>>? = null
    /**
     * Reads and writes go through the SavedStateHandle under the key "SportTournament", so the
     * value survives recreation of the screen's process.
     */
    var sportTournament: SportTournament? by SavedStateHandleDelegate<SportTournament?>(savedStateHandle, "SportTournament")
    private val job: Job by lazy { Job() }
    private val sportRepository: SportRepository by lazy {
        SportRepository(
            application,
            this
        )
    }

    /**
     * Combines the main dispatcher with the job, so work launched on this scope stops when
     * onCleared cancels the job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun fetchLives(
        seasonId: String,
        func: (LiveData<Resource<List<SportLive>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only observers registered by this owner are removed from the old LiveData, so the
        // earlier season's results stop reaching the screen once a new fetch starts.
        seasonLivesLiveData?.let { it.removeObservers(lifeCycleOwner) }
        seasonLivesLiveData = sportRepository.getLives(seasonId)
        // The callback receives the fresh LiveData directly, and the caller attaches its observer
        // there.
        func(seasonLivesLiveData!!)
    }

    fun fetchNews(
        structureIdFromLeague: String,
        func: (LiveData<Resource<List<SportNew>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Same replacement as in fetchLives: the owner's observers on the previous news LiveData
        // are dropped before the new request's LiveData is stored.
        structureNewsLiveData?.let { it.removeObservers(lifeCycleOwner) }
        structureNewsLiveData = sportRepository.getNews(structureIdFromLeague)
        func(structureNewsLiveData!!)
    }

}
