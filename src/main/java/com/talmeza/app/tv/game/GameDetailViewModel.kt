/*
 * Loads game details by id through a VodRepository and passes the resulting LiveData to the
 * caller, who observes it. Each load replaces the LiveData held here. The ViewModel is the
 * coroutine scope handed to the repository, and that scope is cancelled in onCleared.
 */
package com.talmeza.app.tv.game

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.core.repository.VodRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class GameDetailViewModel(application: Application,savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {

    private val job by lazy {
        Job()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val vodRepository by lazy {
        VodRepository(application, this)
    }

    var gameId: String?
            by SavedStateHandleDelegate(savedStateHandle,"GameId")

    private var gameDetailLiveData: LiveData<Resource<GameDetail>>? = null


    fun loadGameDetail(gameId: String, func: (LiveData<Resource<GameDetail>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // This owner's observers are detached from the previous request first, so a stale result
        // cannot reach the screen after a new id is loaded; on the first call the field is null
        // and nothing is removed.
        this.gameDetailLiveData?.removeObservers(lifeCycleOwner)
        this.gameDetailLiveData = vodRepository.getGameDetails(gameId)
        func.invoke(this.gameDetailLiveData!!)
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

}
