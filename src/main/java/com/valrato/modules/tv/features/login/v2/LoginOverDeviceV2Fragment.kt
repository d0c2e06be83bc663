/*
 * Runs the login step that appears when an account has too many signed-in devices: it loads the
 * device list, lets the user pick devices to sign out, and asks for confirmation before removing
 * them. onViewCreated starts the flow with a GetListDevice event. observerData then handles each
 * sub-state of the navigation-graph-scoped view model. It shows the shared loader, hands rate
 * limits and successes to loginProxy, and shows failures as warning dialogs. Dialog answers return
 * through the fragment result listener and become new view model events or navigation. The fields
 * needRemove and subDescription, and the adapter's selection, carry the last list response into
 * the continue button and the confirmation dialog.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.login.GetListDevice
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginOverDeviceV2FragmentBinding
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.handler.login.BlockFeatureHandler
import com.valrato.modules.tv.handler.login.LoginProxy
import com.valrato.modules.tv.handler.login.LoginV2Handler
import com.valrato.modules.tv.handler.login.TextViewContentPatternHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IHorizontalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt entry point; sharedPreferences, trackingProxy and trackingInfor used below are not declared
 * here and come from the superclass chain.
 */
@AndroidEntryPoint
class LoginOverDeviceV2Fragment : Hilt_LoginOverDeviceV2Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding() throws outside that window,
     * so callbacks that can arrive late (hideUIBlockFeature, showError) use binding?. instead.
     */
    private var binding: LoginOverDeviceV2FragmentBinding? = null

    /**
     * Supplies verifyToken for the first GetListDevice request and phoneNumber for response
     * processing, tracking and the route back to phone input.
     */
    private val navArgs by navArgs<LoginVerifyOtpV2FragmentArgs>()
    private val componentsListener: ComponentsListener = ComponentsListener()
    /**
     * Scoped to the login_nav graph, so its state is shared with the graph's other fragments and
     * outlives this view; that is why onDestroyView resets its UI state.
     */
    private val viewModel: LoginV2ViewModel by hiltNavGraphViewModels(R.id.login_nav)
    /**
     * One instance fills every handler role loginProxy asks for: five positional handler arguments
     * plus preprocessNavigation.
     */
    private val loginEventListener = LoginEventListener()
    /**
     * Lazy because requireContext() needs an attached fragment; the adapter holds both the shown
     * devices (data()) and the selected ids (currentListDevice()).
     */
    private val deviceAdapter: LimitDeviceAdapter by lazy { LimitDeviceAdapter(requireContext()) }

    /**
     * Number of devices that must be selected before continue is enabled. Int.MAX_VALUE keeps the
     * button disabled until a list arrives, since no selection size can reach it; after a response
     * with needRemove = 2, selecting two devices enables it.
     */
    private var needRemove: Int = Int.MAX_VALUE
    /**
     * Copied from the last list response and used as the confirmation message; when empty, the
     * dialog falls back to a string resource.
     */
    private var subDescription: String = ""

    /**
     * Pixel sizes are read from resources on first use, which happens inside updateGridWidth after
     * a list has arrived.
     */
    val itemWidth: Int by lazy { resolveItemWidth() }
    val itemVerticalMargin: Int by lazy { resolveItemVerticalMargin() }
    val screenWidth: Int by lazy { resolveScreenWidth() }

    private val textPatternHandler: TextViewContentPatternHandler by lazy { createTextPatternHandler() }
    /**
     * Lazy, so it is first built from an observer callback or a click, after the fragment and its
     * inherited dependencies are available.
     */
    private val loginProxy: LoginProxy by lazy { createLoginProxy() }
    private val loginTrackingProxy: LoginTrackingProxy by lazy { createLoginTrackingProxy() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginOverDeviceV2FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The view model lives on after this view, so its UI state is reset here as the view goes
        // away.
        viewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection only runs once the view lifecycle reaches STARTED, so responses are handled
        // after this method returns. By then the adapter, error text handler and listeners set up
        // below are in place for the request sent last.
        observerData()
        initViews()
        setupListeners()
        viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetListDevice(navArgs.verifyToken))
    }

    // Initialization Methods
    private fun resolveItemWidth(): Int {
        val itemWidth = requireContext().resources.getDimensionPixelSize(R.dimen.login_over_device_item_width)
        return itemWidth
    }

    private fun resolveItemVerticalMargin(): Int {
        val itemMargin = requireContext().resources.getDimensionPixelSize(R.dimen.login_over_device_item_vertical_margin)
        return itemMargin
    }

    private fun resolveScreenWidth(): Int {
        // Current display width in pixels, used as the upper bound for the device grid width.
        return requireContext().resources.displayMetrics.widthPixels
    }

    private fun createTextPatternHandler(): TextViewContentPatternHandler {
        return TextViewContentPatternHandler()
    }

    private fun createLoginProxy(): LoginProxy {
        // clearResourceIfLoginSuccess sends ResetEventTrigger to the view model; every other
        // callback the proxy needs is routed to loginEventListener.
        return LoginProxy(
            this,
            sharedPreferences,
            trackingProxy,
            trackingInfor,
            loginEventListener,
            loginEventListener,
            loginEventListener,
            loginEventListener,
            loginEventListener,
            textViewContentPatternHandler = textPatternHandler,
            preprocessNavigation = loginEventListener,
            clearResourceIfLoginSuccess = { viewModel.onUiEvent(LoginV2ViewModel.UiEvent.ResetEventTrigger) }
        )
    }

    private fun createLoginTrackingProxy(): LoginTrackingProxy {
        // The callback object reads the fragment's inherited properties each time it is invoked,
        // so the tracking proxy always sees the fragment's current values.
        return LoginTrackingProxy().apply {
            updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@LoginOverDeviceV2Fragment.sharedPreferences
                override fun trackingInfor() = this@LoginOverDeviceV2Fragment.trackingInfor
                override fun trackingProxy() = this@LoginOverDeviceV2Fragment.trackingProxy
            })
        }
    }

    // View Setup Methods
    private fun initViews() {
        // Binds tvError to the pattern handler so that later countdown updates in
        // showUIBlockFeature write into it.
        textPatternHandler.updateTextViewContent(getBinding().tvError)
        setupAdapter()
        // At this point needRemove is still Int.MAX_VALUE, so the continue button starts disabled.
        updateContinueButton()
    }

    private fun setupListeners() {
        // One listener object serves all clicks and dispatches on the view id.
        getBinding().btContinue.setOnClickListener(componentsListener)

        // Setup fragment result listener
        setFragmentResultListener("DialogRequestKey") { _, bundle: Bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                when (bundle.getString("DialogRequestKey", "")) {
                    Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java) -> {
                        viewModel.onUiEvent(
                            LoginV2ViewModel.UiEvent.GetListDevice(
                                navArgs.verifyToken
                            )
                        )
                    }

                    Utils.safeName(LoginV2ViewModel.UiEvent.RemoveDevice::class.java) -> {
                        // Removal uses the token saved in showListDevice and the adapter's current
                        // selection at the moment of confirmation.
                        viewModel.onUiEvent(
                            LoginV2ViewModel.UiEvent.RemoveDevice(
                                viewModel.getListDeviceToken(),
                                deviceAdapter.currentListDevice()
                            )
                        )
                    }

                    Utils.safeName(LoginV2ViewModel.UiEvent.GetUserInformation::class.java) -> {
                        viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetUserInformation)
                    }

                    "GoToInputPhone" -> {
                        navigateToInputPhone()
                    }

                    "GoToLogin" -> {
                        findNavController().navigateUp()
                    }

                    "DialogActionBackRequestKey" -> {
                        // A back action carries the original request key under
                        // "DialogRequestKeyForBack". Backing out of a list-loading dialog goes to
                        // phone input rather than retrying.
                        when (bundle.getString("DialogRequestKeyForBack")) {
                            "GoToInputPhone" -> {
                                navigateToInputPhone()
                            }

                            "GoToLogin" -> {
                                findNavController().navigateUp()
                            }

                            Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java) -> {
                                navigateToInputPhone()
                            }
                        }
                    }

                }
            } else {
                // When DialogResult is false or missing, only a list-loading dialog reacts, by
                // leaving this screen; every other key is ignored.
                if (bundle.getString("DialogRequestKey", "") == Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java)) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun setupAdapter() {
        // The adapter manages the selection itself; a click only needs the continue button
        // re-evaluated against needRemove.
        deviceAdapter.setEventsListener(object : IEventListener<GetListDevice.Device> {
            override fun onClickedItem(position: Int, data: GetListDevice.Device) {
                updateContinueButton()
            }
        })

        getBinding().hgvDevice.apply {
            setGravity(Gravity.TOP)
            setAdapter(deviceAdapter)
        }
    }

    private fun observerData() {
        // Collection is tied to the view lifecycle: repeatOnLifecycle stops it below STARTED and
        // restarts it on return. Each emission checks all four sub-states independently, so
        // several can be acted on in one pass.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.getListDeviceUiState?.let { getListDeviceUiState ->
                        if (getListDeviceUiState.isLoading) {
                            getBinding().pbLoading.root.show()
                        } else {
                            getBinding().pbLoading.root.hide()
                            val data = getListDeviceUiState.data
                            if (getListDeviceUiState.isRateLimit) {
                                // The proxy receives the server message and the limit duration in
                                // seconds; the countdown it drives comes back through
                                // showUIBlockFeature.
                                loginProxy.processRateLimit(
                                    getListDeviceUiState.errorMessage,
                                    getListDeviceUiState.timeLimitInSecond
                                )
                            } else if (data != null) {
                                // The proxy is given showListDevice as a callback for displaying
                                // the loaded list; the phone number and API type let it pick the
                                // matching response handling.
                                loginProxy.processLoginResponse(
                                    LoginProxy.ProcessLoginResponseRequest(
                                        LoginProxy.LoginApiType.GetListDevice,
                                        navArgs.phoneNumber,
                                        data
                                    ) { showListDevice(data) }
                                )
                            } else {
                                // The retry key is GetListDevice: a positive answer re-requests
                                // the list, while a negative one leaves the screen through the
                                // else branch of the result listener.
                                showWarningDialog(
                                    isWarning = false,
                                    message = getListDeviceUiState.errorMessage,
                                    confirmText = context?.getString(R.string.all__text_retry).orEmpty(),
                                    requestKey = Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java),
                                    isNeedComeback = true
                                )
                            }
                        }
                    }

                    state.removeDeviceUiState?.let { removeDeviceUiState ->
                        if (removeDeviceUiState.isLoading) {
                            getBinding().pbLoading.root.show()
                        } else {
                            getBinding().pbLoading.root.hide()
                            val data = removeDeviceUiState.data
                            if (removeDeviceUiState.isRateLimit) {
                                loginProxy.processRateLimit(
                                    removeDeviceUiState.errorMessage,
                                    removeDeviceUiState.timeLimitInSecond
                                )
                            } else if (data != null) {
                                // Unlike list loading, a successful removal passes no UI callback;
                                // what follows is left to the proxy and the listener callbacks.
                                loginProxy.processLoginResponse(
                                    LoginProxy.ProcessLoginResponseRequest(
                                        LoginProxy.LoginApiType.RemoveDevice,
                                        navArgs.phoneNumber,
                                        data
                                    )
                                )
                            } else {
                                // The title comes from getRemoveFailMessage, which is empty while
                                // the continue button is disabled.
                                showWarningDialog(
                                    isWarning = false,
                                    title = getRemoveFailMessage(),
                                    message = removeDeviceUiState.errorMessage,
                                    requestKey = Utils.safeName(LoginV2ViewModel.UiEvent.RemoveDevice::class.java),
                                    isNeedComeback = false
                                )
                            }
                        }
                    }

                    state.getUserInformationUiState?.let { getUserInformationUiState ->
                        if (getUserInformationUiState.isLoading) {
                            getBinding().pbLoading.root.show()
                        } else {
                            getBinding().pbLoading.root.hide()
                            if (getUserInformationUiState.data != null) {
                                loginProxy.processGetInformationUserSuccess()
                            } else {
                                // Logs the failed user-info check with fixed code "150", status
                                // "Fail" and step name, plus the server message and phone number.
                                loginTrackingProxy.sendLogLoginV2(
                                    "150",
                                    "Fail",
                                    "CheckAPIGetUserInfo",
                                    getUserInformationUiState.errorMessage,
                                    navArgs.phoneNumber
                                )
                                showWarningDialog(
                                    isWarning = false,
                                    message = getUserInformationUiState.errorMessage,
                                    requestKey = Utils.safeName(LoginV2ViewModel.UiEvent.GetUserInformation::class.java),
                                    isNeedComeback = false
                                )
                            }
                        }
                    }

                    state.subscribeUserUiState?.let { subscribeUserUiState ->
                        if (subscribeUserUiState.isLoading) {
                            getBinding().pbLoading.root.show()
                        } else {
                            getBinding().pbLoading.root.hide()
                            // The data goes to the proxy whether or not it is null, and navigation
                            // is then started with the view model's payment flag.
                            loginProxy.processDataSubscribedUser(subscribeUserUiState.data)
                            loginProxy.navigation(viewModel, subscribeUserUiState.shouldNavigateToPayment)
                        }
                    }
                }
            }
        }
    }

    private fun showListDevice(data: GetListDevice) {
        if (binding != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // On a reload with an existing selection, only selected ids still present in the
                // new list are kept. For example, selected {a, b} and new ids {b, c} leave {b};
                // continue is then re-checked. Nothing runs when the selection is empty.
                if (deviceAdapter.currentListDevice().isNotEmpty()) {
                    // Keep only the selected devices that are still in the new list
                    val deviceIds = data.listDevice.map { it.id }.toSet()
                    val selectedIds = deviceAdapter.currentListDevice().intersect(deviceIds)
                    deviceAdapter.currentListDevice().apply {
                        clear()
                        addAll(selectedIds)
                    }
                    withContext(Dispatchers.Main) {
                        updateContinueButton()
                    }
                }
            }
            needRemove = data.needRemove
            // RemoveDevice later reads this token back through viewModel.getListDeviceToken(), so it
            // must be stored before the user can confirm removal.
            viewModel.saveGetListDeviceToken(data.verifyToken)
            // needRemove and the token are stored before the adapter is refreshed and before any
            // removal can be confirmed.
            deviceAdapter.refresh(data.listDevice)
            // The grid is sized from the number of devices now held by the adapter.
            updateGridWidth(getBinding().hgvDevice, deviceAdapter.data().size, itemWidth, itemVerticalMargin)
            getBinding().tvTitle.text = data.title
            getBinding().tvSubtitle.text = data.description
            subDescription = data.subDescription
        }
    }

    /**
     * Continue first cancels any running rate-limit countdown, then asks for confirmation.
     * Confirming is routed through the result listener under the RemoveDevice key, which sends the
     * removal request.
     */
    inner class ComponentsListener : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.bt_continue -> {
                    loginProxy.cancelBlockFeatureRateLimit()
                    showWarningDialog(
                        isWarning = true,
                        title = context?.getString(R.string.login_v2_text_login_title_remove_device)
                            .orEmpty(),
                        message = subDescription.ifEmpty {
                            context?.getString(R.string.login_v2_text_login_message_remove_device)
                                .orEmpty()
                        },
                        confirmText = context?.getString(R.string.login_v2_text_continue).orEmpty(),
                        cancelText = context?.getString(R.string.text_comeback).orEmpty(),
                        requestKey = Utils.safeName(LoginV2ViewModel.UiEvent.RemoveDevice::class.java),
                        isNeedComeback = false
                    )
                }
            }
        }
    }

    /**
     * Receives error, navigation and block-feature callbacks from loginProxy and turns them into
     * view model events, dialogs or inline error text.
     */
    inner class LoginEventListener : LoginV2Handler.LoginResultError,
        LoginV2Handler.GetUserInformation, LoginProxy.UpdateStateSubDisableAds,
        BlockFeatureHandler.ShowUIBlockFeature, BlockFeatureHandler.HideUIBlockFeature,
        LoginProxy.PreprocessNavigation {

        override fun getUserInformation() {
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetUserInformation)
        }

        override fun hideUIBlockFeature() {
            // Null-safe because the countdown can end after the view is destroyed.
            binding?.tvError?.invisible()
        }

        override fun showError() {
            binding?.tvError?.show()
        }

        /**
         * Maps each failure action to UI: inline text in tvError, or a dialog whose requestKey
         * decides what the result listener does afterwards.
         */
        override fun onError(resultFailAction: LoginV2Handler.ResultFailAction) {
            when (resultFailAction) {
                is LoginV2Handler.ResultFailAction.ShowWarningMessage -> {
                    if (resultFailAction.loginApiType == LoginProxy.LoginApiType.GetListDevice) {
                        showWarningDialog(
                            isWarning = false,
                            message = resultFailAction.message,
                            confirmText = context?.getString(R.string.all__text_retry).orEmpty(),
                            cancelText = "",
                            requestKey = Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java),
                            isNeedComeback = true
                        )
                    } else {
                        getBinding().tvError.apply {
                            text = resultFailAction.message
                            show()
                        }
                    }
                }

                is LoginV2Handler.ResultFailAction.ShowDialog -> {
                    // Picks the follow-up key and button label per action. Close uses an empty
                    // key, which matches no branch of the result listener. RecallApi retries the
                    // call that failed, and the GoTo actions navigate.
                    val (requestKey, buttonText) = when (resultFailAction.dialogAction) {
                        LoginV2Handler.WarningDialogAction.Close -> Pair(
                            "", context?.getString(R.string.all__text_understood).orEmpty()
                        )

                        LoginV2Handler.WarningDialogAction.RecallApi -> Pair(
                            resolveRequestKey(resultFailAction),
                            context?.getString(R.string.all__text_retry).orEmpty()
                        )

                        LoginV2Handler.WarningDialogAction.GoToInputPhone -> Pair(
                            "GoToInputPhone",
                            context?.getString(R.string.all__text_understood).orEmpty()
                        )

                        LoginV2Handler.WarningDialogAction.GoToLogin -> Pair(
                            "GoToLogin",
                            context?.getString(R.string.all__text_understood).orEmpty()
                        )

                        LoginV2Handler.WarningDialogAction.ReloadApiListDevice -> Pair(
                            Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java),
                            context?.getString(R.string.all__text_retry).orEmpty()
                        )
                    }

                    showWarningDialog(
                        isWarning = resultFailAction.dialogAction !is LoginV2Handler.WarningDialogAction.GoToInputPhone,
                        title = resultFailAction.title,
                        message = resultFailAction.message,
                        confirmText = buttonText,
                        cancelText = "",
                        requestKey = requestKey,
                        isNeedComeback = true
                    )
                }

                is LoginV2Handler.ResultFailAction.OverDevice -> {
                    // During removal, the over-limit message stays on this screen as inline error
                    // text; in any other call it becomes a one-button warning with no follow-up
                    // key.
                    if (resultFailAction.loginApiType == LoginProxy.LoginApiType.RemoveDevice) {
                        getBinding().tvError.apply {
                            text = resultFailAction.message
                            show()
                        }
                    } else {
                        showWarningDialog(
                            isWarning = true,
                            message = resultFailAction.message,
                            confirmText = context?.getString(R.string.all__text_understood).orEmpty(),
                            cancelText = "",
                            requestKey = "",
                            isNeedComeback = true
                        )
                    }
                }
            }
        }

        override fun preprocessNavigation() {
            // Requests the subscription check with an event built by the proxy; its result returns
            // as subscribeUserUiState in observerData.
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.SubscribeUser(loginProxy.buildVodUiEventCheckPayment(viewModel)))
        }

        override fun showUIBlockFeature(timeRemainFormated: String) {
            // While continue is enabled, the countdown text is shown inline through the pattern
            // handler. Otherwise the countdown is cancelled and a dialog sends the user back to
            // phone input.
            if (isContinueEnabled()) {
                textPatternHandler.updateText(timeRemainFormated)
            } else {
                loginProxy.cancelBlockFeatureRateLimit()
                showWarningDialog(
                    isWarning = true,
                    message = textPatternHandler.getCurrentDataText(timeRemainFormated),
                    confirmText = context?.getString(R.string.all__text_understood).orEmpty(),
                    cancelText = "",
                    requestKey = "GoToInputPhone",
                    isNeedComeback = true
                )
            }
        }

        override fun updateStatusSubDisableAds() {
            viewModel.onUiEvent(LoginV2ViewModel.UiEvent.GetUserPackage)
        }

        /**
         * Used only for RecallApi: maps the failed API type to the event class name the result
         * listener retries, and any other type to an empty key.
         */
        private fun resolveRequestKey(dialog: LoginV2Handler.ResultFailAction.ShowDialog): String {
            return when (dialog.loginApiType) {
                LoginProxy.LoginApiType.GetListDevice -> {
                    Utils.safeName(LoginV2ViewModel.UiEvent.GetListDevice::class.java)
                }

                LoginProxy.LoginApiType.RemoveDevice -> {
                    Utils.safeName(LoginV2ViewModel.UiEvent.RemoveDevice::class.java)
                }

                else -> ""
            }
        }
    }

    // Helper Methods
    private fun getRemoveFailMessage(): String {
        // Depends on the button state, so the removal-fail title is only used once enough devices
        // are selected.
        return if (isContinueEnabled()) {
            context?.getString(R.string.login_v2_text_login_title_remove_fail).orEmpty()
        } else ""
    }

    private fun showWarningDialog(
        isWarning: Boolean,
        title: String = "",
        message: String,
        confirmText: String = "",
        cancelText: String = "",
        requestKey: String,
        isNeedComeback: Boolean
    ) {
        // Both dialog routes replace an empty title with getRemoveFailMessage(), which can itself
        // be empty. isNeedComeback is forwarded as the one-button flag of the full dialog.
        if (isWarning) {
            navigateToWarningFull(
                title = if (title.isEmpty()) getRemoveFailMessage() else title,
                message = message,
                titlePosition = cancelText,
                titleNegation = confirmText,
                requestKey = requestKey,
                oneButton = isNeedComeback
            )
        } else navigateToWarning(
            if (title.isEmpty()) getRemoveFailMessage() else title,
            message,
            cancelText,
            confirmText,
            requestKey,
            isNeedComeback
        )
    }

    private fun updateContinueButton() {
        val listSize = deviceAdapter.currentListDevice().size
        // Example with needRemove = 2: one selected device keeps the button disabled, two or three
        // enable it.
        val shouldEnable = listSize >= needRemove
        getBinding().btContinue.isEnabled = shouldEnable
    }

    private fun navigateToInputPhone() {
        val action =
            LoginOverDeviceV2FragmentDirections.actionLoginOverDeviceV2FragmentToLoginInputPhoneV2Fragment(
                navArgs.phoneNumber
            )
        // Fade animations for both directions. popUpTo loginV2Fragment non-inclusive clears the
        // stack down to that screen but keeps it, then adds phone input on top.
        val navOptions = NavOptions.Builder().setEnterAnim(R.anim.fade_out)
            .setExitAnim(R.anim.fade_in).setPopEnterAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_in).setPopUpTo(R.id.loginV2Fragment, false).build()
        findNavController().navigateSafe(action, navOptions)
    }

    private fun isContinueEnabled(): Boolean {
        // Reads the enabled state set by updateContinueButton, so it reflects the last selection
        // check.
        return getBinding().btContinue.isEnabled
    }

    fun updateGridWidth(
        gridView: IHorizontalGridView, numberOfRows: Int, itemWidth: Int, itemVerticalMargin: Int
    ) {
        // Width of numberOfRows items with a margin between neighbours. With itemWidth 300 and
        // margin 20, four items give 320 × 4 − 20 = 1260; seven items give 2220, which exceeds a
        // 1920 screen, so the width is capped at the screen width.
        val calculatedWidth = (itemWidth + itemVerticalMargin) * numberOfRows - itemVerticalMargin
        val isScroll = calculatedWidth > screenWidth

        // The modified params are written back through the setter rather than only being changed
        // in place.
        gridView.layoutParams.apply {
            width = if (isScroll) screenWidth else calculatedWidth
        }.let { gridView.layoutParams = it }
    }


    // Getters
    private fun getBinding() = binding!!
}
