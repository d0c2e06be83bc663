/*
 * Keeps the download screen's state, with each value stored in the SavedStateHandle under its own
 * key. It fetches raw URL bodies through a TvRepository that is given this ViewModel as its
 * coroutine scope, and that scope is cancelled when the ViewModel is cleared.
 */
package com.talmeza.app.tv.download

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.repository.TvRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import okhttp3.ResponseBody

import retrofit2.Call

class DownloadAppsViewModel (application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {

    private val job by lazy {
        Job()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val tvRepository by lazy {
        TvRepository(application, this)
    }

    var menu: List<Structure>?
            by SavedStateHandleDelegate(savedStateHandle,"Menu")

    var appId: String?
            by SavedStateHandleDelegate(savedStateHandle,"AppId")

    var appUrl: String?
            by SavedStateHandleDelegate(savedStateHandle,"AppUrl")

    var launcherUrl: String?
            by SavedStateHandleDelegate(savedStateHandle,"LauncherUrl")

    var isUpgradeFirmware: Boolean?
            by SavedStateHandleDelegate(savedStateHandle,"IsUpgradeFirmware")

    /**
     * Returns a Retrofit Call that has not run yet, so the caller must execute or enqueue it and
     * then read the ResponseBody.
     */
    fun downloadApp(url:String): Call<ResponseBody> {
        return tvRepository.fetchRawUrl(url)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job behind coroutineContext stops every coroutine still running in this
        // scope.
        job.cancel()
    }

}
