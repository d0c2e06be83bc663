/*
 * Holds the sport and video data streams for the TV sport screens, fetched through two
 * repositories that are given this view model as their coroutine scope. Each observe method
 * removes the given owner's observers from the previous LiveData of its kind, asks a repository
 * for a new one, stores it, and passes it to the caller's function, which is expected to attach
 * observers. Four properties are kept in the SavedStateHandle so they survive recreation of the
 * process. When the view model is cleared, its job is cancelled, which ends every coroutine
 * running in this scope.
 */
package com.talmeza.app.tv.sport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.SportLive
import com.talmeza.modules.core.model.SportSchedule
import com.talmeza.modules.core.model.SportTeamInRank
import com.talmeza.modules.core.model.SportTeamInRankGroup
import com.talmeza.modules.core.model.SportTournament
import com.talmeza.modules.core.model.Vod
import com.talmeza.modules.core.model.VodStructure
import com.talmeza.modules.core.repository.SportRepository
import com.talmeza.modules.core.repository.VodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SportViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {
    /**
     * Parent of every coroutine started in this scope, which runs on the main thread; because it
     * is lazy, onCleared creates it if nothing used it before.
     */
    private val job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Both repositories get this view model as their CoroutineScope, so coroutines they launch in
     * it are tied to the job above.
     */
    private val sportRepository by lazy { SportRepository(application, this) }
    private val vodRepository by lazy { VodRepository(application, this) }

    /**
     * Each field keeps the last LiveData returned for its query so the next call can detach
     * observers from it; it stays null until the first call.
     */
    private var tournamentsLiveData: LiveData<Resource<List<SportTournament>>>? = null
    private var scheduleLiveData: LiveData<Resource<List<SportSchedule>>>? = null
    private var teamRankLiveData: LiveData<Resource<List<SportTeamInRank>>>? = null
    private var teamRankGroupLiveData: LiveData<Resource<List<SportTeamInRankGroup>>>? = null
    private var vodStructureLiveData: LiveData<Resource<List<VodStructure>>>? = null
    private var vodsLiveData: LiveData<Resource<List<Vod>>>? = null
    private var referVodsLiveData: LiveData<Resource<List<Vod>>>? = null
    private var liveLiveData: LiveData<Resource<List<SportLive>>>? = null

    /**
     * Read and written through the SavedStateHandle under the key "SeasonId"; it reads as null
     * until a value is stored.
     */
    var seasonId: String? by SavedStateHandleDelegate<String>(savedStateHandle, "SeasonId")
    var sportTournaments: List<SportTournament>? by SavedStateHandleDelegate<List<SportTournament>>(savedStateHandle, "SportTournament")
    var structureIdVideo: String? by SavedStateHandleDelegate<String>(savedStateHandle, "StructureIdVideo")
    var isRankGroup: Boolean? by SavedStateHandleDelegate<Boolean>(savedStateHandle, "isRankGroup")

    fun observeTournaments(
        func: (LiveData<Resource<List<SportTournament>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only observers registered with this lifeCycleOwner are removed, so observers added with
        // a different owner stay attached to the old LiveData.
        tournamentsLiveData?.removeObservers(lifeCycleOwner)
        tournamentsLiveData = sportRepository.getTournaments()
        // The caller receives the instance just stored, so the next call to this method can detach
        // it.
        func(tournamentsLiveData!!)
    }

    fun observeTeamRank(
        seasonId: String,
        func: (LiveData<Resource<List<SportTeamInRank>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        teamRankLiveData?.removeObservers(lifeCycleOwner)
        teamRankLiveData = sportRepository.getTeamsInRank(seasonId)
        func(teamRankLiveData!!)
    }

    fun observeTeamRankGroups(
        seasonId: String,
        func: (LiveData<Resource<List<SportTeamInRankGroup>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        teamRankGroupLiveData?.removeObservers(lifeCycleOwner)
        teamRankGroupLiveData = sportRepository.getTeamsInRankGroups(seasonId)
        func(teamRankGroupLiveData!!)
    }

    fun observeVods(
        structureId: String,
        referStructureType: String,
        page: Int,
        pageSize: Int,
        func: (LiveData<Resource<List<Vod>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Loading a page also detaches the load-more stream, but only when it has active
        // observers, meaning observers whose owner is at least started; observers from a stopped
        // owner stay attached.
        if (referVodsLiveData?.hasActiveObservers() == true) {
            referVodsLiveData?.removeObservers(lifeCycleOwner)
        }

        vodsLiveData?.removeObservers(lifeCycleOwner)
        vodsLiveData = vodRepository.getVods(structureId, referStructureType, page, pageSize)
        func(vodsLiveData!!)
    }

    fun observeSchedule(
        seasonId: String,
        func: (LiveData<Resource<List<SportSchedule>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        scheduleLiveData?.removeObservers(lifeCycleOwner)
        scheduleLiveData = sportRepository.getSchedules(seasonId)
        func(scheduleLiveData!!)
    }

    fun observeLive(
        func: (LiveData<Resource<List<SportLive>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        liveLiveData?.removeObservers(lifeCycleOwner)
        liveLiveData = sportRepository.getLiveSports()
        func(liveLiveData!!)
    }

    /**
     * When the caller omits them, the fixed structureId and an empty structureType are sent to the
     * repository.
     */
    fun observeVodStructures(
        structureId: String = "5d4b92bd2089bd01bf5a5898",
        structureType: String = "",
        func: (LiveData<Resource<List<VodStructure>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        vodStructureLiveData?.removeObservers(lifeCycleOwner)
        vodStructureLiveData = vodRepository.getVodStructures(structureId, structureType)
        func(vodStructureLiveData!!)
    }

    /**
     * Uses loadMoreVods rather than getVods and keeps the result in its own field, so observeVods
     * can detach it separately.
     */
    fun observeReferVods(
        structureId: String,
        referStructureType: String,
        page: Int,
        pageSize: Int,
        func: (LiveData<Resource<List<Vod>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        referVodsLiveData?.removeObservers(lifeCycleOwner)
        referVodsLiveData = vodRepository.loadMoreVods(structureId, referStructureType, page, pageSize)
        func(referVodsLiveData!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels every coroutine still running in this scope, including any
        // the repositories launched in it.
        job.cancel()
    }
}
