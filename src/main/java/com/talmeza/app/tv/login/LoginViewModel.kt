/*
 * Runs the login and password-reset requests for the TV login screens and keeps the latest
 * LiveData of each request in its own field. Every request method follows the same steps: it
 * detaches the given lifecycle owner from that request's previous LiveData, gets a new one from a
 * repository, stores it and passes it to the callback to observe. The repositories are created
 * lazily with this view model, whose coroutine context is one Job on the main dispatcher.
 * onCleared cancels that Job. Country code, phone number, token and related form values are kept
 * in the SavedStateHandle.
 */
package com.talmeza.app.tv.login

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
import com.talmeza.modules.core.repository.LoginRepository
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call
import kotlin.coroutines.CoroutineContext

class LoginViewModel(application: Application,
                     savedStateHandle: SavedStateHandle
) :
    AndroidViewModel(application),
    CoroutineScope {

    /**
     * Each request has its own field, so starting one request detaches observers only from earlier
     * results of that same request; passwordLoginResult and loginWithPasswordResult share a type
     * but stay separate, so createPassword and loginWithPassword calls never detach each other.
     */
    private var countriesResult: LiveData<Resource<List<Country>>>? = null
    private var loginWithPhoneResult: LiveData<Resource<LoginResponse>>? = null
    private var loginWithPasswordResult: LiveData<Resource<LoginResponse>>? = null
    private var verifyOtpResult: LiveData<Resource<LoginResponse>>? = null
    private var checkPhoneResult: LiveData<Resource<LoginResponse>>? = null
    private var requestOtpResult: LiveData<Resource<LoginResponse>>? = null
    private var loginWithTokenResult: LiveData<Resource<LoginResponse>>? = null
    private var passwordLoginResult: LiveData<Resource<LoginResponse>>? = null
    private var resendOtpResult: LiveData<Resource<LoginResponse>>? = null
    private var userResult: LiveData<Resource<User>>? = null
    private var convertTokenResult: LiveData<Resource<ConvertTokenUserResponse>>? = null

    /**
     * Backed by savedStateHandle through SavedStateHandleDelegate under the quoted key, so a value
     * set in one step of the flow can be read in a later step.
     */
    var countryCode by SavedStateHandleDelegate<String>(savedStateHandle, "CountryCode")
    var phoneNumber by SavedStateHandleDelegate<String>(savedStateHandle, "PhoneNumber")
    var verifyToken by SavedStateHandleDelegate<String>(savedStateHandle, "VerifyToken")
    var passwordType by SavedStateHandleDelegate<String>(savedStateHandle, "PasswordType")
    var description by SavedStateHandleDelegate<String>(savedStateHandle, "Description")

    /**
     * This getter runs on every access, but job is created once by lazy, so every coroutine
     * started in this scope shares one parent Job and resumes on the main thread.
     */
    override val coroutineContext : CoroutineContext
        get() = job + Dispatchers.Main

     private val job by lazy {
        Job()
    }

    /**
     * Each repository receives this view model, whose coroutineContext is built on job; because of
     * lazy, none is created until its first request.
     */
    private val loginRepository by lazy {
        LoginRepository(application, this)
    }

    private val userRepository by lazy {
        UserRepository(application, this)
    }

    private val paymentRepository by lazy {
        PaymentRepository(application, this)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started under job; if no request ever ran, this first access
        // creates the Job only to cancel it.
        job.cancel()
    }

    fun loadCountries(
        func: (LiveData<Resource<List<Country>>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        // This must run before the field is overwritten, because once the old LiveData is replaced
        // its observers from this owner can no longer be reached and could still deliver an old
        // result next to the new one. Only observers of lifeCycleOwner are removed.
        countriesResult?.removeObservers(lifeCycleOwner)
        val result = loginRepository.getCountries()
        countriesResult = result
        // The result is asserted non-null; a null result throws NullPointerException after the
        // field has already been set to null.
        func(result!!)
    }

    fun checkPhoneNumber(
        countryCode: String,
        phoneNumber: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        checkPhoneResult?.removeObservers(lifeCycleOwner)
        // Calls requestResetToken, so the LoginResponse passed on comes from that call.
        val result = loginRepository.requestResetToken(countryCode, phoneNumber)
        checkPhoneResult = result
        func(result!!)
    }

    fun sendOtp(
        countryCode: String,
        phoneNumber: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        requestOtpResult?.removeObservers(lifeCycleOwner)
        val result = loginRepository.requestPasswordResetOtp(countryCode, phoneNumber)
        requestOtpResult = result
        func(result!!)
    }

    fun verifyOtp(
        countryCode: String,
        phoneNumber: String,
        otpCode: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        verifyOtpResult?.removeObservers(lifeCycleOwner)

        val result = loginRepository.verifyOtp(countryCode, phoneNumber, otpCode)
        verifyOtpResult = result
        func(result!!)
    }

    fun loginWithPassword(
        countryCode: String,
        phoneNumber: String,
        password: String,
        verifyToken: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        passwordLoginResult?.removeObservers(lifeCycleOwner)
        // Needs the verifyToken from an earlier step and calls createPassword.
        val result = loginRepository.createPassword(countryCode, phoneNumber, password, verifyToken)
        passwordLoginResult = result
        func(result!!)
    }

    fun loginWithPasswordOnly(
        countryCode: String,
        phoneNumber: String,
        password: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        loginWithPasswordResult?.removeObservers(lifeCycleOwner)
        // Needs no token and signs in directly with country code, phone number and password.
        val result = loginRepository.loginWithPassword(countryCode, phoneNumber, password)
        loginWithPasswordResult = result
        func(result!!)
    }

    fun loginWithPasswordAndToken(
        countryCode: String,
        phoneNumber: String,
        password: String,
        verifyToken: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        loginWithTokenResult?.removeObservers(lifeCycleOwner)

        // Takes the same arguments as loginWithPassword but calls resetPassword.
        val result = loginRepository.resetPassword(countryCode, phoneNumber, password, verifyToken)
        loginWithTokenResult = result
        func(result!!)
    }

    fun loginWithPhone(
        countryCode: String,
        phoneNumber: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        loginWithPhoneResult?.removeObservers(lifeCycleOwner)
        val result = loginRepository.loginWithPhone(countryCode, phoneNumber)
        loginWithPhoneResult = result
        func(result!!)
    }

    fun requestOtp(
        countryCode: String,
        phoneNumber: String,
        func: (LiveData<Resource<LoginResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner
    ) {
        resendOtpResult?.removeObservers(lifeCycleOwner)

        // Stored in resendOtpResult, separate from the requestOtpResult used by sendOtp, and calls
        // requestResetOtp rather than requestPasswordResetOtp.
        val result = loginRepository.requestResetOtp(countryCode, phoneNumber)
        resendOtpResult = result
        func(result!!)
    }

    fun getUser(
        func: (LiveData<Resource<User>>) -> Unit,
        lifeCycleOwner: LifecycleOwner) {
        userResult?.removeObservers(lifeCycleOwner)
        // A second getUser call detaches the owner from the first user LiveData, so only the
        // latest one is observed.
        val result = userRepository.getUser()
        userResult = result
        func(result!!)
    }

    fun convertToken(
        func: (LiveData<Resource<ConvertTokenUserResponse>>) -> Unit,
        lifeCycleOwner: LifecycleOwner)
    {
        convertTokenResult?.removeObservers(lifeCycleOwner)
        val result = userRepository.convertUserToken()
        convertTokenResult = result
        func(result!!)
    }

    /**
     * Returns a Retrofit Call that has not run yet; the caller must execute or enqueue it, and
     * because it is not under job, onCleared does not cancel it.
     */
    fun getPackageUser() : Call<PackageUserResponse> {
        return paymentRepository.getPackageUserCall()
    }
}
