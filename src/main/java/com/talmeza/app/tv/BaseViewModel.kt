/*
 * Fetches paged room users and notification details from NotificationRepository and hands each
 * resulting LiveData to a callback supplied by the caller. Each request first detaches the given
 * lifecycle owner's observers from the previous LiveData of that kind. It then stores the new
 * LiveData and passes it on, so the owner keeps observing only the latest request. The view model
 * is also the coroutine scope, and its job is cancelled in onCleared.
 */
package com.talmeza.app.tv

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.DetailNotificationResponse
import com.talmeza.modules.core.remote.response.RoomUserResponse
import com.talmeza.modules.core.repository.NotificationRepository
import com.talmeza.modules.core.utils.NotificationProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope,
    NotificationProvider.NotificationApi {

    /**
     * Created on first use. Cancelling it in onCleared stops coroutines launched through this
     * scope when the view model is cleared.
     */
    private val job by lazy { Job() }
    /**
     * Children launched in this scope run on the main dispatcher and are cancelled together with
     * the job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    private var roomUserData: LiveData<Resource<RoomUserResponse>>? = null
    private var notificationDetailData: LiveData<Resource<DetailNotificationResponse>>? = null
    /**
     * The repository receives this view model, which is also the CoroutineScope.
     */
    private val notificationRepository by lazy { NotificationRepository(application, this) }

    override fun getRoomUsers(
        page: Int,
        pageSize: Int,
        func: (LiveData<Resource<RoomUserResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Removes only the observers this owner registered on the previous result, so the same
        // screen stops receiving the old request's updates.
        roomUserData?.removeObservers(lifeCycleOwner)
        roomUserData = notificationRepository.loadRoomUser(page, pageSize)
        func.invoke(roomUserData!!)
    }

    override fun getNotificationDetail(
        contentId: String,
        func: (LiveData<Resource<DetailNotificationResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Follows the same replacement order as getRoomUsers, keyed by contentId instead of page.
        notificationDetailData?.removeObservers(lifeCycleOwner)
        notificationDetailData = notificationRepository.loadNotificationDetail(contentId)
        func.invoke(notificationDetailData!!)
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
