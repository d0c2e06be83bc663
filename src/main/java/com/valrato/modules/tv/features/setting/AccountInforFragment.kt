/*
 * Shows the signed-in account's information screen inside the settings navigation graph, with a
 * menu list and a preview column, and turns menu clicks into logout, account-deactivation and
 * management-code flows. Each user action becomes a UiEvent sent to the AccountViewModel shared
 * across the settings graph. Results come back through its uiState flow, which observeUiState
 * hands to one handler per sub-state; each handler toggles the loading spinner and then shows a
 * dialog, stores a local notification or navigates. Dialog answers return as fragment results
 * keyed by request key and are mapped back to new events, such as retrying the user-info request
 * or confirming logout.
 */
package com.valrato.modules.tv.features.setting

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.SettingAccountInforFragmentBinding
import com.valrato.modules.tv.deeplinkAddOtpDescription
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.features.notification.NotificationRoomsFirestore
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.handler.LoginHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeName
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The two sub-title constants are compared with the menu item's subTitle text to tell whether a
 * management code is already set. The item text must match one of them exactly, or a click on the
 * code-management item does nothing.
 */
private const val CODE_MANAGEMENT_UNAVAILABLE_SUB_TITLE = "Chưa thiết lập"
private const val CODE_MANAGEMENT_AVAILABLE_SUB_TITLE = "Chỉnh sửa"
/**
 * The two description constants are the preview text shown when the code-management item gets
 * focus, chosen in onSelectedMenu.
 */
private const val CODE_MANAGEMENT_PREVIEW_DESCRIPTION_REQUIRE_CREATE_PASSWORD = "Thiết lập mã quản lý để bảo vệ các tùy chọn cài đặt quan trọng và xác nhận quyền truy cập đến các tính năng"
private const val CODE_MANAGEMENT_PREVIEW_DESCRIPTION_REQUIRE_PIN = "Mã quản lý đang sử dụng để bảo vệ các tùy chọn cài đặt quan trọng và xác nhận quyền truy cập đến các tính năng"

