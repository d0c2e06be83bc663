/*
 * Runs the TV login and password-reset flows by handing the screen LiveData streams built by the
 * login, user and payment repositories. Each load method drops the given lifecycle owner's
 * observers from the stream of its previous call, asks a repository for a fresh stream, stores it
 * and passes it to the caller's callback for observing. The repositories are built with this view
 * model, which is itself a coroutine scope on the IO dispatcher under one job that onCleared
 * cancels. Form values such as country code and phone number live in the saved-state handle, so
 * they survive process recreation.
 */
package com.talmeza.app.tv.login_v2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.talmeza.app.tv.util.SavedStateHandleDelegate
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.Country
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.LoginResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import com.talmeza.modules.core.remote.response.QuickLoginGeneralInfomationResponse
import com.talmeza.modules.core.remote.response.QuickLoginResponse
import com.talmeza.modules.core.repository.LoginRepository
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.UserRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.Call

class LoginViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application), CoroutineScope {

    /**
     * Parent job for every coroutine started in this scope, so one cancel in onCleared stops them
     * all.
     */
    private val job by lazy { Job() }

    /**
     * The getter builds the context on each access, but it always adds the same job, so every
     * launch shares one cancellation point.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Repositories are built only when a flow first needs them, and each receives this view model
     * as the scope argument.
     */
    private val loginRepository by lazy { LoginRepository(application, this) }
    private val userRepository by lazy { UserRepository(application, this) }
    private val paymentRepository by lazy { PaymentRepository(application, this) }

    /**
     * Each property reads and writes its own key in the saved-state handle and is null until
     * something sets it.
     */
    var countryCode: String? by SavedStateHandleDelegate(savedStateHandle, "CountryCode")
    var phoneNumber: String? by SavedStateHandleDelegate(savedStateHandle, "PhoneNumber")
    var verifyToken: String? by SavedStateHandleDelegate(savedStateHandle, "VerifyToken")
    var passwordType: String? by SavedStateHandleDelegate(savedStateHandle, "PasswordType")
    var description: String? by SavedStateHandleDelegate(savedStateHandle, "Description")

