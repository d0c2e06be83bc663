/*
 * Gives the app store screen its app list from TvRepository and keeps the menu structures in
 * SavedStateHandle. The ViewModel is its own CoroutineScope on the main dispatcher, backed by a
 * Job that is cancelled in onCleared. It passes itself to the repository, so work started in that
 * scope ends with the ViewModel.
 */
package com.talmeza.app.tv.app_store

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.repository.TvRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

class AppStoreViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {

    private val job by lazy { Job() }
    private val tvRepository by lazy { TvRepository(application, this) }
    private var appsLiveData: LiveData<Resource<List<App>>>? = null

    /**
     * The menu is read and written through the delegate under the key "Menu".
     */
    var menu: List<Structure>? by SavedStateHandleDelegate<List<Structure>?>(savedStateHandle, "Menu")

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Each call removes this owner's observers from the previous LiveData, asks the repository for
     * a new one and hands it to func to observe. Observers from other owners stay attached.
     */
    fun observeApps(func: (LiveData<Resource<List<App>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        appsLiveData?.removeObservers(lifeCycleOwner)
        appsLiveData = tvRepository.getApps()
        func(appsLiveData!!)
    }
}
