/*
 * Holds the state of the payment screens. Each request method asks PaymentRepository for a new
 * LiveData, detaches the given owner's observers from the previous one, stores the new one and
 * passes it to func to observe. The ViewModel is also the coroutine scope given to the repository,
 * and its job is cancelled in onCleared. planType and planId are read and written through the
 * SavedStateHandle.
 */
package com.talmeza.app.tv.dcb_payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.body.DCBConfirmOtp
import com.talmeza.modules.core.remote.body.DCBCreateOtp
import com.talmeza.modules.core.remote.body.DCBPackageOtp
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.DCBConfirmOtpResponse
import com.talmeza.modules.core.remote.response.DCBCreateOtpResponse
import com.talmeza.modules.core.remote.response.DCBPackageOtpResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse
import com.talmeza.modules.core.repository.PaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class DCBPaymentViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), CoroutineScope {
    /**
     * Receives this ViewModel as its coroutine scope, so repository work tied to it ends when job
     * is cancelled.
     */
    private val paymentRepository by lazy { PaymentRepository(application, this) }
    /**
     * Each LiveData field keeps only the latest result of one request kind. It exists so the next
     * request of that kind can detach observers from it.
     */
    private var fastPurchaseLiveData: LiveData<Resource<FastPurchaseMomoResponse>>? = null
    private var checkStatusLiveData: LiveData<Resource<CheckStatusPaymentMomoResponse>>? = null
    /**
     * Created the first time coroutineContext is read.
     */
    private val job by lazy { Job() }
    private var packageOtpLiveData: LiveData<Resource<DCBPackageOtpResponse>>? = null
    private var createOtpLiveData: LiveData<Resource<DCBCreateOtpResponse>>? = null
    private var confirmOtpLiveData: LiveData<Resource<DCBConfirmOtpResponse>>? = null

    /**
     * Stored in the SavedStateHandle under the key "planType" through the delegate.
     */
    var planType by SavedStateHandleDelegate<String?>(savedStateHandle, "planType")
    var planId by SavedStateHandleDelegate<String?>(savedStateHandle, "planId")

    fun fastPurchase(
        fastPurchaseMoMoBody: FastPurchaseMomoBody,
        func: (LiveData<Resource<FastPurchaseMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Removes only this owner's observers. On the first call the field is null and nothing is
        // removed.
        fastPurchaseLiveData?.removeObservers(lifeCycleOwner)
        fastPurchaseLiveData = paymentRepository.fastPurchaseMomo(fastPurchaseMoMoBody)
        func(fastPurchaseLiveData!!)
    }

    fun checkStatusPayment(
        orderId: String,
        gateWayName: String,
        func: (LiveData<Resource<CheckStatusPaymentMomoResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        checkStatusLiveData?.removeObservers(lifeCycleOwner)
        // Each check creates a new LiveData, so repeated polling leaves one observed source per
        // owner instead of piling them up.
        checkStatusLiveData = paymentRepository.getFastPurchaseStatus(orderId, gateWayName)
        func(checkStatusLiveData!!)
    }

    /**
     * Built again on every read from the same job, so all work launched in this scope defaults to
     * Dispatchers.Default and is cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    fun requestPackageOtp(
        dcbPackageOtp: DCBPackageOtp,
        func: (LiveData<Resource<DCBPackageOtpResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packageOtpLiveData?.removeObservers(lifeCycleOwner)
        // Replaces the previous package OTP result the same way as fastPurchase.
        packageOtpLiveData = paymentRepository.requestDcbPackageOtp(dcbPackageOtp)
        func(packageOtpLiveData!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job, which cancels every coroutine launched in this scope.
        job.cancel()
    }

    fun requestCreateOtp(
        dcbCreateOtp: DCBCreateOtp,
        func: (LiveData<Resource<DCBCreateOtpResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        createOtpLiveData?.removeObservers(lifeCycleOwner)
        // Each OTP creation yields a new LiveData. Earlier ones lose this owner's observers.
        createOtpLiveData = paymentRepository.createDcbOtp(dcbCreateOtp)
        func(createOtpLiveData!!)
    }

    fun requestConfirmOtp(
        dcbConfirmOtp: DCBConfirmOtp,
        func: (LiveData<Resource<DCBConfirmOtpResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        confirmOtpLiveData?.removeObservers(lifeCycleOwner)
        // Same replace-then-hand-off order as the other requests. func always receives the
        // LiveData just created.
        confirmOtpLiveData = paymentRepository.confirmDcbOtp(dcbConfirmOtp)
        func(confirmOtpLiveData!!)
    }
}
