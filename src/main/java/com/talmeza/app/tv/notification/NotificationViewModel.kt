/*
 * Loads a page of notifications through NotificationRepository and hands the resulting LiveData to
 * a callback supplied by the caller. The view model is its own coroutine scope on the main
 * dispatcher, and it passes itself to the repository as that scope. onCleared cancels the scope's
 * job. Before each load, the given lifecycle owner's observers are removed from the previous
 * LiveData, so the caller only observes the newest page.
 */
package com.talmeza.app.tv.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.Notification
import com.talmeza.modules.core.repository.NotificationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class NotificationViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {
    /**
     * The lazily created job is combined with Dispatchers.Main, so the cancellation in onCleared
     * reaches coroutines launched in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private val job by lazy { Job() }
    private val notificationRepository by lazy { NotificationRepository(application, this) }
    private var notifications: LiveData<Resource<List<Notification>>>? = null

    fun loadNotifications(
        userId: String, page: Int, pageSize: Int,
        func: (LiveData<Resource<List<Notification>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only observers tied to this lifeCycleOwner are detached. On the first call notifications
        // is null and nothing is removed.
        notifications?.removeObservers(lifeCycleOwner)
        notifications = notificationRepository.getNotifications(userId, page, pageSize)
        func(notifications!!)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
