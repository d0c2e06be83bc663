/*
 * Acts as the single entry point a login screen uses to reach its helpers: countdowns, three
 * independent feature blocks, OTP sending and verifying, login response handling, tracking, stored
 * user data and navigation. Each helper is a lazy field built by a companion factory from this
 * proxy's constructor values, so it exists only after first use and sees the callbacks passed at
 * construction. Helpers that depend on others pull them in on first access, for example
 * loginV2Handler → saveDataToken → loginDataHandler. Lifecycle-aware helpers must be attached
 * through the matching bindLifeCycle method with a LifecycleOwner. After a successful login, the
 * screen forwards the response to processLoginResponse and then calls
 * processGetInformationUserSuccess.
 */
package com.valrato.modules.tv.handler.login

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.user.login.LoginV2Response
import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.fplay.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Almost every callback is nullable and defaults to null; whatever is supplied, including null,
 * goes straight to the helper built from it. clearResourceIfLoginSuccess is a var and is only read
 * when clearLoginResources runs, so a value assigned after construction still takes effect.
 */
class LoginProxy(
    val fragment: Fragment,
    val sharedPreferences: SharedPreferences,
    val trackingProxy: TrackingProxy,
    val trackingInfor: Infor,
    val loginResultError: LoginV2Handler.LoginResultError? = null,
    val getUserInformation: LoginV2Handler.GetUserInformation? = null,
    val updateStateSubDisableAds: UpdateStateSubDisableAds? = null,
    val showRateLimitBlockFeature: BlockFeatureHandler.ShowUIBlockFeature? = null,
    val hideRateLimitBlockFeature: BlockFeatureHandler.HideUIBlockFeature? = null,
    val showOtpBlockFeature: BlockFeatureHandler.ShowUIBlockFeature? = null,
    val hideOtpBlockFeature: BlockFeatureHandler.HideUIBlockFeature? = null,
    val showRateLimitSendOtpBlockFeature: BlockFeatureHandler.ShowUIBlockFeature? = null,
    val hideRateLimitSendOtpBlockFeature: BlockFeatureHandler.HideUIBlockFeature? = null,
    val textViewContentPatternHandler: TextViewContentPatternHandler? = null,
    val preprocessNavigation: PreprocessNavigation? = null,
    val sendOtpAction: OtpHandler.SendOtpAction? = null,
    val sendOtpResultFail : OtpHandler.SendOtpResultFail? = null,
    val sendOtpResultSuccess : OtpHandler.SendOtpResultSuccess? = null,
    val verifyOtpSuccess : OtpHandler.VerifyOtpSuccess? = null,
    val verifyOtpFail: OtpHandler.VerifyOtpFail? = null,
    val requireNavigationToInputPhone : OtpHandler.RequireNavigationToInputPhone? = null,
    val requireActionScreenBack : OtpHandler.RequireActionScreenBack? = null,
    val otpFlag: Boolean? = true,
    var clearResourceIfLoginSuccess: () -> Unit = {}
) {
    // The Boolean result is whatever the implementation returns; SPSaveDataToken passes through
    // LoginDataHandler's result unchanged.
    interface SaveDataToken {
        fun saveDataToken(accessToken: String, accessTokenType: String): Boolean
    }

    interface UpdateStateSubDisableAds {
        fun updateStatusSubDisableAds()
    }

    // These are marker singletons that tell LoginV2Handler which API produced the response in a
    // ProcessLoginResponseRequest.
    interface LoginApiType {
        object LoginQueue : LoginApiType
        object Login : LoginApiType
        object LoginByQrCode : LoginApiType
        object RemoveDevice : LoginApiType
        object GetListDevice : LoginApiType
        object ValidUser: LoginApiType
    }

    interface PreprocessNavigation {
        fun preprocessNavigation()
    }

    // nextActionSuccess defaults to a no-op, so a caller that needs no follow-up step can omit it.
    data class ProcessLoginResponseRequest(
        val loginApiType: LoginApiType,
        val phoneNumber: String,
        val loginResponse: LoginV2Response,
        val nextActionSuccess: () -> Unit = {}
    )

    // It is an inner class so it can reach this proxy's loginDataHandler; the first token save is
    // what creates that handler.
    inner class SPSaveDataToken : SaveDataToken {
        override fun saveDataToken(accessToken: String, accessTokenType: String): Boolean {
            return loginDataHandler.saveDataToken(accessToken, accessTokenType)
        }
    }

    // Kotlin's lazy uses synchronized initialization by default, so each helper is created once,
    // on first access from any public method.
    private val countdownActionHandler: CountdownActionHandler by lazy { createCountdownActionHandler() }

    // The three BlockFeatureHandler instances are separate objects, each with its own show/hide
    // pair, so starting or cancelling one block leaves the other two untouched.
    private val blockFeatureRateLimit: BlockFeatureHandler by lazy { createBlockFeatureRateLimit(this@LoginProxy) }

    private val blockFeatureOtp: BlockFeatureHandler by lazy { createBlockFeatureOtp(this@LoginProxy) }

    private val blockFeatureRateLimitSendOtp: BlockFeatureHandler by lazy { createBlockFeatureRateLimitSendOtp(this@LoginProxy) }

    private val otpHandler: OtpHandler by lazy { createOtpHandler(this@LoginProxy) }

    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy { createUserProfileTrackingProxy(this@LoginProxy) }

    private val loginTrackingProxy: LoginTrackingProxy by lazy { createLoginTrackingProxy(this@LoginProxy) }

    // The first access here also creates loginTrackingProxy and userProfileTrackingProxy, because
    // the factory reads both.
    private val loginTrackingHandler: LoginTrackingHandler by lazy { createLoginTrackingHandler(this@LoginProxy) }

    private val saveDataToken: SaveDataToken by lazy { createSPSaveDataToken(this@LoginProxy) }

    private val loginDataHandler: LoginDataHandler by lazy { createLoginDataHandler(this@LoginProxy) }

    private val loginNavigationHandler: LoginNavigationHandler by lazy { createLoginNavigationHandler(this@LoginProxy) }

    private val loginV2Handler: LoginV2Handler by lazy { createLoginV2Handler(this@LoginProxy) }

    private val reloadInformationHandler: ReloadInformationHandler by lazy { createReloadInformationHandler() }

    // The factories take the proxy as a parameter because the companion has no instance; the lazy
    // fields pass this@LoginProxy to them.
    companion object {
        private fun createCountdownActionHandler() = CountdownActionHandler()

        private fun createBlockFeatureRateLimit(proxy: LoginProxy): BlockFeatureHandler {
            return BlockFeatureHandler(proxy.showRateLimitBlockFeature, proxy.hideRateLimitBlockFeature)
        }

        private fun createBlockFeatureOtp(proxy: LoginProxy): BlockFeatureHandler {
            return BlockFeatureHandler(proxy.showOtpBlockFeature, proxy.hideOtpBlockFeature)
        }

        private fun createBlockFeatureRateLimitSendOtp(proxy: LoginProxy): BlockFeatureHandler {
            return BlockFeatureHandler(proxy.showRateLimitSendOtpBlockFeature, proxy.hideRateLimitSendOtpBlockFeature)
        }

        private fun createOtpHandler(proxy: LoginProxy): OtpHandler {
            return OtpHandler(
                proxy.sendOtpAction,
                proxy.sendOtpResultFail,
                proxy.sendOtpResultSuccess,
                proxy.verifyOtpSuccess,
                proxy.verifyOtpFail,
                proxy.requireNavigationToInputPhone,
                proxy.requireActionScreenBack,
                proxy.otpFlag,
            )
        }

        private fun createUserProfileTrackingProxy(proxy: LoginProxy): UserProfileTrackingProxy {
            // Each getter reads the proxy's field at call time rather than copying it when the
            // object is created.
            val refreshInforEvent = object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = proxy.sharedPreferences

                override fun trackingInfor(): Infor = proxy.trackingInfor

                override fun trackingProxy(): TrackingProxy = proxy.trackingProxy
            }
            return UserProfileTrackingProxy().apply { updateRefreshInforEvent(refreshInforEvent) }
        }

        private fun createLoginTrackingProxy(proxy: LoginProxy): LoginTrackingProxy {
            val refreshInforEvent = object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = proxy.sharedPreferences

                override fun trackingInfor(): Infor = proxy.trackingInfor

                override fun trackingProxy(): TrackingProxy = proxy.trackingProxy
            }
            return LoginTrackingProxy().apply { updateRefreshInforEvent(refreshInforEvent) }
        }

        /**
         * The queue-removal broadcast goes out only when a login-queue session is active and the
         * fragment still has a context; a detached fragment silently skips it. The last saved
         * event trigger is then cleared and the current clearResourceIfLoginSuccess is invoked.
         */
        private fun clearLoginResources(proxy: LoginProxy) {
            proxy.sharedPreferences.apply {
                if (loginQueueSession()) {
                    proxy.fragment.context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("LocalBroadcastRemoveListenNotificationLoginQueue")) }
                }
            }
            proxy.sharedPreferences.saveLastEventTriggerShow("")

            proxy.clearResourceIfLoginSuccess.invoke()
        }

        private fun createLoginDataHandler(proxy: LoginProxy) = LoginDataHandler(proxy.sharedPreferences)

        private fun createSPSaveDataToken(proxy: LoginProxy) = proxy.SPSaveDataToken()

        private fun createLoginTrackingHandler(proxy: LoginProxy): LoginTrackingHandler {
            return LoginTrackingHandler(proxy.fragment.context, proxy.loginTrackingProxy, proxy.userProfileTrackingProxy)
        }

        private fun createLoginNavigationHandler(proxy: LoginProxy) = LoginNavigationHandler(proxy.fragment)

        /**
         * The collaborators are read from the proxy here, so creating loginV2Handler also creates
         * saveDataToken, although loginDataHandler is built only when a token is actually saved.
         */
        private fun createLoginV2Handler(proxy: LoginProxy): LoginV2Handler {
            val resultError = proxy.loginResultError
            val userInformation = proxy.getUserInformation
            val tokenSaver = proxy.saveDataToken
            // Login failures reported by LoginV2Handler are turned into a "Fail" tracking log that
            // carries the phone number and the error message.
            val loginError = object : LoginV2Handler.LoginError {
                override fun loginError(
                    phoneNumber: String,
                    message: String,
                ) {
                    proxy.loginTrackingHandler.sendLogLoginV2(
                        logId = "150",
                        screen = "Fail",
                        eventValue = "Other",
                        itemNameValue = phoneNumber,
                        errorMessageValue = message
                    )
                }
            }

            return LoginV2Handler(resultError, tokenSaver, userInformation, loginError)
        }

        /**
         * This is the default countdown callback; the countdown still runs, but nobody is notified
         * of its ticks or of its stop.
         */
        private fun emptyCountdownAction(action: Boolean, stepTimeInSeconds: Long) {}

        private fun createReloadInformationHandler() = ReloadInformationHandler()
    }

    fun sendOtp(otpMethod: String = "") {
        otpHandler.sendOtp(otpMethod)
    }

    fun cancelBlockFeatureRateLimit() {
        blockFeatureRateLimit.stopBlockLoginFeaturesHandler()
    }

    fun cancelBlockFeatureOtp() {
        blockFeatureOtp.stopBlockLoginFeaturesHandler()
    }

    fun cancelBlockFeatureRateLimitSendOtp() {
        blockFeatureRateLimitSendOtp.stopBlockLoginFeaturesHandler()
    }

    // The action receives a stop flag and a step time; when the caller passes nothing,
    // emptyCountdownAction is used.
    fun startCountdownAction(stepTimeInSeconds: Long, action: (stop: Boolean, stepTimeInSeconds: Long) -> Unit = { stop, time -> emptyCountdownAction(stop, time) }) {
        countdownActionHandler.startCountdownAction(stepTimeInSeconds, action)
    }

    fun actionSendOtpSuccess(): Boolean {
        return otpHandler.actionSendOtpSuccess()
    }

    fun bindLifeCycleCountdownAction(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(countdownActionHandler)
    }

    fun bindLifeCycleBlockFeatureRateLimit(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(blockFeatureRateLimit)
    }

    fun bindLifeCycleBlockFeatureOtp(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(blockFeatureOtp)
    }

    fun bindLifeCycleBlockFeatureByRateLimitSendOtp(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(blockFeatureRateLimitSendOtp)
    }

    // The message pattern is updated before the block starts; if textViewContentPatternHandler is
    // null, only the block is started.
    fun processRateLimit(patternMessage: String, totalTimeInSeconds: Long) {
        textViewContentPatternHandler?.updatePattern(patternMessage)
        blockFeatureRateLimit.startBlockLoginFeaturesHandler(totalTimeInSeconds)
    }

    fun processBlockOtp(totalTimeInSeconds: Long) {
        blockFeatureOtp.startBlockLoginFeaturesHandler(totalTimeInSeconds)
    }

    // This follows the same order as processRateLimit but drives the send-OTP block, so a login
    // rate limit and a send-OTP limit can run at the same time.
    fun processRateLimitSendOtp(patternMessage: String, totalTimeInSeconds: Long) {
        textViewContentPatternHandler?.updatePattern(patternMessage)
        blockFeatureRateLimitSendOtp.startBlockLoginFeaturesHandler(totalTimeInSeconds)
    }

    // A null payload is treated as a failure and reported with otpLength 0 together with the
    // server message.
    fun processSendOtp(accountSendOtp: AccountSendOtp?, message: String) {
        if (accountSendOtp != null) {
            otpHandler.processSendOtpResponse(accountSendOtp)
        } else {
            otpHandler.processSendOtpFail(message = message, otpLength = 0)
        }
    }

    // A null verification payload is reported through processVerifyOtpFail with the given message.
    fun processVerifyOtp(accountVerifyOtp: AccountVerifyOtp?, message: String) {
        if (accountVerifyOtp != null) {
            otpHandler.processVerifyOtpResponse(accountVerifyOtp)
        } else {
            otpHandler.processVerifyOtpFail(message)
        }
    }

    // Cleanup is passed as a lambda, so LoginV2Handler decides whether and when
    // clearLoginResources runs.
    fun processLoginResponse(data: ProcessLoginResponseRequest) {
        loginV2Handler.processLoginResponse(data) { clearLoginResources(this@LoginProxy) }
    }

    // Notification work is bound only when status is exactly 1 and the fragment implements
    // IFragment; a null response, any other status or any other fragment type does nothing.
    fun processDataSubscribedUser(response: Response?) {
        if (response?.status == 1) {
            (fragment as? IFragment)?.bindNotificationWorkManager()
        }
    }

    // Returns null when the stored payment navigation is null or empty, when JSON parsing throws
    // (runCatching absorbs the exception), or when Gson yields null. For example, a payload
    // parsing to vodOrLiveId "a", episodeId "b" and bitrateId "c" gives Vod("a", "b", "c").
    fun buildVodUiEventCheckPayment(viewModel: LoginV2ViewModel): LoginV2ViewModel.UiEvent.Vod? {
        var result: LoginV2ViewModel.UiEvent.Vod? = null
        viewModel.navigationPayment()?.let {
            if (it.isNotEmpty()) {
                runCatching { Gson().fromJson(it, Navigation.Payment::class.java) }.onSuccess { navPaymentValue ->
                    navPaymentValue?.let { nav ->
                        result = LoginV2ViewModel.UiEvent.Vod(nav.vodOrLiveId, nav.episodeId, nav.bitrateId)
                    }
                }
            }
        }
        return result
    }

    // Null schedule fields default to false or empty before being passed on, and the
    // parental-control flag is forwarded as shouldNavigateToPayment. The user's token, id, name
    // and phone come from loginDataHandler at the moment of the call, so they reflect whatever was
    // last saved.
    fun navigation(viewModel: LoginV2ViewModel, isProcessDataParentalControl: Boolean) {
        loginNavigationHandler.processNavigation(
            resultKey = viewModel.resultKey(),
            directDestinationId = viewModel.navigationId(),
            destinationId = viewModel.popUpToId(),
            inclusive = viewModel.popUpToInclusive(),
            idToPlay = viewModel.idToPlay(),
            playDirect = viewModel.playDirect(),
            type = viewModel.eventTypeOfIdToPlay(),
            blockType = viewModel.blockTypeOfIdToPlay(),
            isPlaySchedules = viewModel.isPlayFromSchedules() ?: false,
            idOfSchedules = viewModel.idOfSchedules() ?: "",
            packageNamePartner = viewModel.packageNamePartner(),
            packageNamePartnerInHouse = viewModel.packageNamePartnerInHouse(),
            shouldNavigateToPayment = isProcessDataParentalControl,
            navigationPaymentData = viewModel.navigationPayment() ?: "",
            accessToken = loginDataHandler.accessToken,
            userId = loginDataHandler.userId,
            userName = loginDataHandler.userName,
            userPhone = loginDataHandler.userPhone,
            deepLinkBuyNoAds = viewModel.deepLinkBuyNoAds() ?: "",
        )
    }

    fun navigationToInputPhone(clearStack: Boolean = false) {
        loginNavigationHandler.navigationToInputPhone(clearStack)
    }

    fun navigationToLogin(clearStack: Boolean = false) {
        loginNavigationHandler.navigationToLogin(clearStack)
    }

    // Both expiry values are taken from separate clock reads and truncated to whole seconds (for
    // example, 5_500 ms becomes 5 s), so they can differ by one second. The success broadcast is
    // sent last, after the user update, the active tracking event and preprocessNavigation have
    // run.
    fun processGetInformationUserSuccess() {
        sharedPreferences.apply {
            saveExpiredTimeFetchLicenseEnterDetailEvent(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
            saveExpiredTimeFetchLicenseOpenApp(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        }
        updateStateSubDisableAds?.updateStatusSubDisableAds()
        (fragment as? IFragment)?.updateUser()
        // isLoginQueue is read from preferences now, so it reflects the session state at the time
        // the user information arrives.
        loginTrackingHandler.active(
            userPhone = loginDataHandler.userPhone,
            userId = loginDataHandler.userId,
            isLoginQueue = sharedPreferences.loginQueueSession()
        )
        preprocessNavigation?.preprocessNavigation()
        fragment.context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("LocalBroadcastLoginSuccess")) }
    }

    // The delay and the runnable are handed to reloadInformationHandler, which must be bound
    // through bindLifeCycleReloadInformation to receive lifecycle events.
    fun startReloadInformation(delayInMilliseconds: Long, action: Runnable) {
        reloadInformationHandler.reloadInformation(delayInMilliseconds, action)
    }

    fun bindLifeCycleReloadInformation(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(reloadInformationHandler)
    }

    // Only EditText instances that also implement IEditText get the listener; any other EditText
    // is skipped without an error. The keyboard's return value is used as the listener's result
    // for each key event.
    fun setLoginEditTextOnKeyPreImeListener(editText: EditText, keyboardView: IKeyboard) {
        (editText as? IEditText)?.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
            override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                return keyboardView.processKeyEvents(event)
            }
        })
    }
}