    private var countries: LiveData<Resource<List<Country>>>? = null
    /**
     * A second call removes only the observers that lifeCycleOwner put on the old stream, so a
     * retry does not deliver results from both streams; observers added under another owner stay
     * attached.
     */
    fun loadCountries(func: (LiveData<Resource<List<Country>>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        countries?.removeObservers(lifeCycleOwner)
        countries = loginRepository.getCountries()
        func(countries!!)
    }

    private var phoneLogin: LiveData<Resource<LoginResponse>>? = null
    /**
     * Same replace-then-hand-over pattern as loadCountries, backed by loginWithPhone.
     */
    fun loadPhoneLogin(countryCode: String, phoneNumber: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        phoneLogin?.removeObservers(lifeCycleOwner)
        phoneLogin = loginRepository.loginWithPhone(countryCode, phoneNumber)
        func(phoneLogin!!)
    }

    private var passwordLogin: LiveData<Resource<LoginResponse>>? = null
    fun loadPasswordLogin(countryCode: String, phoneNumber: String, password: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        passwordLogin?.removeObservers(lifeCycleOwner)
        passwordLogin = loginRepository.loginWithPassword(countryCode, phoneNumber, password)
        func(passwordLogin!!)
    }

    private var otpLogin: LiveData<Resource<LoginResponse>>? = null
    /**
     * Verifies the OTP code through verifyOtp; its stream is kept apart from the other login
     * streams, so their observers are managed separately.
     */
    fun loginWithOtp(countryCode: String, phoneNumber: String, otpCode: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        otpLogin?.removeObservers(lifeCycleOwner)
        otpLogin = loginRepository.verifyOtp(countryCode, phoneNumber, otpCode)
        func(otpLogin!!)
    }

    private var phoneCheck: LiveData<Resource<LoginResponse>>? = null
    /**
     * Despite its name, this calls requestResetToken.
     */
    fun checkPhone(countryCode: String, phoneNumber: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        phoneCheck?.removeObservers(lifeCycleOwner)
        phoneCheck = loginRepository.requestResetToken(countryCode, phoneNumber)
        func(phoneCheck!!)
    }

    private var otpRequest: LiveData<Resource<LoginResponse>>? = null
    /**
     * Uses requestPasswordResetOtp, while loadSecondaryLogin uses requestResetOtp; each has its
     * own field.
     */
    fun requestOtp(countryCode: String, phoneNumber: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        otpRequest?.removeObservers(lifeCycleOwner)
        otpRequest = loginRepository.requestPasswordResetOtp(countryCode, phoneNumber)
        func(otpRequest!!)
    }

    private var tokenLogin: LiveData<Resource<LoginResponse>>? = null
    /**
     * Calls resetPassword with the verifyToken argument passed in, not the saved verifyToken
     * property.
     */
    fun loadTokenLogin(countryCode: String, phoneNumber: String, password: String, verifyToken: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        tokenLogin?.removeObservers(lifeCycleOwner)
        tokenLogin = loginRepository.resetPassword(countryCode, phoneNumber, password, verifyToken)
        func(tokenLogin!!)
    }

    private var verifiedLogin: LiveData<Resource<LoginResponse>>? = null
    /**
     * Calls createPassword with the verifyToken argument, holding its stream in its own field.
     */
    fun loginVerified(countryCode: String, phoneNumber: String, password: String, verifyToken: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        verifiedLogin?.removeObservers(lifeCycleOwner)
        verifiedLogin = loginRepository.createPassword(countryCode, phoneNumber, password, verifyToken)
        func(verifiedLogin!!)
    }

    private var secondaryLogin: LiveData<Resource<LoginResponse>>? = null
    fun loadSecondaryLogin(countryCode: String, phoneNumber: String, func: (LiveData<Resource<LoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        secondaryLogin?.removeObservers(lifeCycleOwner)
        secondaryLogin = loginRepository.requestResetOtp(countryCode, phoneNumber)
        func(secondaryLogin!!)
    }

    private var currentUser: LiveData<Resource<User>>? = null
    /**
     * Fetches the user through userRepository rather than loginRepository, with the same observer
     * replacement.
     */
    fun loadCurrentUser(func: (LiveData<Resource<User>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        currentUser?.removeObservers(lifeCycleOwner)
        currentUser = userRepository.getUser()
        func(currentUser!!)
    }

    private var convertTokenUser: LiveData<Resource<ConvertTokenUserResponse>>? = null
    fun loadConvertTokenUser(func: (LiveData<Resource<ConvertTokenUserResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        convertTokenUser?.removeObservers(lifeCycleOwner)
        convertTokenUser = userRepository.convertUserToken()
        func(convertTokenUser!!)
    }

    private var quickLoginInfo: LiveData<Resource<QuickLoginGeneralInfomationResponse>>? = null
    /**
     * The divice value goes straight to getQuickLoginInfo.
     */
    fun loadQuickLoginInfo(divice: String, func: (LiveData<Resource<QuickLoginGeneralInfomationResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner){
        quickLoginInfo?.removeObservers(lifeCycleOwner)
        quickLoginInfo = loginRepository.getQuickLoginInfo(divice)
        func(quickLoginInfo!!)
    }

    private var quickLogin: LiveData<Resource<QuickLoginResponse>>? = null
    /**
     * Passes login_key to quickLogin; only the stream from the latest call stays observed by
     * lifeCycleOwner.
     */
    fun loadQuickLogin(login_key: String, func: (LiveData<Resource<QuickLoginResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        quickLogin?.removeObservers(lifeCycleOwner)
        quickLogin = loginRepository.quickLogin(login_key)
        func(quickLogin!!)
    }

    /**
     * Returns a Retrofit Call that sends nothing until the caller runs execute or enqueue; the
     * view model keeps no reference, so onCleared does not cancel it.
     */
    fun fetchPackageUser(): Call<PackageUserResponse> {
        return paymentRepository.getPackageUserCall()
    }

    /**
     * Only the coroutine job is cancelled here; the stored LiveData fields are left as they are.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

}
