/*
 * Runs searches through SearchRepository and hands each resulting LiveData to a caller-supplied
 * function, which is expected to observe it. Before each new search, the observers that the given
 * owner had on the previous LiveData are removed. The ViewModel is the IO coroutine scope passed
 * to every repository, and onCleared cancels that scope's job.
 */
package com.talmeza.app.tv.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.Search
import com.talmeza.modules.core.repository.LiveTvRepository
import com.talmeza.modules.core.repository.SearchRepository
import com.talmeza.modules.core.repository.TvRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SearchViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    private val job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Null until the first search, then holds the latest LiveData so the next call can detach from
     * it.
     */
    private var searchLiveData: LiveData<Resource<List<Search>>>? = null
    /**
     * Lazy, so each repository is built on first access with this ViewModel as its scope.
     */
    private val liveTvRepository by lazy { LiveTvRepository(application, this) }
    private val tvRepository by lazy { TvRepository(application, this) }
    private val searchRepository by lazy { SearchRepository(application, this) }

    fun search(
        action: String,
        query: String,
        func: (LiveData<Resource<List<Search>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Detaches only this owner's observers; any other owners stay attached to the old
        // LiveData.
        searchLiveData?.removeObservers(lifeCycleOwner)
        searchLiveData = searchRepository.loadSearch(action, query)
        // Always hands over the LiveData assigned just above, never an earlier one.
        func(searchLiveData!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines started in this scope, including those started by the
        // repositories.
        job.cancel()
    }
}
