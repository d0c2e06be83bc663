/*
 * Backs the welcome screen by fetching user, token, app-version, landing-page and marketing-plan
 * data from the repositories and handing each result to the caller as LiveData. Most methods first
 * remove the given owner's observers from the LiveData they stored last time. They then ask a
 * repository for a new LiveData, store it and pass it to the callback, so a repeated call leaves
 * that owner observing only the newest request. The view model is itself the CoroutineScope handed
 * to every repository, and clearing the view model cancels that scope's job.
 */
package com.talmeza.app.tv.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.response.ActiveMarketingPlanResponse
import com.talmeza.modules.core.remote.response.CheckAppVersionResponse
import com.talmeza.modules.core.remote.response.CheckMarketingPlanResponse
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.GetLandingPageResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import com.talmeza.modules.core.repository.PaymentRepository
import com.talmeza.modules.core.repository.TvRepository
import com.talmeza.modules.core.repository.UserRepository
import com.talmeza.modules.core.repository.VodRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import retrofit2.Call

class WelcomeViewModel(
    application: Application
) : AndroidViewModel(application), CoroutineScope {

    /**
     * Parent job of this scope, created on first use by coroutineContext or onCleared.
     */
    private val job: Job by lazy {
        Job()
    }

    /**
     * Each repository is built on first access, with the application and this view model as its
     * coroutine scope.
     */
    private val userRepository: UserRepository by lazy {
        UserRepository(application, this)
    }

    private val tvRepository: TvRepository by lazy {
        TvRepository(application, this)
    }

    private val vodRepository: VodRepository by lazy {
        VodRepository(application, this)
    }

    private val paymentRepository: PaymentRepository by lazy {
        PaymentRepository(application, this)
    }

    /**
     * Each field holds the LiveData from the latest call of its matching method, so the next call
     * can detach the owner's observers from it; it stays null until that method first runs.
     */
    private var userLiveData: LiveData<Resource<User>>? = null
    private var convertTokenLiveData: LiveData<Resource<ConvertTokenUserResponse>>? = null
    private var marketingPlanLiveData: LiveData<Resource<CheckMarketingPlanResponse>>? = null
    private var activePlanLiveData: LiveData<Resource<ActiveMarketingPlanResponse>>? = null
    private var landingPageLiveData: LiveData<Resource<GetLandingPageResponse>>? = null
    private var appVersionLiveData: LiveData<Resource<CheckAppVersionResponse>>? = null

    fun observeAppVersion(func: (appVersionLiveData: LiveData<Resource<CheckAppVersionResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        // This must run before the field is reassigned, because afterwards the old LiveData can no
        // longer be reached to detach the owner's observers from it.
        appVersionLiveData?.removeObservers(lifeCycleOwner)
        appVersionLiveData = tvRepository.checkAppVersion()
        func(appVersionLiveData!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running as a child of this scope's job once the view model
        // is discarded.
        job.cancel()
    }

    fun observeLandingPage(func: (landingPageLiveData: LiveData<Resource<GetLandingPageResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        landingPageLiveData?.removeObservers(lifeCycleOwner)
        landingPageLiveData = tvRepository.getLandingPages()
        func(landingPageLiveData!!)
    }

    fun observeUser(func: (userLiveData: LiveData<Resource<User>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        userLiveData?.removeObservers(lifeCycleOwner)
        userLiveData = userRepository.getUser()
        func(userLiveData!!)
    }

    /**
     * Work launched in this scope runs on the main dispatcher as a child of job, so cancelling job
     * stops it.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main!!

    fun checkMarketingPlan(plan: String, deviceModel: String, func: (marketingPlanLiveData: LiveData<Resource<CheckMarketingPlanResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        marketingPlanLiveData?.removeObservers(lifeCycleOwner)
        marketingPlanLiveData = tvRepository.checkMarketingPlan(plan, deviceModel)
        func(marketingPlanLiveData!!)
    }

    /**
     * Returns the Retrofit Call itself rather than LiveData, leaving the caller to execute or
     * enqueue it; nothing is stored in this view model.
     */
    fun getPackageUser(): Call<PackageUserResponse> {
        return paymentRepository.getPackageUserCall()
    }

    fun observeActiveMarketingPlan(activePlan: String, deviceModel: String, marketingPlanType: String, func: (activePlanLiveData: LiveData<Resource<ActiveMarketingPlanResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        activePlanLiveData?.removeObservers(lifeCycleOwner)
        activePlanLiveData = tvRepository.activateMarketingPlan(activePlan, deviceModel, marketingPlanType)
        func(activePlanLiveData!!)
    }

    fun observeConvertToken(func: (convertTokenLiveData: LiveData<Resource<ConvertTokenUserResponse>>) -> Unit, lifeCycleOwner: LifecycleOwner) {
        convertTokenLiveData?.removeObservers(lifeCycleOwner)
        convertTokenLiveData = userRepository.convertUserToken()
        func(convertTokenLiveData!!)
    }

}
