/*
 * Drives the TV login screen, where a user signs in by scanning a QR code or by typing a
 * six-character code at a link, and can move on to phone-number input. A view model scoped to the
 * login_nav graph holds the state; the fragment sends it UiEvents and renders each sub-state of
 * UiState while at least STARTED. A successful QR response loads the code, starts a quick-login
 * notification listener and schedules a reload at expiry. LoginProxy handles the login response,
 * and the inner LoginEventListener routes its callbacks back into view-model events. Warning
 * dialogs return a trigger name, and a confirmed result re-sends the matching event.
 */
package com.valrato.modules.tv.features.login.v2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginV2FragmentBinding
import com.valrato.modules.tv.databinding.ViewLoginV2Binding
import com.valrato.modules.tv.features.login.notification.NotificationQuickLogin
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel.UiEvent
import com.valrato.modules.tv.features.login.v2.LoginV2ViewModel.UiState
import com.valrato.modules.tv.handler.login.LoginProxy
import com.valrato.modules.tv.handler.login.LoginV2Handler
import com.valrato.modules.tv.initWebViewQrCode
import com.valrato.modules.tv.loadDataWebViewLoginQrCode
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginV2Fragment : Hilt_LoginV2Fragment() {
    companion object {
        /**
         * Marker inside the scan-QR description string that setupScanQrDescription replaces with
         * the QR icon.
         */
        const val ICON_PLACEHOLDER = "%icon%"
    }

    @Inject
    lateinit var platform: Platform

    /**
     * Stays null when the view stub is not inflated (phone-input mode) and after onDestroyView;
     * methods that may run then check this field, not binding.
     */
    private var _viewLoginBinding: ViewLoginV2Binding? = null
    /**
     * Throws IllegalStateException when the stub view is absent, so only use it once
     * _viewLoginBinding is known to be set.
     */
    private val binding get() = checkNotNull(_viewLoginBinding)

    private var _fragmentBinding: LoginV2FragmentBinding? = null
    private val requireFragmentBinding get() = checkNotNull(_fragmentBinding)

    private lateinit var loginCodeViews: ArrayList<TextView>

    /**
     * Computed on first use and kept for the fragment's lifetime; it is 0 if no context was
     * attached at that moment.
     */
    private val iconSize by lazy { computeIconSize() }

    private var qrCodeWebView: WebView? = null

    /**
     * Resolved lazily because the nav controller and its back stack entry exist only once the
     * fragment is attached.
     */
    private val navGraphEntryLazy = lazy {
        findNavController().getBackStackEntry(R.id.login_nav)
    }

    /**
     * Stores the view model in the login_nav back stack entry rather than in this fragment, so
     * every destination in that graph shares one instance. Hilt's factory builds it with that
     * entry's default factory and creation extras.
     */
    internal val loginViewModel: LoginV2ViewModel by lazy {
        createViewModelLazy(
            viewModelClass = LoginV2ViewModel::class,
            storeProducer = { navGraphEntryLazy.value.viewModelStore },
            extrasProducer = { navGraphEntryLazy.value.defaultViewModelCreationExtras },
            factoryProducer = { HiltViewModelFactory(requireActivity(), navGraphEntryLazy.value.defaultViewModelProviderFactory) }
        ).value
    }

    private val navArgsLazy: NavArgsLazy<LoginV2FragmentArgs> = navArgs()
    private val args: LoginV2FragmentArgs get() = navArgsLazy.value

    /**
     * Each helper is built on first access through its getter, so creation order follows first
     * use. LoginProxy, for example, pulls in the listener when it is first built.
     */
    private val notificationQuickLoginLazy = lazy { createNotificationQuickLogin() }
    private val loginEventListenerLazy = lazy { createLoginEventListener() }
    private val loginProxyLazy = lazy { createLoginProxy() }
    private val loginTrackingProxyLazy = lazy { createLoginTrackingProxy() }

    internal val loginEventListener: LoginEventListener get() = loginEventListenerLazy.value
    internal val loginProxy: LoginProxy get() = loginProxyLazy.value
    internal val loginTrackingProxy: LoginTrackingProxy get() = loginTrackingProxyLazy.value
    private val notificationQuickLogin: NotificationQuickLogin get() = notificationQuickLoginLazy.value

    /**
     * Last login key from a successful QR response; it is reused when retrying LoginQrCode from a
     * dialog. It stays empty until a response arrives.
     */
    private var loginKey: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _fragmentBinding = LoginV2FragmentBinding.inflate(inflater, container, false)
        return requireFragmentBinding.root
    }

    /**
     * Clears the view references so nothing keeps the destroyed view alive. Later calls to binding
     * or requireFragmentBinding then throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        qrCodeWebView = null
        _viewLoginBinding = null
        _fragmentBinding = null
    }

    /**
     * Asks for a new QR code each time the screen resumes; the request is ignored when the login
     * view was not inflated.
     */
    override fun onResume() {
        super.onResume()
        requestLoginQrCodeInformation()
    }

    /**
     * Removes the quick-login listener while the screen is not visible; onResume requests a new
     * code and render registers the listener again.
     */
    override fun onStop() {
        super.onStop()
        stopQuickLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection waits for STARTED, so it begins after the stub below has been inflated in
        // this same call.
        observerData()
        bindData()

        // In phone-input mode the stub is skipped, setupViews and setupBottomRegionListeners
        // return early, and the last step navigates away silently.
        inflateLoginViewStub()
        setupViews()
        setupBottomRegionListeners()
        navigateToSilentPhoneInput()
    }

    private fun inflateLoginViewStub() {
        // Phone-input mode leaves the QR layout uninflated on purpose.
        if (args.loginInputPhoneMode) return
        val view = requireFragmentBinding.vsLoginV2.inflate()
        view?.let {
            _viewLoginBinding = ViewLoginV2Binding.bind(view)
        }
    }

    private fun bindData() {
        // Passes this screen's navigation arguments to the shared view model.
        loginViewModel.saveStartScreenData(args)
    }

    private fun setupViews() {
        // Without the inflated login view there is nothing to set up.
        if (_viewLoginBinding == null) return

        registerBackCallback()
        bindLifecycleReload()
        initQrWebView()
        initLoginCodeViews()
        postFocusCenterView()
        setupScanQrDescription()
    }

    private fun navigateToSilentPhoneInput() {
        if (args.loginInputPhoneMode) {
            findNavController().navigateSafe(LoginV2FragmentDirections.actionLoginV2FragmentToLoginInputPhoneV2FragmentSilent())
        }
    }

    private fun requestQrInformationAgain() {
        // Used as the expiry callback given to loginProxy.startReloadInformation. Unlike
        // requestLoginQrCodeInformation, it does not check for the view.
        loginViewModel.onUiEvent(UiEvent.GetLoginQrCodeInformation(platformDisplayName))
    }

    private fun registerBackCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, back logs a cancel event and then leaves the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                loginTrackingProxy.sendLogLoginV2(
                    "145",
                    "PageLogin",
                    "CancelLogin",
                    itemNameValue = ""
                )
                findNavController().navigateUp()
            }
        })
    }

    private fun bindLifecycleReload() {
        // Hands the view lifecycle to LoginProxy so that its reload timer follows the view.
        loginProxy.bindLifeCycleReloadInformation(viewLifecycleOwner)
    }

    private fun focusCenterView() {
        _viewLoginBinding?.textViewCenter?.requestFocus()
    }

    private fun postFocusCenterView() {
        // Posted so that focus is requested after the layout pass; a direct request right after
        // inflation may not land on the view.
        _viewLoginBinding?.root?.post { focusCenterView() }
    }

    private fun setupScanQrDescription() {
        try {
            val description = getString(R.string.login_v2_text_description_scan_qr)
            val icon = qrCodeIcon()
            if (icon != null) {
                val textView = binding.textViewLeftDescription
                // The placeholder in the text is replaced by the QR icon
                val builder = SpannableStringBuilder()
                // If the placeholder is missing, indexOf gives -1 and substring throws. The catch
                // below swallows that and leaves the layout's own text in place.
                val iconIndex = description.indexOf(ICON_PLACEHOLDER)
                builder.append(description.substring(0, iconIndex))
                // A single space carries the ImageSpan, so the icon takes one character. For
                // example, "Scan %icon% now" becomes "Scan " + icon-space + " now".
                val iconSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
                val start = builder.length
                builder.append(" ")
                builder.setSpan(iconSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(description.substring(iconIndex + ICON_PLACEHOLDER.length))
                textView.text = SpannedString(builder)
            }
        } catch (_: Exception) {
        }
    }

    private fun qrCodeIcon(): Drawable? {
        return AppCompatResources.getDrawable(requireContext(), R.drawable.ic_qr_code_login)?.apply {
            // The icon is square, iconSize on each side; with bounds of 0 it would draw nothing.
            setBounds(0, 0, iconSize, iconSize)
        }
    }

    private fun setupBottomRegionListeners() {
        if (_viewLoginBinding == null) return

        // Focus restyles the bottom region, back on key-up returns focus to the centre, and a
        // click opens phone input.
        binding.clBottomRegion.run {
            setOnFocusChangeListener { v, hasFocus ->
                onBottomRegionFocusChanged(v, hasFocus)
            }
            setOnKeyListener { v, keyCode, event -> onBottomRegionKey(v, keyCode, event) }
            setOnClickListener { v -> onBottomRegionClick(v) }
        }
        // Warning dialogs report back under this key. onDialogResult reads the trigger name from
        // the bundle to pick the event to retry.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle -> onDialogResult(requestKey, bundle) }
    }

    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        // A dismissed or declined dialog returns false, so nothing is retried.
        val dialogResult = bundle.getBoolean("DialogResult", false)
        if (!dialogResult) return

        // The value is the safe class name that showErrorWarning passed as triggerAction. An
        // unknown or empty name matches no branch and does nothing.
        val action = bundle.getString("DialogRequestKey", "")
        when (action) {
            Utils.safeName(UiEvent.GetLoginQrCodeInformation::class.java) -> {
                loginViewModel.onUiEvent(UiEvent.GetLoginQrCodeInformation(platformDisplayName))
            }
            Utils.safeName(UiEvent.LoginQrCode::class.java) -> {
                loginViewModel.onUiEvent(UiEvent.LoginQrCode(loginKey))
            }
            Utils.safeName(UiEvent.GetUserInformation::class.java) -> {
                loginViewModel.onUiEvent(UiEvent.GetUserInformation)
            }
        }
    }

    /**
     * Exceptions from loading are swallowed. The callback hides the placeholder background image
     * behind the WebView; a null URL is passed as an empty string.
     */
    fun loadQrCode(urlDeeplink: String?) {
        try {
            qrCodeWebView.loadDataWebViewLoginQrCode(urlDeeplink.orEmpty()) {
                hideQrBackground()
            }
        } catch (_: Exception){}
    }

    private fun hideQrBackground() {
        _viewLoginBinding?.ivQrCodeBackground.hide()
    }

    internal fun requestLoginQrCodeInformation() {
        // Returns early in phone-input mode, when no QR view exists to show the result.
        if (_viewLoginBinding == null) return

        loginViewModel.onUiEvent(UiEvent.GetLoginQrCodeInformation(platformDisplayName))
    }

    /**
     * The returned label is sent with every GetLoginQrCodeInformation event.
     */
    internal val platformDisplayName: String
        get() = when ("smartTvAndroid") {
            Platform.Type.BOX_2018.ID -> "Vistaview Box"
            Platform.Type.BOX_2019.ID -> "Vistaview Box +"
            Platform.Type.BOX_SEI_2021.ID -> "Vistaview Box S"
            else -> "Vistaview Smart TV Android"
        }

    /**
     * repeatOnLifecycle cancels collection below STARTED and restarts it on the next start, so the
     * current state is rendered again after returning to this screen.
     */
    private fun observerData() = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            loginViewModel.uiState.collect { state ->
                render(state)
            }
        }
    }

    /**
     * Each non-null sub-state is handled on its own in a fixed order, and all of them share one
     * progress indicator. A later sub-state that is loading or finished can therefore overwrite
     * the indicator set by an earlier one.
     */
    fun render(uiState: UiState) {
        uiState.getLoginQrCodeInformationUiState?.let {
            if (it.isLoading) {
                binding.pbLoading.root.show()
            } else {
                binding.pbLoading.root.hide()
                // Rate limiting is checked before the payload, so its warning offers a retry of
                // the QR-information request.
                if (it.isRateLimit) {
                    showErrorWarning(
                        msg = it.errorMessage,
                        triggerAction = Utils.safeName(UiEvent.GetLoginQrCodeInformation::class.java),
                        errorInternet = it.errorInternet
                    )
                } else {
                    val status = it.data?.status
                    val errorCode = it.data?.errorCode
                    // Success requires both status 1 and errorCode 0; any other pair, including a
                    // missing payload (null != 1), shows a warning instead.
                    if (status == 1 && errorCode == 0) {
                        val loginQrCodeResponse = it.data?.data

                        val qrCode = loginQrCodeResponse?.qrCode
                        loadQrCode(qrCode)

                        // Stored before use so that the quick-login listener and dialog retries
                        // send the same key.
                        loginKey = it.data?.data?.loginKey.orEmpty()
                        showLoginCode(loginKey)

                        val linkResp = it.data?.data?.linkResp.orEmpty()
                        showLinkLoginCode(linkResp)

                        val roomNotification = it.data?.data?.roomNotification.orEmpty()
                        startQuickLogin(roomNotification, loginKey)

                        // An expiry time that is missing or not numeric becomes 0L. When the timer
                        // fires, a fresh QR code is requested.
                        loginProxy.startReloadInformation(
                            it.data?.data?.expireTime?.toLongOrNull() ?: 0L
                        ) { requestQrInformationAgain() }
                    } else {
                        showErrorWarning(
                            msg = it.errorMessage,
                            triggerAction = Utils.safeName(UiEvent.GetLoginQrCodeInformation::class.java),
                            errorInternet = it.errorInternet
                        )
                    }
                }
            }
        }

        uiState.loginQrCodeUiState?.let {
            if (it.isLoading) {
                binding.pbLoading.root.show()
            } else {
                binding.pbLoading.root.hide()

                // A rate-limited QR login, or one with no data, shows a warning whose retry
                // re-sends LoginQrCode with the stored loginKey.
                if (it.isRateLimit) {
                    showErrorWarning(
                        msg = it.errorMessage,
                        triggerAction = Utils.safeName(UiEvent.LoginQrCode::class.java),
                        errorInternet = false
                    )
                } else if (it.data != null) {
                    // The empty second argument goes with the LoginByQrCode type. Success or
                    // failure is reported back through LoginEventListener.
                    loginProxy.processLoginResponse(
                        LoginProxy.ProcessLoginResponseRequest(
                            LoginProxy.LoginApiType.LoginByQrCode,
                            "",
                            it.data
                        )
                    )
                } else {
                    showErrorWarning(
                        msg = it.errorMessage,
                        triggerAction = Utils.safeName(UiEvent.LoginQrCode::class.java),
                        errorInternet = false
                    )
                }
            }
        }

        uiState.getUserInformationUiState?.let {
            if (it.isLoading) {
                binding.pbLoading.root.show()
            } else {
                binding.pbLoading.root.hide()

                // Any non-null data counts as success. On failure the error is logged and a retry
                // of GetUserInformation is offered.
                if (it.data != null) loginProxy.processGetInformationUserSuccess()
                else {
                    loginTrackingProxy.sendLogLoginV2(
                        "150", "Fail", "CheckAPIGetUserInfo", it.errorMessage, ""
                    )
                    showErrorWarning(
                        msg = it.errorMessage,
                        triggerAction = Utils.safeName(UiEvent.GetUserInformation::class.java),
                        errorInternet = false
                    )
                }
            }
        }

        uiState.subscribeUserUiState?.let {
            if (it.isLoading) {
                binding.pbLoading.root.show()
            } else {
                binding.pbLoading.root.hide()

                // Hands the subscription data to the proxy first, then lets it decide the next
                // screen; shouldNavigateToPayment chooses between the two.
                loginProxy.processDataSubscribedUser(it.data)
                loginProxy.navigation(loginViewModel, it.shouldNavigateToPayment)
            }
        }
    }

    private fun showErrorWarning(msg: String, triggerAction: String, errorInternet: Boolean = false) {
        // An empty message produces no dialog, and neither does phone-input mode.
        if (msg.isEmpty() || _viewLoginBinding == null) return

        val nav = findNavController()
        val currentDestination = nav.currentDestination
        // Navigating to the warning only from this destination keeps dialogs from stacking or
        // opening over another screen in the graph.
        if (currentDestination == null || currentDestination.id != R.id.loginV2Fragment) {
            return
        }

        // For connectivity errors, a localized no-internet text replaces the server message; msg
        // is used only when that text is unavailable.
        val message = if (errorInternet) {
            context?.getString(R.string.login_v2_text_no_internet_connection)
        } else null

        val msgError = message ?: msg
        val title = context?.getString(R.string.login_v2_text_login_title_warning_error).orEmpty()
        // requestKey carries the trigger name that comes back to onDialogResult when the dialog is
        // confirmed.
        navigateToWarning(
            title = title,
            message = msgError,
            titleNegation = "\u0110o\u0301ng",
            requestKey = triggerAction
        )
    }

    private fun onBottomRegionFocusChanged(v: View, hasFocus: Boolean) {
        // Focused shows the highlighted background and darker text colours; unfocused removes the
        // background and restores the normal colours.
        binding.clBottomRegionContent.background = when(hasFocus) {
            true -> ContextCompat.getDrawable(requireContext(), R.drawable.login_v2_bottom_content_background)
            else -> null
        }

        val textColor = when(hasFocus) {
            true -> R.color.login_v2_color_text_secondary_dark
            else -> R.color.login_v2_color_text_secondary
        }
        binding.textViewBottomRegionContentTitle.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        val secondTextColor = when(hasFocus) {
            true -> R.color.login_v2_color_text_tertiary_dark
            else -> R.color.login_v2_color_text_tertiary
        }
        binding.textViewBottomRegionContentSubtitle.setTextColor(ContextCompat.getColor(requireContext(), secondTextColor))

        binding.imageViewKeyDown
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), when (hasFocus) {
                true -> R.drawable.ic_key_down_focus
                else -> R.drawable.ic_key_down
            }))

        // On focus the dim overlay shows and the region's transition runs to its end state; losing
        // focus reverses both and shows the top divider again.
        if (hasFocus) {
            binding.vBackgroundDim.show()
            binding.clBottomRegion.transitionToEnd()
            binding.vLineBottomRegionContentTop.hide()
        } else {
            binding.vBackgroundDim.hide()
            binding.clBottomRegion.transitionToStart()
            binding.vLineBottomRegionContentTop.show()
        }
    }

    private fun onBottomRegionKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-up is handled. Back moves focus to the centre view and is consumed; every other
        // key or action returns false and passes on.
        return if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    _viewLoginBinding?.textViewCenter?.requestFocus()
                    true
                }
                else -> false
            }
        } else false
    }

    private fun onBottomRegionClick(v: View) {
        findNavController().navigateSafe(LoginV2FragmentDirections.actionLoginV2FragmentToLoginInputPhoneV2Fragment())
    }

    private fun computeIconSize(): Int {
        // Falls back to 0 when the fragment has no context.
        return context?.resources?.getDimensionPixelSize(R.dimen._7sdp) ?: 0
    }

    private fun initQrWebView() {
        try {
            // The cast gives null if the inflated view is not a WebView. Any exception during
            // inflation or setup is swallowed, so the QR area may stay empty.
            qrCodeWebView = Utils.safeInflate(binding.vsLoginQrCode) as? WebView
            qrCodeWebView.initWebViewQrCode()
        } catch (_: Exception) {
        }
    }

    private fun startQuickLogin(roomNotification: String, loginKey: String) {
        // Registers on the room given by the QR response. A success notification triggers
        // LoginQrCode with the key captured here, not with a later loginKey.
        notificationQuickLogin.createListenerRegistration(roomNotification)
        notificationQuickLogin.setNotificationListener(object : NotificationQuickLogin.NotificationListener {
            override fun onSuccess(contentId: String) {
                loginViewModel.onUiEvent(UiEvent.LoginQrCode(loginKey))
            }
        })
    }

    internal fun stopQuickLogin() {
        // Without the login view, startQuickLogin can never have run, so there is no registration
        // to remove.
        if (_viewLoginBinding == null) return

        notificationQuickLogin.removeListenerRegistration()
    }

    private fun initLoginCodeViews() {
        // Index i shows character i of the login code, so the order of these six views is the
        // display order.
        loginCodeViews = arrayListOf(
            binding.tvLoginCode1,
            binding.tvLoginCode2,
            binding.tvLoginCode3,
            binding.tvLoginCode4,
            binding.tvLoginCode5,
            binding.tvLoginCode6
        )
    }

    private fun showLoginCode(loginCode: String) {
        // One character of the code per view
        val chars = loginCode.trim().split("")
            .filter { it != "" }

        if (chars.isNotEmpty()) {
            // Characters past the sixth are dropped. With a shorter code, the views past its end
            // keep whatever text they showed before.
            chars.forEachIndexed { index, c ->
                if (c.isNotEmpty() && index >= 0 && index < loginCodeViews.size) {
                    loginCodeViews[index].text = c
                }
            }
        }
    }

    private fun showLinkLoginCode(url: String) {
        val spannable = SpannableString(url)
        val preffixIndex = url.indexOf("//")
        if (preffixIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.login_v2_color_text_tertiary)
                ),
                0, preffixIndex + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.textViewLinkLoginCode.text = spannable
    }

    private fun createLoginEventListener(): LoginEventListener = LoginEventListener()

    private fun createLoginProxy(): LoginProxy {
        // The same listener instance fills the login-error, get-user-information and disable-ads
        // roles, and also serves as the navigation preprocessor. The trailing lambda resets the
        // view model's event trigger.
        return LoginProxy(
            this,
            sharedPreferences,
            trackingProxy,
            trackingInfor,
            loginEventListener,
            loginEventListener,
            loginEventListener,
            preprocessNavigation = loginEventListener
        ) {
            loginViewModel.onUiEvent(UiEvent.ResetEventTrigger)
        }
    }

    private fun createLoginTrackingProxy(): LoginTrackingProxy {
        return LoginTrackingProxy().apply {
            // Each getter reads the fragment's property when it is called, so the tracking proxy
            // always uses the fragment's current values.
            updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = this@LoginV2Fragment.sharedPreferences

                override fun trackingInfor(): Infor = this@LoginV2Fragment.trackingInfor

                override fun trackingProxy(): TrackingProxy = this@LoginV2Fragment.trackingProxy
            })
        }
    }

    /**
     * Every fragment instance uses the shared instance, so a registration left active would carry
     * over between screens.
     */
    private fun createNotificationQuickLogin(): NotificationQuickLogin = NotificationQuickLogin.getInstance()

    /**
     * Turns LoginProxy and LoginV2Handler callbacks into view-model events or warnings on this
     * fragment.
     */
    inner class LoginEventListener : LoginV2Handler.LoginResultError,
        LoginV2Handler.GetUserInformation,
        LoginProxy.UpdateStateSubDisableAds,
        LoginProxy.PreprocessNavigation {

        override fun getUserInformation() {
            loginViewModel.onUiEvent(UiEvent.GetUserInformation)
        }

        override fun onError(resultFailAction: LoginV2Handler.ResultFailAction) {
            // Each failure kind shows its message in a warning whose retry re-sends LoginQrCode.
            when (resultFailAction) {
                is LoginV2Handler.ResultFailAction.ShowDialog ->
                    showErrorWarning(resultFailAction.message, Utils.safeName(UiEvent.LoginQrCode::class.java))
                is LoginV2Handler.ResultFailAction.ShowWarningMessage ->
                    showErrorWarning(resultFailAction.message, Utils.safeName(UiEvent.LoginQrCode::class.java))
                is LoginV2Handler.ResultFailAction.OverDevice ->
                    showErrorWarning(resultFailAction.message, Utils.safeName(UiEvent.LoginQrCode::class.java))
            }
        }

        override fun preprocessNavigation() {
            // Before navigating, asks the view model to subscribe the user with the payment-check
            // event built by LoginProxy; the result comes back as subscribeUserUiState.
            loginViewModel.onUiEvent(UiEvent.SubscribeUser(loginProxy.buildVodUiEventCheckPayment(loginViewModel)))
        }

        override fun updateStatusSubDisableAds() {
            // Refreshes the user's package via GetUserPackage.
            loginViewModel.onUiEvent(UiEvent.GetUserPackage)
        }

    }

}
