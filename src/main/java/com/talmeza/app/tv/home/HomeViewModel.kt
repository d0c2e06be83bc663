/*
 * Connects the home screen to several repositories. Each load method asks a repository for a
 * LiveData of a Resource, keeps it in its own field, and passes it to the caller's callback to
 * observe. Before replacing a field, the method removes the given owner's observers from the
 * previous LiveData, so a repeated load leaves that owner watching only the newest result.
 * Repositories are built lazily with this view model, a CoroutineScope on one shared Job plus the
 * main dispatcher, and cancelling that Job in onCleared ends work launched in this scope.
 */
package com.talmeza.app.tv.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.App
import com.talmeza.modules.core.model.BackgroundImage
import com.talmeza.modules.core.model.GameDetail
import com.talmeza.modules.core.model.Highlight
import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.ReportError
import com.talmeza.modules.core.model.Structure
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.DetailNotificationResponse
import com.talmeza.modules.core.remote.response.HighlightResponse
import com.talmeza.modules.core.remote.response.RoomUserResponse
import com.talmeza.modules.core.repository.NotificationRepository
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.repository.VodRepository
import com.talmeza.modules.core.utils.NotificationProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call

class HomeViewModel(
    application: Application
) : AndroidViewModel(application), CoroutineScope, NotificationProvider.NotificationApi {
    /**
     * Parent Job for coroutines launched through this scope; being lazy, it is created on the
     * first read of coroutineContext.
     */
    private val job: Job by lazy { Job() }
    /**
     * Each repository gets the application and this view model, which is a CoroutineScope, and is
     * built only when a method first uses it.
     */
    private val tvRepository: TvRepository by lazy { TvRepository(application, this) }
    private val paymentRepository: PaymentRepository by lazy {
        PaymentRepository(
            application,
            this
        )
    }
    private val notificationRepository: NotificationRepository by lazy {
        NotificationRepository(
            application,
            this
        )
    }
    private val vodRepository: VodRepository by lazy { VodRepository(application, this) }
    private val userRepository: UserRepository by lazy { UserRepository(application, this) }

    /**
     * Holds the latest LiveData per request kind; it stays null until the matching call first runs
     * and is used only to detach observers before the next call.
     */
    private var structuresData: LiveData<Resource<List<Structure>>>? = null
    private var backgroundImagesData: LiveData<Resource<List<BackgroundImage>>>? = null
    private var highlightsData: LiveData<Resource<List<Highlight>>>? = null
    private var paymentPackagesData: LiveData<Resource<List<PaymentPackage>>>? = null
    private var reportErrorsData: LiveData<Resource<List<ReportError>>>? = null
    private var createReportErrorData: LiveData<Resource<CreateReportErrorResponse>>? = null
    private var roomUsersData: LiveData<Resource<RoomUserResponse>>? = null
    private var detailNotificationData: LiveData<Resource<DetailNotificationResponse>>? = null
    private var gameDetailData: LiveData<Resource<GameDetail>>? = null
    private var appsData: LiveData<Resource<List<App>>>? = null
    private var historyVodData: LiveData<Resource<List<HistoryVodAll>>>? = null

    /**
     * Computed on each access, but always from the same lazy Job, so coroutines launched here
     * start on the main thread and share one cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    fun loadBackgroundImages(
        func: (LiveData<Resource<List<BackgroundImage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // removeObservers drops only observers tied to lifeCycleOwner; observers from other owners
        // on the old LiveData stay attached.
        backgroundImagesData?.removeObservers(lifeCycleOwner)
        backgroundImagesData =
            tvRepository.getBackgroundImages()
        func(backgroundImagesData!!)
    }

    /**
     * Returns the repository's Retrofit Call as it comes and stores nothing, so the caller decides
     * how to run it.
     */
    fun fetchHighlights(): Call<HighlightResponse> {
        return tvRepository.getHighlightsCall()
    }

    fun loadStructures(
        func: (LiveData<Resource<List<Structure>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        structuresData?.removeObservers(lifeCycleOwner)
        structuresData =
            tvRepository.getStructures()
        func(structuresData!!)
    }

    /**
     * page defaults to 1 and size to 10, and both go straight to the repository. For example,
     * loadHighlights(id, func = f, lifeCycleOwner = owner) asks for page 1 with 10 items. Since
     * the defaults come before func, later arguments must be named or all given.
     */
    fun loadHighlights(
        structureId: String,
        page: Int = 1,
        size: Int = 10,
        func: (LiveData<Resource<List<Highlight>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Any new structure or page replaces the single highlights field, so the owner stops
        // observing the previous page.
        highlightsData?.removeObservers(lifeCycleOwner)
        highlightsData =
            tvRepository.getHighlights(structureId, page, size)
        func(highlightsData!!)
    }

    fun loadPaymentPackages(
        func: (LiveData<Resource<List<PaymentPackage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        paymentPackagesData?.removeObservers(lifeCycleOwner)
        paymentPackagesData =
            paymentRepository.getPaymentPackages()
        func(paymentPackagesData!!)
    }

    fun loadGameDetail(
        gameId: String,
        func: (LiveData<Resource<GameDetail>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        gameDetailData?.removeObservers(lifeCycleOwner)
        gameDetailData =
            vodRepository.getGameDetails(gameId)
        func(gameDetailData!!)
    }

    fun loadReportErrors(
        type: String,
        func: (LiveData<Resource<List<ReportError>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        reportErrorsData?.removeObservers(lifeCycleOwner)
        reportErrorsData =
            tvRepository.getReportErrors(type)
        func(reportErrorsData!!)
    }

    fun createReportError(
        objectId: String,
        type: String,
        description: String,
        reportType: String,
        partnerCode: String,
        func: (LiveData<Resource<CreateReportErrorResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // The five strings pass to the repository in the same order; only the newest report
        // LiveData stays observed by this owner.
        createReportErrorData?.removeObservers(lifeCycleOwner)
        createReportErrorData =
            tvRepository.createReportError(objectId, type, description, reportType, partnerCode)
        func(createReportErrorData!!)
    }

    fun loadHistoryVod(
        userId: String,
        func: (LiveData<Resource<List<HistoryVodAll>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        historyVodData?.removeObservers(lifeCycleOwner)
        historyVodData =
            userRepository.getHistoryVodsAll(userId)
        func(historyVodData!!)
    }

    /**
     * Cancelling the shared Job stops coroutines still running in this scope once the view model
     * is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * notification
     */
    override fun getRoomUsers(
        page: Int,
        size: Int,
        func: (LiveData<Resource<RoomUserResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // page and size pass through unchanged, after the previous room-user LiveData loses this
        // owner's observers.
        roomUsersData?.removeObservers(lifeCycleOwner)
        roomUsersData = notificationRepository.loadRoomUser(page, size)
        func(roomUsersData!!)
    }

    override fun getNotificationDetail(
        contentId: String,
        func: (LiveData<Resource<DetailNotificationResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        detailNotificationData?.removeObservers(lifeCycleOwner)
        detailNotificationData = notificationRepository.loadNotificationDetail(contentId)
        func(detailNotificationData!!)
    }

    fun loadApps(
        func: (LiveData<Resource<List<App>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // The app list follows the same replace-then-deliver pattern in its own field.
        appsData?.removeObservers(lifeCycleOwner)
        appsData = tvRepository.getApps()
        func(appsData!!)
    }
}
