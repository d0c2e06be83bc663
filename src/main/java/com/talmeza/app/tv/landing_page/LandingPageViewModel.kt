/*
 * Holds the landing page list for LandingPageFragment through SavedStateHandleDelegate under the
 * key landingPages. It also acts as a coroutine scope on the main dispatcher, and its job is
 * cancelled when the view model is cleared.
 */
package com.talmeza.app.tv.landing_page

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.model.LandingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class LandingPageViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {
    var landingPages by SavedStateHandleDelegate<ArrayList<LandingPage>?>(savedStateHandle, "landingPages")

    /**
     * Created on first use, so if nothing touched it before onCleared, a fresh job is made there
     * and cancelled at once.
     */
    private val jobLazy: Lazy<Job> = lazy { Job() }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val job by jobLazy


}
