/*
 * Supplies account screens with LiveData results for the user, device tokens, payment packages,
 * package history, password change, promotion-code checks and log-out, all fetched through
 * UserRepository and PaymentRepository. Each public method follows one pattern: remove the calling
 * owner's observers from the LiveData its field last held, ask a repository for a new LiveData,
 * store it in that field, and pass it to the callback so the caller can observe it. Both
 * repositories are built with this view model, itself a CoroutineScope on the main dispatcher, and
 * onCleared cancels that scope's Job.
 */
package com.talmeza.app.tv.user

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.DeviceToken
import com.talmeza.modules.core.model.PackageHistory
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.response.ChangePasswordResponse
import com.talmeza.modules.core.remote.response.CheckPromotionCodeResponse
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.DeleteDeviceTokenResponse
import com.talmeza.modules.core.remote.response.LogOutResponse
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.UserRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AccountViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), CoroutineScope {
    /**
     * Recomputed on each access, but the lazy job makes every access return the same Job joined
     * with the main dispatcher.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    /**
     * Created on first use, so onCleared creates it just to cancel it if nothing touched the scope
     * before.
     */
    private val job by lazy { Job() }
    /**
     * Built on the first call that needs payment data, after which the same instance serves every
     * later call.
     */
    private val paymentRepository by lazy {
        PaymentRepository(
            application,
            this
        )
    }
    private val userRepository by lazy { UserRepository(application, this) }

    /**
     * Each of these fields holds the latest LiveData for one request type, staying null until that
     * request is first made, so the next call can detach the old observers.
     */
    private var deviceTokens: LiveData<Resource<List<DeviceToken>>>? = null
    private var deleteDeviceTokenResult: LiveData<Resource<DeleteDeviceTokenResponse>>? = null
    private var packageUsers: LiveData<Resource<List<PackageUser>>>? = null
    private var user: LiveData<Resource<User>>? = null
    private var convertTokenUserResult: LiveData<Resource<ConvertTokenUserResponse>>? = null
    private var paymentPackages: LiveData<Resource<List<PaymentPackage>>>? = null
    private var packageHistories: LiveData<Resource<List<PackageHistory>>>? = null
    private var changePasswordResult: LiveData<Resource<ChangePasswordResponse>>? = null
    private var checkPromotionCodeResult: LiveData<Resource<CheckPromotionCodeResponse>>?= null
    private var logOutResult: LiveData<Resource<LogOutResponse>>? = null
    /**
     * Read and written through SavedStateHandleDelegate under the key "Testing".
     */
    var testing: String? by SavedStateHandleDelegate(savedStateHandle, "Testing")

    fun observeConvertTokenUser(
        func: (LiveData<Resource<ConvertTokenUserResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Only this owner's observers are removed; without this, a repeated call would leave the
        // earlier observer alive on the old LiveData next to the new one.
        convertTokenUserResult?.removeObservers(lifeCycleOwner)
        convertTokenUserResult = userRepository.convertUserToken()
        // The field was assigned on the line above, so the caller always gets the LiveData for
        // this call.
        func(convertTokenUserResult!!)
    }

    fun observeDeviceTokens(
        func: (LiveData<Resource<List<DeviceToken>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        deviceTokens?.removeObservers(lifeCycleOwner)
        deviceTokens = userRepository.getDeviceTokens()
        func(deviceTokens!!)
    }

    fun observePackageUsers(
        userId: String,
        func: (LiveData<Resource<List<PackageUser>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packageUsers?.removeObservers(lifeCycleOwner)
        // The given userId is passed on unchanged to the payment repository.
        packageUsers = paymentRepository.getPackageUsers(userId)
        func(packageUsers!!)
    }

    fun observeUser(
        func: (LiveData<Resource<User>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        user?.removeObservers(lifeCycleOwner)
        user = userRepository.getUser()
        func(user!!)
    }

    fun observeLogOut(
        func: (LiveData<Resource<LogOutResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        logOutResult?.removeObservers(lifeCycleOwner)
        logOutResult = userRepository.logOut()
        func(logOutResult!!)
    }

    fun deleteDeviceTokens(
        tokenIds: List<String>,
        verifyToken: String,
        func: (LiveData<Resource<DeleteDeviceTokenResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        deleteDeviceTokenResult?.removeObservers(lifeCycleOwner)
        // Both the token id list and the verify token go straight to the repository, so an empty
        // list is sent as is.
        deleteDeviceTokenResult = userRepository.deleteDeviceTokens(tokenIds, verifyToken)
        func(deleteDeviceTokenResult!!)
    }

    fun observePackageHistory(
        page: Int,
        pageSize: Int,
        func: (LiveData<Resource<List<PackageHistory>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        packageHistories?.removeObservers(lifeCycleOwner)
        // Each page request replaces the last one, so after calling with page 2 this owner no
        // longer observes the LiveData for page 1.
        packageHistories = paymentRepository.getTransactionHistory(page, pageSize)
        func(packageHistories!!)
    }

    fun observePaymentPackages(
        func: (LiveData<Resource<List<PaymentPackage>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        paymentPackages?.removeObservers(lifeCycleOwner)
        paymentPackages = paymentRepository.getPaymentPackages()
        func(paymentPackages!!)
    }

    fun changePassword(
        phone: String,
        currentPassword: String,
        newPassword: String,
        newPasswordAgain: String,
        func: (LiveData<Resource<ChangePasswordResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        changePasswordResult?.removeObservers(lifeCycleOwner)
        // All four strings are forwarded as given; this method does not itself compare newPassword
        // with newPasswordAgain.
        changePasswordResult = userRepository.changePassword(
            phone,
            currentPassword,
            newPassword,
            newPasswordAgain
        )
        func(changePasswordResult!!)
    }

    fun checkPromotionCode(
        promotionCode: String,
        func: (LiveData<Resource<CheckPromotionCodeResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        checkPromotionCodeResult?.removeObservers(lifeCycleOwner)
        checkPromotionCodeResult = paymentRepository.checkPromotionCode(promotionCode)
        func(checkPromotionCodeResult!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops every coroutine still running in this scope once the view model
        // is cleared.
        job.cancel()
    }

}
