/*
 * Shows the signed-in account's profile (name, id, phone, contract) and a menu of account actions
 * on a TV screen, driving all requests through a nav-graph-scoped AccountViewModel. onViewCreated
 * first starts collecting the view model's ui state, then sets up the menu grid and a
 * LoginHandler, registers click and fragment-result listeners, and finally asks for user info.
 * Menu clicks and confirmed dialogs become view model events (logout, OTP send, user info). The
 * collected state then fills the views and rebuilds the shared menuList, navigates to login or
 * warning screens, or hands an OTP response to the LoginHandler, whose LoginEventListener
 * callbacks navigate to OTP verification or show errors. The binding exists only between
 * onCreateView and onDestroyView, and onStop clears the view model's ui state.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.AccountFragmentUserInforBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent.LoginSendOtp
import com.valrato.modules.tv.features.account.adapter.AccountMenuAdapter
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountUserInforFragment : Hilt_AccountUserInforFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! use assumes the view
     * currently exists.
     */
    private var binding: AccountFragmentUserInforBinding? = null

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var sharePreference: SharedPreferences


    /**
     * Created in bindComponent; while it is still null, an OTP response is treated as unhandled
     * and goes to the error path in observerData.
     */
    private var loginHandler: LoginHandler?=null
    /**
     * Scoped to the account_nav graph, so every fragment in that graph gets the same instance and
     * its state outlives this screen's view.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)
    val menuAdapter by lazy { createMenuAdapter() }
    /**
     * Starts with only the logout entry; each user info result inserts or replaces the management
     * code entry at the front and may append the delete entry. Because it lives with the fragment,
     * entries from earlier results remain.
     */
    val menuList by lazy {
        ArrayList<AccountMenu>().apply {
            val logout = getString(R.string.text_account_logout)
            add(AccountMenu("LOG_OUT", logout))
        }
    }
    /**
     * Copied from each loaded user; the value "subscribe" makes the logout item show a blocking
     * message instead of the logout confirmation.
     */
    var sessionType = ""

    private val loginEventListener = LoginEventListener()

    /**
     * Built on first use for the account information screen; it checks confirmed dialog results
     * and stores the change-password warning flag.
     */
    private val passManagementProvider: UserPassManagementProvider by lazy {
        UserPassManagementProviderImp(UserPassManagementProvider.Screen.ACCOUNT_USER_INFORMATION, sharedPreferences)
    }


    /**
     * Picks the stored identifier used as device id: the MAC address on Box platforms, otherwise
     * the Ethernet MAC up to Android 10 (API 29) and the DRM id on newer releases.
     */
    private fun getDeviceId(): String {
        return if (platform is Box) {
            sharedPreferences.macAddress()
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                sharedPreferences.macEthernet()
            } else {
                sharedPreferences.drmId()
            }
        }
    }

    /**
     * The result handlers receive the fragment as a parameter and reach its private members
     * through it.
     */
    companion object {
        private fun createMenuAdapter() = AccountMenuAdapter()
        private fun refreshUserAfterLogout(fragment: AccountUserInforFragment) {
            fragment.updateUser()
        }

        /**
         * Handles results posted under "DialogRequestKey". Only confirmed results act; the
         * bundle's "DialogRequestKey" string names the dialog, and matching keys resend logout or
         * user info, request a change-password OTP again, or resend the forgot-password OTP.
         * Example: confirming the warning shown after a failed user info load sends GetUserInfo
         * again.
         */
        private fun onDialogResult(
            fragment: AccountUserInforFragment,
            requestKey: String,
            bundle: Bundle
        ) {
            val isConfirm = bundle.getBoolean("DialogResult", false)
            if (isConfirm) {
                val key = bundle.getString("DialogRequestKey", "")
                when (key) {
                    Utils.safeName(UiEvent.Logout) -> {
                        fragment.viewModel.onUiEvent(UiEvent.Logout)
                    }

                    Utils.safeName(UiEvent.GetUserInfo) -> {
                        fragment.viewModel.onUiEvent(UiEvent.GetUserInfo)
                    }
                    "ChangePasswordRetrySendOtpRequestKey" -> {
                        fragment.requestChangePasswordOtp()
                    }
                    "VerifyOTP" -> {
                    fragment.viewModel.onUiEvent(LoginSendOtp("login_forgot_pass"))

                    }
                }
                // Every confirmed key, matched above or not, is also passed to the provider with
                // the parent's and this fragment's nav controllers; its callback resends the
                // forgot-password OTP.
                fragment.passManagementProvider
                    .checkResultsFragmentOrDialog(
                        fragment.parentFragment?.findNavController(),
                        fragment.findNavController(),
                        key
                    ) {
                        fragment.resendLoginOtp()
                    }
            }
        }

        /**
         * Stores the change-password warning only when the dialog reports "Result" true and also
         * flags that the password was created from the profile; every other result is ignored.
         */
        private fun onPasswordDialogResult(
            fragment: AccountUserInforFragment,
            requestKey: String,
            bundle: Bundle
        ) {
            val isConfirm = bundle.getBoolean("Result", false)
            if (isConfirm){
                if (bundle.getBoolean("CreatePasswordFromProfile", false)) {
                    fragment.passManagementProvider.saveShowWarningChangePassToPassManagement()
                }
            }
        }
    }
    /**
     * Sends the same OTP event as the "VerifyOTP" branch; the response arrives through
     * loginSendOtpUiEvent in observerData.
     */
    private fun resendLoginOtp() {
        viewModel.onUiEvent(LoginSendOtp("login_forgot_pass"))
    }
    private fun sendLogoutTracking() {
        val event = AccountInfor(
            trackingInfor,
            "180",
            "ACCOUNT",
            "ACCOUNT",
            "Logout",
            "Logout"
        )
        // refreshUserAfterLogout is passed as the send callback, so the user is refreshed once
        // more after tracking completes.
        trackingProxy.sendEvent(event) { refreshUserAfterLogout(this) }
    }

    /**
     * Reached only after the server confirms logout or reports the session expired. It drops
     * notification room bindings, resets the stored and in-memory ad user type to "Free", saves a
     * local logout notification, refreshes the user and returns home.
     */
    internal fun logout() {
        unbindNotificationRooms()
        sharedPreferences.saveUserTypeAds("Free")
        adsInfor.updateUserTypeAds("Free")
        sendLogoutTracking()
        sharedPreferences.saveNotificationLocal(
            context,
            SharedPreferences.NotificationLocal(
                title = getString(R.string.text_notification_logout_title),
                des = getString(R.string.text_notification_logout_des)
            )
        )
        updateUser()
        navigateToHome()
    }

    private fun bindComponent() {
        binding!!.vgvMenu.apply {
            adapter = menuAdapter
            setItemAlignmentOffsetPercent(99f)
        }
        loginHandler = LoginHandler(this, sharedPreferences ,loginEventListener)
        // Tied to the view lifecycle, so the handler follows each view instance rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(loginHandler!!)
    }

    private fun bindData() {
        // Runs last in onViewCreated, after the collector is launched; the result is handled once
        // the view is RESUMED.
        viewModel.onUiEvent(UiEvent.GetUserInfo)
    }

    private fun bindEvent() {
        menuAdapter.setEventsListener(object : IEventListener<AccountMenu> {
            override fun onClickedItem(pos: Int, data: AccountMenu) {
                when (data.id) {
                    "LOG_OUT" -> {
                        // Subscribed sessions get a message-only warning with no request key, so
                        // confirming it sends no result and nothing is logged out.
                        if(sessionType == "subscribe"){
                            navigateToWarningFull(
                                title = getString(R.string.text_account_message_fail_logout) ,
                                message = getString(R.string.text_account_message_block_logout) ,
                                canBack = true,
                                titlePosition = getString(R.string.text_account_message_comeback)
                            )
                            return
                        }
                        // This confirmation carries the Logout request key; confirming it reaches
                        // onDialogResult, which sends UiEvent.Logout.
                        navigateToWarningFull(
                            title = getString(R.string.text_account_device_logout),
                            message = getString(R.string.text_account_logout_current_device),
                            titlePosition = getString(R.string.text_logout),
                            requestKey = Utils.safeName(UiEvent.Logout),
                            canBack = true
                        )

                    }
                    "CHANGE_PASSWORD" -> {
                        // Clears any earlier error before requesting the OTP, whose answer is
                        // handled in the loginSendOtpUiEvent branch.
                        hide(getBinding().tvError)
                        requestChangePasswordOtp()
                    }
                    "CONTRACT" -> {
                        // A null subtitle is passed as an empty string.
                        findNavController().navigateSafe(
                            AccountUserInforFragmentDirections.actionAccountUserInforFragmentToAccountSubContractInfoFragment(
                                data.subtitle ?: ""
                            )
                        )
                    }
                    "MANAGEMENT_CODE" -> {
                        // The branch depends on the subtitle strings set in
                        // buildManagementCodeMenu: the "not exist" text opens the
                        // create-management-code screen by deep link, the "exist" text sends a
                        // forgot-password OTP, and any other subtitle does nothing.
                        if(data.subtitle == getString(R.string.text_account_management_code_not_exist)){
                            findNavController().navigate("https://app.example/playOs4/login/createPassword/CreateUserPassManagementType".toUri())
                        }else if(data.subtitle == getString(R.string.text_account_management_code_exist)){
                        viewModel.onUiEvent(LoginSendOtp("login_forgot_pass"))
                        }
                    }
                    "DELETE_ACCOUNT" -> {
                        // Only sends a tracking event; the screen does not change.
                        deactivateAccount()
                    }

                }
            }
        })
        // Listeners are keyed by request key and deliver results once this fragment is at least
        // STARTED.
        setFragmentResultListener(
            "DialogRequestKey"
        ) { key: String, bundle: Bundle ->
            onDialogResult(this, key, bundle)
        }
        setFragmentResultListener(
            "ConfirmPasswordDialog"
        ) { requestKey: String, bundle: Bundle ->
            onPasswordDialogResult(this@AccountUserInforFragment, requestKey, bundle)
        }

    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection runs only while the view is RESUMED and restarts on each return to
                // RESUMED; one state can carry user info, logout and OTP results, and each present
                // part is handled in turn.
                viewModel.uiState.collect { state ->
                    state?.userInforUiEvent?.let { userInforUiEvent ->
                        if (userInforUiEvent.isLoading) {
                            show(binding!!.pbLoading.root)
                        } else {
                            hide(binding!!.pbLoading.root)
                            val user = userInforUiEvent.data

                            // A finished load with no user either needs a new login, calling
                            // stopMqttWhenExpired first, or shows a warning whose confirmation
                            // requests user info again via onDialogResult.
                            if (user == null) {
                                if (userInforUiEvent.isRequiredLogin) {
                                    stopMqttWhenExpired()
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(
                                        message = userInforUiEvent.errorMessage,
                                        requestKey = Utils.safeName(UiEvent.GetUserInfo)
                                    )
                                }
                                return@let
                            }
                            binding!!.apply {
                                // An empty name falls back to the masked phone.
                                tvUsernameInfo.text = user.name.ifEmpty {
                                    user.phoneMask
                                }
                                tvIdInfo.text = user.id
                                bindContract(this, user.subContract)
                                tvPhoneInfo.text = user.phoneMask
                                // Menu entries are updated before the adapter gets a copy of
                                // menuList, so this result's management code and delete entries
                                // are shown.
                                updateManagementCodeMenu(user.allowPin)
                                addDeleteAccountMenu()
                            }
                            sessionType = user.sessionType
                            menuAdapter.refresh(menuList.toMutableList())
                        }
                    }
                    // While loading nothing happens. Status 1 finishes logout locally; other
                    // statuses show the server message. With no data, an expired session still
                    // logs out locally, otherwise the error message is shown.
                    state?.logOutUiEvent?.let { logOutUiEvent ->
                        if (logOutUiEvent.isLoading) {
                            return@let
                        }
                        logOutUiEvent.data?.let { response ->
                            if (response.status == 1) {
                                logout()
                            } else {
                                navigateToWarning(
                                    message = response.errorMessage,
                                    requestKey = Utils.safeName(UiEvent.Logout::class.java)
                                )
                            }
                        } ?: run {
                            if (logOutUiEvent.isSessionExpired) {
                                stopMqttWhenExpired()
                                logout()
                            } else {
                                navigateToWarning(
                                    message = logOutUiEvent.errorMessage,
                                    requestKey = Utils.safeName(UiEvent.Logout::class.java)
                                )
                            }
                        }
                    }
                    state?.loginSendOtpUiEvent?.let { loginSendOtpUiEvent ->
                        if(loginSendOtpUiEvent.isLoading){
                            show(binding!!.pbLoading.root)
                        }else{
                            val loginData = loginSendOtpUiEvent.data
                            // Without a login handler the response falls back to the error handling below
                            val handled = loginData != null && loginHandler?.processLoginResponse(loginData) != null
                            if (!handled){
                                // Unhandled responses lead to login when required, or to a warning
                                // whose "VerifyOTP" key resends the forgot-password OTP on
                                // confirmation.
                                if (loginSendOtpUiEvent.isRequiredLogin) {
                                    stopMqttWhenExpired()
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(
                                        message = loginSendOtpUiEvent.errorMessage,
                                        requestKey = "VerifyOTP"
                                    )
                                }
                            }
                            // Hidden on both paths, after any navigation has been started.
                            hide(binding!!.pbLoading.root)
                        }
                    }
                }
            }
        }
    }
    fun addDeleteAccountMenu(){
        // Box platforms never get the delete entry.
        if(platform !is Box){
            // The check builds an entry with the same id, title and empty subtitle, so avoiding a
            // duplicate across repeated user info results depends on AccountMenu's equals.
            if (!menuList.contains(
                    AccountMenu(
                        "DELETE_ACCOUNT",
                        getString(R.string.text_account_delete),
                        subtitle = ""
                    )
                )
            ) {
                menuList.add(
                    AccountMenu(
                        "DELETE_ACCOUNT",
                        getString(R.string.text_account_delete),
                        subtitle = ""
                    )
                )
            }
        }

    }
    /**
     * Replaces an existing MANAGEMENT_CODE entry in place, or inserts one at index 0 when
     * indexOfFirst returns -1. Example: on first load [LOG_OUT] becomes [MANAGEMENT_CODE,
     * LOG_OUT]; later loads replace index 0. Always returns true.
     */
    fun updateManagementCodeMenu(allowPin: String): Boolean {
        val indexManagementCodeMenu = menuList.indexOfFirst { it.id == "MANAGEMENT_CODE" }
        val managementCodeMenu = buildManagementCodeMenu(allowPin)
        if(indexManagementCodeMenu >= 0 && indexManagementCodeMenu < menuList.size){
            menuList[indexManagementCodeMenu] = managementCodeMenu
        }else{
            menuList.add(0, buildManagementCodeMenu(allowPin))
        }
        return true
    }

    fun bindContract(binding: AccountFragmentUserInforBinding, subContract: String) {
        // Label and value are shown together for a non-empty contract number and both hidden for
        // an empty one.
        val hasContractNo = subContract.isNotEmpty()
        if (hasContractNo) {
            show(binding.tvContract)
            binding.tvContractInfo.apply {
                text = subContract
                show(this)
            }
        } else {
            hide(binding.tvContract)
            hide(binding.tvContractInfo)
        }
    }

    /**
     * Uses "login_change_pass", unlike the "login_forgot_pass" OTP requests; called from the
     * change password item and from the retry dialog after too many requests.
     */
    fun requestChangePasswordOtp() {
            viewModel.onUiEvent(LoginSendOtp(("login_change_pass")))
    }


    /**
     * allowPin "1" gives the "not exist" subtitle; any other value, including empty, gives
     * "exist". The management code click handler matches these exact strings.
     */
    fun buildManagementCodeMenu(allowPin: String): AccountMenu {
        return if (allowPin == "1"){
            AccountMenu(
                "MANAGEMENT_CODE",
                getString(R.string.text_account_management_code),
                subtitle = getString(R.string.text_account_management_code_not_exist)
            )
        }else{
            AccountMenu(
                "MANAGEMENT_CODE",
                getString(R.string.text_account_management_code),
                subtitle = getString(R.string.text_account_management_code_exist)
            )
        }

    }

    /**
     * Throws when called outside the view's lifetime, since the binding is null there.
     */
    fun getBinding() = binding!!
    fun deactivateAccount(){
        val event = AccountInfor(
            trackingInfor,
            "108",
            "MEGA",
            "MEGA",
            "Function",
            "DeactivateAccount"
        )
        trackingProxy.sendEvent(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountFragmentUserInforBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter first, because the fragment-level adapter outlives the destroyed
        // grid.
        binding?.apply {
            vgvMenu?.adapter = null
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Clears stored results so an already handled state, such as a finished logout, is not
        // acted on again when collection restarts.
        viewModel.resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector starts before bindData sends its request.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }

    /**
     * Receives LoginHandler outcomes for OTP requests sent from this screen.
     */
    inner class LoginEventListener: LoginHandler.LoginResultAction{
        override fun onSuccess(loginData: Login, baseState: LoginViewModel.BaseState?) {
            // The deep link carries the stored phone, the forgot-pass type, the loginVerifyOtp
            // destination id, a flag and fixed text segments; deeplinkAddOtpDescription adds the
            // server message.
            findNavController().navigate(
                "https://app.example/playOs4/login/verifyOtp/${sharePreference.userPhone()}/login_forgot_pass/${R.id.loginVerifyOtp}/true/Thiết lập mã quản lý/Vui lòng nhập mã quản lý gồm 6 số (0-9) để tiếp tục".deeplinkAddOtpDescription(
                    loginData.message
                ).toUri()
            )
        }

        /**
         * Registration, second box and new device outcomes are ignored on this screen.
         */
        override fun onRegisterUser(message: String) {
        }

        override fun onError(message: String) {
            // Errors go to tvError; showMessageError also receives the loader view.
            binding!!.tvError.showMessageError(
                message,
                binding!!.pbLoading.root
            )
        }

        override fun onSecondBoxLogin() {
        }

        override fun onNewDeviceLogin(message: String) {
        }

        override fun onTooManyDevicesLogin(message: String) {
            binding!!.tvError.showMessageError(
                message,
                binding!!.pbLoading.root
            )
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            binding!!.tvError.showMessageError(
                message,
                binding!!.pbLoading.root
            )
        }

        /**
         * retryAfter is seconds converted to milliseconds, e.g. 30 becomes 30000. The dialog's key
         * makes a confirmation call requestChangePasswordOtp through onDialogResult.
         */
        override fun onTooManyRequests(retryAfter: Int) {
            findNavController().navigate(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    message = getString(R.string.warning_dialog__login__text__block_feature),
                    requestKey = "ChangePasswordRetrySendOtpRequestKey",
                    timeToRetry = TimeUnit.SECONDS.toMillis(retryAfter.toLong())
                )
            )
        }
    }
}
