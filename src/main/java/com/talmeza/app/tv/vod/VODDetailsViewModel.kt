/*
 * Keeps the VOD detail screen's state and exposes repository requests as LiveData. Three string
 * properties persist in SavedStateHandle through delegates. Each request method detaches the given
 * owner from the previous LiveData of its kind and stores the new repository LiveData. It then
 * hands that LiveData to func for the caller to observe, so the owner stays subscribed only to the
 * latest request of each kind. Repositories receive this view model as their coroutine scope,
 * whose Main-dispatched job is cancelled in onCleared.
 */
package com.talmeza.app.tv.vod

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.repository.VodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class VODDetailsViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {

    private val vodIdDelegate = SavedStateHandleDelegate<String>(savedStateHandle, "VodId")
    private val vodContentImageTypeDelegate =
        SavedStateHandleDelegate<String>(savedStateHandle, "VodContentImageType")
    private val vodContentSourceProviderDelegate =
        SavedStateHandleDelegate<String>(savedStateHandle, "VodContentSourceProvider")

    /**
     * Lazily created on first use. onCleared always touches it, so a view model that never ran a
     * coroutine creates a Job only to cancel it.
     */
    private val job: Job by lazy { Job() }
    /**
     * Passing this hands the view model's scope to the repository. It is built on the first
     * request that needs it.
     */
    private val vodRepository: VodRepository by lazy { VodRepository(application, this) }
    private val userRepository: UserRepository by lazy { UserRepository(application, this) }

    private val paymentRepository: PaymentRepository by lazy { PaymentRepository(application, this) }

    /**
     * These fields keep the latest LiveData of each request kind, so the next call can detach
     * observers from it. Each stays null until its first request and is never reset to null.
     */
    private var vodDetailsLiveData: LiveData<Resource<VodDetails>>? = null
    private var checkFollowLiveData: LiveData<Resource<CheckHasFollowVodResponse>>? = null
    private var syncFollowLiveData: LiveData<Resource<SyncFollowResponse>>? = null
    private var deleteFollowLiveData: LiveData<Resource<DeleteFollowResponse>>? = null
    private var fastPurchaseLiveData: LiveData<Resource<FastPurchaseGatewayResponse>>? = null
    private var paymentStatusLiveData: LiveData<Resource<CheckStatusPaymentMomoResponse>>? = null

    var vodId: String? by vodIdDelegate
    var vodContentImageType: String? by vodContentImageTypeDelegate
    var vodContentSourceProvider: String? by vodContentSourceProviderDelegate

    fun loadVodDetails(
        vodId: String,
        func: (LiveData<Resource<VodDetails>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // This removes only observers registered under lifeCycleOwner. Observers on the old
        // LiveData from other owners keep receiving updates.
        vodDetailsLiveData?.removeObservers(lifeCycleOwner)
        vodDetailsLiveData = vodRepository.getVodDetails(vodId)
        // The !! holds because the field was just assigned a non-null value and is never cleared.
        func.invoke(vodDetailsLiveData!!)
    }

    fun checkHasFollowVod(
        vodId: String,
        func: (LiveData<Resource<CheckHasFollowVodResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // This follows the same detach, replace and hand-over order as loadVodDetails.
        checkFollowLiveData?.removeObservers(lifeCycleOwner)
        checkFollowLiveData = userRepository.checkHasFollowVod(vodId)
        func.invoke(checkFollowLiveData!!)
    }


    fun syncFollow(
        vodId: String,
        func: (LiveData<Resource<SyncFollowResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        syncFollowLiveData?.removeObservers(lifeCycleOwner)
        syncFollowLiveData = userRepository.syncFollowVod(vodId)
        func.invoke(syncFollowLiveData!!)
    }

    fun deleteFollow(
        vodId: String,
        func: (LiveData<Resource<DeleteFollowResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Detaching first stops stale delete results from reaching the owner after a newer
        // request.
        deleteFollowLiveData?.removeObservers(lifeCycleOwner)
        deleteFollowLiveData = userRepository.deleteFollowVod(vodId)
        func.invoke(deleteFollowLiveData!!)
    }

    fun fastPurchase(
        isSubscription: Boolean,
        planType: String,
        packageType: String,
        func: (LiveData<Resource<FastPurchaseGatewayResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        fastPurchaseLiveData?.removeObservers(lifeCycleOwner)
        // The purchase request is keyed by subscription flag, plan and package, not by vodId.
        fastPurchaseLiveData =
            paymentRepository.getFastPurchase(isSubscription, planType, packageType)
        func.invoke(fastPurchaseLiveData!!)
    }


    fun checkPaymentStatus(
        orderId: String,
        gateWayName: String,
        func: (LiveData<Resource<CheckStatusPaymentMomoResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner
    ) {
        paymentStatusLiveData?.removeObservers(lifeCycleOwner)
        // orderId and gateWayName are passed unchanged to the status query.
        paymentStatusLiveData =
            paymentRepository.getFastPurchaseStatus(orderId, gateWayName)
        func.invoke(paymentStatusLiveData!!)
    }

    /**
     * Coroutines in this scope start on the main thread, and sharing job lets them all be
     * cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        // This cancels every coroutine launched in this scope, including those repositories start
        // from it.
        job.cancel()
    }
}