@AndroidEntryPoint
class AccountInforFragment : Hilt_AccountInforFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view tree
     * after the view is gone. Reading binding outside that window throws, because of the !! in its
     * getter.
     */
    private var _binding: SettingAccountInforFragmentBinding? = null
    /**
     * Recreated with each view in setUpLoginHandler. handleLoginSendOtp passes OTP responses to
     * it, and it reports outcomes back through loginEventListener.
     */
    private var loginHandler: LoginHandler? = null

    @Inject
    lateinit var notificationRoomsFireStore: NotificationRoomsFirestore
    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler
    @Inject
    lateinit var platform: Platform
    private val args by navArgs<AccountInforFragmentArgs>()
    /**
     * Scoped to the setting_nav graph, so every screen of that graph shares the same
     * AccountViewModel, including the verify token and disable-package data saved here for the
     * delete-package screens.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)
    /**
     * Built on first use, which in this code happens only inside fragment-result callbacks, once
     * the view exists. It tags its checks with the account-user-information screen.
     */
    private val userPassManagementProvider by lazy {
        UserPassManagementProviderImp(UserPassManagementProvider.Screen.ACCOUNT_USER_INFORMATION, sharedPreferences)
    }

    private val binding get() = _binding!!
    /**
     * Derived from the root view on every access rather than cached. onCreateView returns this
     * root, so every view lookup in the handlers goes through the menu layout.
     */
    private val menuBinding get() = binding.root.viewBinding()
    private val loginEventListener = LoginEventListener()
    /**
     * Session type from the last successful user-info response; the value "subscribe" blocks
     * logout in the click listener. It stays empty until the first response arrives, so logout is
     * allowed before then.
     */
    private var sessionType = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SettingAccountInforFragmentBinding.inflate(inflater, container, false)
        return menuBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFragment()
    }

    fun onSetupFinished() {

    }

    /**
     * The uiState collector and result listeners are registered before any request is sent.
     * setUpMenuListener must follow setUpMenuProviders, because it attaches through menuProvider?.
     * and would silently attach nothing if the provider were not yet created. requestUserInfor
     * then starts the first load, whose result reaches handleUserInfor.
     */
    private fun setUpFragment() {
        observeUiState()
        registerFragmentResultListeners()
        setUpLoginHandler()
        setUpMenuProviders()
        setUpMenuListener()
        requestUserInfor()
        onSetupFinished()
    }

    /**
     * The handler observes the view lifecycle, not the fragment's, so a new one is created and
     * registered each time the view is recreated.
     */
    fun setUpLoginHandler() {
        loginHandler = LoginHandler(this, sharedPreferences, loginEventListener).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * One request drives the main menu list; the other drives the preview column, which also gets
     * a foreground view that hideForeground can hide.
     */
    private fun setUpMenuProviders() {
        initMenuProviders(
            menuAdapterRequest = MenuProvider.Request(
                tvTitle = menuBinding.tvTitleMenu,
                vgvMenu = menuBinding.vgvMenu,
                platform = platform
            ),
            menuAdapterPreviewRequest = MenuProvider.Request(
                tvTitle = menuBinding.tvTitlePreview,
                vgvMenu = menuBinding.vgvPreview,
                vForeground = menuBinding.vForegroundPreview,
                platform = platform
            ),
        )
    }

    private fun setUpMenuListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            // Dispatches on the menu item id; ids not listed here are ignored.
            override fun onClickedMenu(index: Int, data: Menu.Infor) {
                when (data.id) {
                    "SETTING_ID_LOGOUT" -> {
                        // Subscribed sessions are not allowed to log out here
                        if (sessionType == "subscribe") {
                            navigateToWarningFull(
                                title = getString(R.string.text_account_message_fail_logout),
                                message = getString(R.string.text_account_message_block_logout),
                                titlePosition = getString(R.string.text_close),
                                oneButton = true,
                                layoutId = R.layout.v2_warning_dialog_full
                            )
                        } else {
                            showLogoutDialog()
                        }
                    }

                    "SETTING_ID_DELETE_ACCOUNT" -> {
                        // The tracking event is sent before the validation request, so it is
                        // recorded whatever the request's outcome.
                        sendDeactivateAccountEvent()
                        requestDisableAccount()
                    }

                    "SETTING_ID_CODE_MANAGEMENT" -> {
                        // An item whose subTitle equals the unavailable text opens the
                        // create-password deep link with requireResultCreatePassword=false. An
                        // item showing the available text first validates the user through
                        // requestValidUserPin, whose result arrives in handleValidUserPinState.
                        // Any other subTitle does nothing.
                        if (data.subTitle == CODE_MANAGEMENT_UNAVAILABLE_SUB_TITLE) {
                            findNavController()
                                .navigate(Uri.parse("https://tvapp.example/playOs4/login/createPassword/CreateUserPassManagementType?requireResultCreatePassword=false&newUI=true"))
                        } else if (data.subTitle == CODE_MANAGEMENT_AVAILABLE_SUB_TITLE) {
                            requestValidUserPin()
                        }
                    }
                }
            }

            // Runs when an item gets focus and fills the preview column to match it.
            override fun onSelectedMenu(index: Int, data: Menu.Infor) {
                if (data.id == "SETTING_ID_CODE_MANAGEMENT") {
                    // Any subTitle other than the unavailable text, including an empty one, picks
                    // the PIN description.
                    val description = if(data.subTitle != CODE_MANAGEMENT_UNAVAILABLE_SUB_TITLE) {
                        CODE_MANAGEMENT_PREVIEW_DESCRIPTION_REQUIRE_PIN
                    } else {
                        CODE_MANAGEMENT_PREVIEW_DESCRIPTION_REQUIRE_CREATE_PASSWORD
                    }

                    menuPreviewProvider?.bindMenu(
                        listOf(
                            Menu.Infor(
                                title = description,
                                subTitle = "",
                                typeInList = Menu.Infor.TypeInList.PreviewTitle
                            )
                        ), "", true
                    )
                    menuPreviewProvider?.hideForeground()
                } else {
                    // Every other item clears the preview by binding an empty list.
                    menuPreviewProvider?.bindMenu(emptyList(), "", true)
                }
            }
        })
    }

    private fun registerFragmentResultListeners() {
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val requestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
            val requestKeyForCloseBtnLeft = bundle.getString("DialogRequestKey", "")
            val isResultBtnLeft = bundle.getBoolean("DialogResult", false)

            // On the left button the inner key names the action that raised the dialog. For
            // example, key safeName(UiEvent.GetUserInfo) resets the view-model state and fetches
            // user info again, while safeName(UiEvent.Logout), raised by showLogoutDialog,
            // confirms the logout.
            if (isResultBtnLeft) {
                when (requestKeyForCloseBtnLeft) {
                    safeName(UiEvent.GetUserInfo) -> {
                        viewModel.resetUIState()
                        requestUserInfor()
                    }

                    safeName(UiEvent.Logout) -> {
                        requestLogout()
                    }

                    // Matches only because sendLoginOTP builds its event with the same otpType, so
                    // both give the same safeName.
                    safeName(UiEvent.LoginSendOtp(otpType = "login_forgot_pass")) -> {
                        sendLoginOTP()
                    }

                    "DialogActionBackRequestKey" -> {
                        if (requestKeyForBack == "REQUEST_KEY_REQUIRED_LOGIN") {
                            navigateToHome()
                        } else if (requestKeyForBack == safeName(UiEvent.GetUserInfo)) {
                            findNavController().navigateUp()
                        }
                    }
                }
                //handle fallback if needed
                userPassManagementProvider.checkResultsFragmentOrDialog(
                    parentFragment?.findNavController(),
                    findNavController(),
                    requestKeyForCloseBtnLeft!!,
                    ::sendLoginOTP
                )
            } else {
                // On the other button, a required-login key goes home and a failed user-info key
                // leaves the screen; any other key is ignored.
                if (requestKeyForCloseBtnLeft == "REQUEST_KEY_REQUIRED_LOGIN") {
                    navigateToHome()
                } else if (requestKeyForCloseBtnLeft == safeName(UiEvent.GetUserInfo)) {
                    findNavController().navigateUp()
                }
            }
        }

        setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
            val result = bundle.getBoolean("Result", false)
            val isFromProfile = bundle.getBoolean("CreatePasswordFromProfile", false)
            // Both flags must be true: a confirmed password dialog opened from the profile flow.
            // Only then is the tracking event sent and the warning flag stored.
            if (result && isFromProfile) {
                sendModifiedInformationEvent()
                userPassManagementProvider.saveShowWarningChangePassToPassManagement()
            }
        }
    }

    /**
     * repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels at
     * STOPPED, so handlers never touch the view while it is stopped. Each emission runs every
     * non-null sub-state handler in the listed order. A sub-state that is still present in a later
     * emission is handled again.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    it?.userInforUiEvent?.let(::handleUserInfor)
                    it?.loginSendOtpUiEvent?.let(::handleLoginSendOtp)
                    it?.logOutUiEvent?.let(::handleLogOut)
                    it?.validUserDisableUiEvent?.let(::handleValidUserDisable)
                    it?.validUserPinUiState?.let(::handleValidUserPinState)
                }
            }
        }
    }

    /**
     * While loading, only the spinner is shown. After that, checks run in priority order: required
     * login, then missing data, then success. Missing data opens a warning keyed with
     * safeName(UiEvent.GetUserInfo), so its buttons come back to registerFragmentResultListeners
     * as a retry or a navigate-up. On success the session type is stored before the menu is bound.
     */
    private fun handleUserInfor(baseState: AccountViewModel.UserInforUiEvent) = with(menuBinding) {
        when {
            baseState.isLoading -> {
                show(pbLoading.root)
            }

            else -> {
                hide(pbLoading.root)

                when {
                    baseState.isRequiredLogin -> showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")

                    baseState.data == null -> {
                        navigateToWarningDialogWhenHasSomeErrors(
                            safeName(UiEvent.GetUserInfo), errorMessage = baseState.errorMessage
                        )
                    }

                    else -> {
                        baseState.data.let {
                            sessionType = it.sessionType
                            bindUserInfor(menuProvider, it, "Thông tin tài khoản", false)
                        }

                    }
                }
            }
        }
    }

    /**
     * isErrorPlayer opens the required-login dialog. Missing data stores the error as a local
     * notification. Otherwise the response status decides between the OTP screen and a
     * server-message notification.
     */
    private fun handleValidUserPinState(baseState: AccountViewModel.ValidUserPinUiState) = with(menuBinding) {
        when {
            baseState.isLoading -> {
                show(pbLoading.root)
            }

            else -> {
                hide(pbLoading.root)

                when {
                    baseState.isErrorPlayer -> {
                        showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
                    }

                    baseState.data == null -> {
                        saveNotificationLocal(
                            sharedPreferences, context, SharedPreferences.NotificationLocal(
                                title = getString(R.string.text_notification_logout_title),
                                des = baseState.errorMessage
                            )
                        )
                    }

                    else -> {
                        // A null status counts as 0, so only an explicit 1 is success. For
                        // example, status 2 stores the server message as a notification, titled
                        // with the server title or the default logout title.
                        val statusCode = baseState.data.status ?: 0
                        if(statusCode == 1){
                            val verifyToken = baseState.data.data?.verifyToken
                            // The token must be saved first, because the deep link reads it back
                            // through viewModel.verifyToken(). The link also carries the user's
                            // phone and this fragment's destination id.
                            viewModel.saveVerifyToken(verifyToken)
                            findNavController()
                                .navigate(Uri.parse(
                                    "https://tvapp.example/playOs4/setting/verifyOtp/${viewModel.verifyToken()}/${sharedPreferences.userPhone()}/login_forgot_pass/${R.id.accountInforFragment}/false"
                                ))
                        }else{
                            val title = baseState.data.data?.title ?: getString(R.string.text_notification_logout_title)
                            val description = baseState.data.message
                            saveNotificationLocal(
                                sharedPreferences, context, SharedPreferences.NotificationLocal(
                                    title = title,
                                    des = description,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * While loading, only the spinner is shown. Required login takes priority over missing data,
     * and a successful response goes to loginHandler, whose outcome arrives in LoginEventListener.
     */
    private fun handleLoginSendOtp(baseState: AccountViewModel.LoginSendOtpUiEvent) = with(menuBinding) {
        when {
            baseState.isLoading -> {
                show(pbLoading.root)
            }

            else -> {
                hide(pbLoading.root)

                when {
                    baseState.isRequiredLogin -> {
                        showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
                    }

                    baseState.data == null -> {
                        saveNotificationLocal(
                            sharedPreferences, context, SharedPreferences.NotificationLocal(
                                title = getString(R.string.text_notification_logout_title),
                                des = baseState.errorMessage
                            )
                        )
                    }

                    else -> {
                        loginHandler?.processLoginResponse(baseState.data)
                    }
                }
            }
        }
    }

    /**
     * Failure is reported only when the session has not expired and the data is missing or has
     * status 0. An expired session falls into the else branch even with null data, so the device
     * is still logged out locally.
     */
    private fun handleLogOut(baseState: AccountViewModel.LogOutUiEvent) = with(menuBinding) {
        when {
            baseState.isLoading -> {
                show(pbLoading.root)
            }

            else -> {
                hide(pbLoading.root)

                when {
                    !baseState.isSessionExpired && (baseState.data == null || baseState.data.status == 0) -> {
                        saveNotificationLocal(
                            sharedPreferences, context, SharedPreferences.NotificationLocal(
                                title = getString(R.string.text_notification_logout_title),
                                des = baseState.errorMessage
                            )
                        )
                    }

                    else -> {
                        // Local logout steps: stop the notification listener, reset the ads user
                        // type to "Free" in both preferences and adsInfor, send the tracking
                        // event, update the user, force-disconnect paired devices, and go home.
                        removeNotificationListener()
                        sharedPreferences.saveUserTypeAds("Free")
                        adsInfor.updateUserTypeAds("Free")
                        sendLogoutEvent()
                        updateUser()
                        pairingServiceHandler.forceDisconnect(notify = true, isLogOutState = true)
                        navigateToHome()
                    }
                }
            }
        }
    }

    /**
     * isError opens the required-login dialog, and missing data becomes a local notification. For
     * status 1, the flag picks the delete-package screen or the policy screen. Any other status
     * shows a one-button warning with the server's title and message.
     */
    private fun handleValidUserDisable(baseState: AccountViewModel.ValidUserDisableUiEvent) =
        with(menuBinding) {
            when {
                baseState.isLoading -> {
                    show(pbLoading.root)
                }

                else -> {
                    hide(pbLoading.root)

                    when {
                        baseState.isError -> {
                            showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
                        }

                        baseState.data == null -> {
                            saveNotificationLocal(
                                sharedPreferences, context, SharedPreferences.NotificationLocal(
                                    title = getString(R.string.text_notification_logout_title),
                                    des = baseState.errorMessage
                                )
                            )
                        }

                        else -> {
                            val statusCode = baseState.data.status ?: 0
                            if (statusCode == 1) {
                                // The check is == true, so a null data block or a null flag leads
                                // to the policy screen, and only then is the package data left
                                // unsaved.
                                if (baseState.data.data?.flag == true) {
                                    viewModel.saveUserDisablePackage(baseState.data.data)
                                    findNavController().navigateSafe(
                                        AccountInforFragmentDirections.actionAccountInforFragmentToDeletePackageFragment(),
                                    )
                                } else {
                                    findNavController().navigateSafe(
                                        SettingFragmentDirections.actionGlobalToDeletePackagePolicyFragment()
                                    )
                                }
                                // Runs on both status-1 branches, after the navigate call. A null
                                // data block stores a null token.
                                viewModel.saveVerifyToken(baseState.data.data?.verifyToken)
                            } else {
                                val description = baseState.data.message
                                navigateToWarningFull(
                                    title = baseState.data.data?.title,
                                    message = description,
                                    titlePosition = getString(R.string.text_close),
                                    oneButton = true
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Each text comes from the config preferences and falls back to a built-in default when empty.
     * The request key safeName(UiEvent.Logout) routes the confirm button back through the
     * DialogRequestKey listener to requestLogout.
     */
    private fun showLogoutDialog() {
        val sharePref = sharedPreferences
        findNavController().navigateSafe(
            WelcomeNavDirections.actionGlobalToWarningLogoutDialog(
                title = sharePref.configTitleLogout()
                    .ifEmpty { getString(R.string.text_account_device_logout) },
                message = sharePref.configMessageRequireLogout()
                    .ifEmpty { "Bạn chắc chắn muốn đăng xuất tài khoản?" },
                titleNegation = sharePref.configLogoutTextCancel().ifEmpty { "Huỷ" },
                titlePosition = sharePref.configLogoutTextConfirm().ifEmpty { "Đăng xuất" },
                requestKey = safeName(UiEvent.Logout)
            )
        )
    }

    private fun removeNotificationListener() {
        notificationRoomsFireStore.removeListenerRegistration("unbindNotificationRooms")
    }

    private fun sendDeactivateAccountEvent() {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "108",
                "MEGA",
                "MEGA",
                "Function",
                "DeactivateAccount"
            )
        )
    }

    /**
     * Besides the event, a callback that calls updateUser is handed to sendEvent.
     */
    private fun sendLogoutEvent() {
        trackingProxy.sendEvent(AccountInfor(
            trackingInfor,
            "180",
            "ACCOUNT",
            "ACCOUNT",
            "Logout",
            "Logout",
        )) {
            updateUser()
        }
    }

    private fun sendModifiedInformationEvent() {
        trackingProxy.sendEvent(AccountInfor(
            trackingInfor,
            "198",
            "SETTING",
            "SETTING",
            "ModifiedInformation",
            "ModifiedInformation",
            itemName = "Mã quản lý",
            status = "Success",
            subMenuId = "Thông tin tài khoản"
        ))
    }

    /**
     * Sends the platform client id; the result is handled in handleValidUserDisable.
     */
    protected fun requestDisableAccount() {
        viewModel.onUiEvent(UiEvent.ValidUserDisable(platform.clientId))
    }

    /**
     * Normally reached from the logout confirmation dialog; the result is handled in handleLogOut.
     */
    protected fun requestLogout() {
        viewModel.onUiEvent(UiEvent.Logout)
    }

    /**
     * Sent on first setup and on a retry from the user-info error dialog; the result is handled in
     * handleUserInfor.
     */
    protected fun requestUserInfor() {
        viewModel.onUiEvent(UiEvent.GetUserInfo)
    }

    /**
     * The otpType must stay equal to the one in the LoginSendOtp key checked in
     * registerFragmentResultListeners, or the retry button would not match.
     */
    protected fun sendLoginOTP() {
        viewModel.onUiEvent(
            UiEvent.LoginSendOtp(otpType = "login_forgot_pass")
        )
    }

    /**
     * Reads the phone from preferences and the client id from the platform; the result is handled
     * in handleValidUserPinState.
     */
    private fun requestValidUserPin() {
        val phone = sharedPreferences.userPhone()
        val clientId = platform.clientId
        viewModel.onUiEvent(UiEvent.ValidUserPin(otpType = "login_forgot_pass", clientId = clientId, phone = phone))
    }

    /**
     * Receives LoginHandler's outcome after processLoginResponse. It is an inner class so it can
     * use the fragment's context, preferences and nav controller.
     */
    private inner class LoginEventListener : LoginHandler.LoginResultAction {

        override fun onError(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun onRegisterUser(message: String) {
            showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
        }

        /**
         * Opens the OTP verification deep link with the user's phone, the login_forgot_pass OTP
         * type, the loginVerifyOtp destination id, and the management-code title and prompt.
         * deeplinkAddOtpDescription adds the server message to the link.
         */
        override fun onSuccess(data: Login, baseState: LoginViewModel.BaseState?) {
            findNavController()
                .navigate(Uri.parse(deeplinkAddOtpDescription(
                    "https://tvapp.example/playOs4/login/verifyOtp/" + sharedPreferences.userPhone() +
                        "/login_forgot_pass/" + R.id.loginVerifyOtp +
                        "/true/Thiết lập mã quản lý/Vui lòng nhập mã quản lý gồm 6 số (0-9) để tiếp tục\$/true",
                    data.message
                )))
        }

        /**
         * This and the next two device-limit outcomes only show their message as a short toast.
         */
        override fun onTooManyDevicesLogin(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun onTooManyDevicesLoginSubScribe(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun onNewDeviceLogin(message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        override fun onSecondBoxLogin() {

        }

        /**
         * timeBlock is in seconds; for example, 90 becomes a retry time of 90000 ms.
         */
        override fun onTooManyRequests(timeBlock: Int) {
            findNavController().navigate(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    message = getString(R.string.warning_dialog__login__text__block_feature),
                    requestKey = "ChangePasswordRetrySendOtpRequestKey",
                    timeToRetry = TimeUnit.SECONDS.toMillis(timeBlock.toLong())
                )
            )
        }
    }
}
