/*
 * Hosts the TV login screen, where a side menu switches a nested navigation host between
 * phone-number login and QR-code login. On view creation the fragment starts collecting the view
 * model's UI state and stores the start arguments. It then either shows the menu or hands off to a
 * partner app, and wires menu selection and the nested result listener. A successful nested login
 * asks the view model to subscribe the user, and once that state stops loading the collector
 * reports to the caller and navigates on. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.valrato.modules.tv.features.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginFragmentBinding
import com.valrato.modules.tv.features.login.adapter.MenuLoginAdapter
import com.valrato.modules.tv.features.login.tracking.LoginTrackingProxy
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.tv.preview_video.PreviewVideoGenerals
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    companion object {
        /**
         * Request key the nested login screens must pass to setFragmentResult on the nav host's
         * child fragment manager for this fragment to hear them.
         */
        const val LOGIN_RESULT_REQUEST_KEY = "requestKey"
        /**
         * Boolean in the result bundle; true means the nested login succeeded.
         */
        const val LOGIN_RESULT_BUNDLE_KEY = "bundleKey"
        /**
         * Checked only when the success flag is false, so a bundle with both flags true takes the
         * success path.
         */
        const val LOGIN_REQUEST_FOCUS_MENU_KEY = "requestFocusMenuKey"
        /**
         * Optional text stored as a local notification after a successful login; absent means
         * nothing is saved.
         */
        const val LOGIN_RESULT_MESSAGE_KEY = "loginResultMessageKey"
        /**
         * Menu row id that maps to R.id.loginInputPhone in onSelectedItem.
         */
        const val MENU_ACCOUNT_LOGIN_NORMAL_ID = 0
        /**
         * Menu row id that maps to R.id.loginQrCode.
         */
        const val MENU_ACCOUNT_QUICK_LOGIN_ID = 1

        /**
         * On success it saves any message, requests the user package and refreshes the user, logs
         * the login, then asks the view model to subscribe. A pending playable item taken from the
         * stored payment JSON goes along with that request. The subscription outcome comes back
         * through uiState and is handled in observerData, not here.
         */
        private fun LoginFragment.handleLoginResult(requestKey: String, bundle: Bundle) {
            if (bundle.getBoolean(LOGIN_RESULT_BUNDLE_KEY)) {
                this.saveLoginResultNotification(bundle)
                viewModel.onUiEvent(LoginViewModel.UiEvent.GetUserPackage)
                updateUser()

                loginTrackingProxy.sendLogLogin(eventValue = "LoginSuccess", itemNameValue = sharedPreferences.userPhone())

                // Pending payment item to resume after subscribing
                val itemId = viewModel.navigationPayment()?.takeIf { it.isNotEmpty() }?.let {
                    // Malformed JSON gives null, so the subscription is still requested, just
                    // without a pending item.
                    try {
                        Gson().fromJson(
                            it, Navigation.Payment::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
                // Copies vodOrLiveId, episodeId and bitrateId from the payment record into a Vod
                // event; stays null when there is no parsed record.
                val vodOrLive = itemId?.let { itemId ->
                    LoginViewModel.UiEvent.Vod(
                        id = itemId.vodOrLiveId,
                        episodeId = itemId.episodeId,
                        bitrateId = itemId.bitrateId,
                    )
                }
                viewModel.onUiEvent(LoginViewModel.UiEvent.SubscribeUser(vodUiEvent = vodOrLive))

                userProfileTrackingProxy.sendLogLoginProfile(UserProfileTrackingProxy.ScreenType.HOME, "0")
            } else if (bundle.getBoolean(LOGIN_REQUEST_FOCUS_MENU_KEY)) {
                // A failed result that asks for focus returns it to the side menu so the remote
                // can pick a login method again.
                binding.vgvMenu.requestFocus()
            }
        }

        /**
         * The callbacks read the fragment's sharedPreferences, trackingProxy and trackingInfor on
         * every call instead of copying them once, so the proxy always sees the fragment's current
         * values.
         */
        private fun LoginFragment.createLoginTrackingProxy(): LoginTrackingProxy {
            val proxy = LoginTrackingProxy()
            proxy.updateRefreshInforEvent(object : LoginTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return this@createLoginTrackingProxy.sharedPreferences
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@createLoginTrackingProxy.trackingProxy
                }

                override fun trackingInfor(): Infor {
                    return this@createLoginTrackingProxy.trackingInfor
                }
            })
            return proxy
        }

        /**
         * Same wiring as createLoginTrackingProxy, for the user-profile tracker.
         */
        private fun LoginFragment.createUserProfileTrackingProxy(): UserProfileTrackingProxy {
            val proxy = UserProfileTrackingProxy()
            proxy.updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return this@createUserProfileTrackingProxy.sharedPreferences
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@createUserProfileTrackingProxy.trackingProxy
                }

                override fun trackingInfor(): Infor {
                    return this@createUserProfileTrackingProxy.trackingInfor
                }
            })
            return proxy
        }

        private fun createMenuAdapter(): MenuLoginAdapter {
            return MenuLoginAdapter()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; read it through binding, which throws
     * outside that window.
     */
    private var _binding: LoginFragmentBinding? = null

    @Inject
    lateinit var platform: Platform

    internal val viewModel: LoginViewModel by viewModels()
    /**
     * Lazy and owned by the fragment, so it outlives a recreated view; onDestroyView detaches it
     * from the old menu view.
     */
    val menuAdapter: MenuLoginAdapter by lazy { createMenuAdapter() }
    val navArgs: LoginFragmentArgs by navArgs()
    private var firstLaunch = true

    /**
     * Both trackers are built on first use, which is normally the first successful login result.
     */
    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy { createUserProfileTrackingProxy() }
    private val loginTrackingProxy: LoginTrackingProxy by lazy { createLoginTrackingProxy() }

    private fun showLoginViews() {
        binding.vStart.visibility = View.VISIBLE
        binding.tvLoginIntro.visibility = View.VISIBLE
        binding.vgvMenu.visibility = View.VISIBLE
    }

    /**
     * Used before popping straight to a partner app, so the intro, start view and menu are gone
     * first.
     */
    private fun hideLoginViews() {
        binding.vStart.visibility = View.GONE
        binding.tvLoginIntro.visibility = View.GONE
        binding.vgvMenu.visibility = View.GONE
    }

    /**
     * The menu is skipped only on a Box with a logged-in user and a partner package set. The
     * partner package wins over the in-house one: the screen pops itself and that app is launched.
     * Every other case, including a logged-in Box user with neither package, shows the menu.
     */
    private fun bindComponent() {
        if (platform is Box) {
            if (sharedPreferences.userLogin()) {
                when {
                    viewModel.packageNamePartner().isNotEmpty()-> {
                        hideLoginAndPopBack()
                        launchPartnerApp()
                    }
                    viewModel.packageNamePartnerInHouse().isNotEmpty() -> {
                        hideLoginAndPopBack()
                        launchPartnerInHouseApp()
                    }
                    else -> initMenu()
                }
            } else {
                initMenu()
            }
        } else {
            initMenu()
        }
    }

    private fun bindData() {
        // Runs after observerData has started its collector, but that collector only runs once the
        // view is RESUMED, so the saved arguments are in place before any state is handled.
        viewModel.saveStartScreenData(navArgs)
    }

    private fun bindEvent() {
        binding.vgvMenu.setEventsListener(object : IEventListener<Any?> {
            override fun onSelectedItem(position: Int) {
                menuAdapter.selectItem(position)
                // Looks rows up by id rather than position, so row order does not matter; an
                // unknown id gives -1 and no navigation.
                val menuAccountClickId = when (menuAdapter.data[position].first) {
                    MENU_ACCOUNT_LOGIN_NORMAL_ID -> R.id.loginInputPhone
                    MENU_ACCOUNT_QUICK_LOGIN_ID -> R.id.loginQrCode
                    else -> -1
                }
                if (menuAccountClickId != -1) {
                    // Pops up to, inclusively, the destination from resolveNavDestination, so the
                    // chosen screen replaces the current nested screen instead of stacking on top
                    // of it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(resolveNavDestination(menuAccountClickId), true)
                        .setEnterAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_out)
                        .setExitAnim(R.anim.fade_in)
                        .setPopExitAnim(R.anim.fade_in)
                        .build()
                    // Uses the nested host's controller, so the outer navigation graph is
                    // untouched by menu changes.
                    binding.navHostFragment.findNavController()
                        .navigate(menuAccountClickId, null, navOptions)
                }
            }
        })

        // Listen for results from the nested login screens
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Without the nested host no listener is registered and login results go unheard. The
        // listener is tied to this fragment's lifecycle, so results are delivered only while it is
        // at least STARTED.
        navHostFragment?.let {
            val fragmentManager = it.childFragmentManager
            fragmentManager.setFragmentResultListener(
                LOGIN_RESULT_REQUEST_KEY,
                this@LoginFragment
            ) { requestKey, bundle ->
                handleLoginResult(requestKey, bundle)
            }
        }
    }

    /**
     * Collection restarts on every resume and stops when the view leaves RESUMED. It acts only
     * once subscribeUserUiState exists and is no longer loading.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    it.subscribeUserUiState?.let { uiState ->
                        if (!uiState.isLoading) {
                            uiState.data?.let {
                                // Only status 1 schedules the notification work; the steps below
                                // run whatever the status, even with no data.
                                if (it.status == 1) {
                                    bindNotificationWorkManager()
                                }
                            }
                            Logger.debug("PreviewVideo -> Login -> $uiState")
                            // Skipped silently when the context is gone or no user id is stored.
                            pushCleverTapUserProfile(context, sharedPreferences.userId())
                            // Key and value share the same name: a resultKey of "x" sends
                            // bundleOf("x" to true) under request key "x".
                            if (viewModel.resultKey().isNotEmpty()) {
                                setFragmentResult(
                                    viewModel.resultKey(),
                                    bundleOf(viewModel.resultKey() to true)
                                )
                            }
                            // There are three exits. A navigationId other than -1 goes there,
                            // unless payment navigation takes over. Otherwise a popUpToId of -1
                            // simply pops. Any other popUpToId is navigated to with the playback
                            // arguments.
                            if (viewModel.navigationId() != -1) {
                                // The login screen is popped first, so the next destination
                                // replaces it rather than sitting above it.
                                findNavController().popBackStack()
                                // True means handlePaymentNavigation already navigated, so the
                                // direct navigation is skipped.
                                if (!handlePaymentNavigation(uiState.shouldNavigateToPayment)) {
                                    findNavController().navigate(
                                        viewModel.navigationId(),
                                        bundleOf(
                                            "id" to viewModel.idToPlay(),
                                            "playDirect" to viewModel.playDirect(),
                                            "type" to viewModel.eventTypeOfIdToPlay(),
                                            "blockType" to viewModel.blockTypeOfIdToPlay(),
                                            "isPlaySchedules" to viewModel.isPlayFromSchedules(),
                                            "idOfSchedules" to viewModel.idOfSchedules()
                                        ),
                                        NavOptions.Builder()
                                            .setEnterAnim(R.anim.fade_out)
                                            .setExitAnim(R.anim.fade_in)
                                            .setPopEnterAnim(R.anim.fade_out)
                                            .setPopExitAnim(R.anim.fade_in)
                                            .build()
                                    )
                                }
                            } else if (viewModel.popUpToId() == -1) {
                                findNavController().popBackStack()
                            } else {
                                // Pops up to the same id it navigates to, so with popUpToInclusive
                                // true the old copy is removed and a fresh one gets the new
                                // arguments.
                                val navOptions = NavOptions.Builder()
                                    .setEnterAnim(R.anim.fade_out)
                                    .setExitAnim(R.anim.fade_in)
                                    .setPopEnterAnim(R.anim.fade_out)
                                    .setPopExitAnim(R.anim.fade_in)
                                    .setPopUpTo(viewModel.popUpToId(), viewModel.popUpToInclusive())
                                    .build()
                                findNavController().navigate(
                                    viewModel.popUpToId(),
                                    bundleOf(
                                        "id" to viewModel.idToPlay(),
                                        "playDirect" to viewModel.playDirect(),
                                        "type" to viewModel.eventTypeOfIdToPlay(),
                                        "blockType" to viewModel.blockTypeOfIdToPlay(),
                                        "isPlaySchedules" to viewModel.isPlayFromSchedules(),
                                        "idOfSchedules" to viewModel.idOfSchedules()
                                    ),
                                    navOptions
                                )
                            }
                            // Runs after the navigation above, and the partner package again takes
                            // priority over the in-house one.
                            if(viewModel.packageNamePartner().isNotEmpty()) {
                                launchPartnerApp()
                            } else if(viewModel.packageNamePartnerInHouse().isNotEmpty()) {
                                launchPartnerInHouseApp()
                            }
                        }
                    }
                }
            }
        }

    }

    fun initMenu() {
        showLoginViews()

        // Setup main menu
        binding.vgvMenu.adapter = menuAdapter
        // menuItems is rebuilt on each read; labels fall back to an empty string when no activity
        // is attached.
        menuAdapter.updateData(menuItems.toMutableList())


    }

    fun saveLoginResultNotification(bundle: Bundle) {
        // A missing key returns the empty default, so nothing is saved.
        val passwordUpdateMess = bundle.getString(LOGIN_RESULT_MESSAGE_KEY, "")
        if (passwordUpdateMess.isNotEmpty()) {
            sharedPreferences.saveNotificationLocal(
                context = context,
                notificationLocal = SharedPreferences.NotificationLocal(
                    title = getString(R.string.text_notification_change_password_title),
                    des = passwordUpdateMess
                )
            )
        }
    }

    /**
     * Returns quietly for a null context or a null or empty id. Any exception from the SDK is only
     * logged. The profile sets Identity to the user id and AndroidLatestActive to the current
     * time.
     */
    fun pushCleverTapUserProfile(context: Context?, userId: String?) {
        try {
            if (context == null) return
            if (userId.isNullOrEmpty()) return
            val prof = HashMap<String, Any>()
            prof["Identity"] = userId
            prof["AndroidLatestActive"] = Date()

            val cleverTapInstance = CleverTapAPI.getDefaultInstance(context.applicationContext)
            // No call is made when no default instance is returned.
            cleverTapInstance?.onUserLogin(prof)
        } catch (e: Exception) {
            Logger.debug("cleverTapPushUserProfile exception $e")
        }
    }

    /**
     * Rows are phone login at id 0 and QR login at id 1.
     */
    val menuItems: List<Pair<Int, String>>
        get() {
            val result = mutableListOf<Pair<Int, String>>()
            // Login
            result.add(
                Pair(
                    MENU_ACCOUNT_LOGIN_NORMAL_ID,
                    activity?.getString(R.string.login__text__login_phone) ?: ""
                )
            )

            // Quick Login
            result.add(
                Pair(
                    MENU_ACCOUNT_QUICK_LOGIN_ID,
                    activity?.getString(R.string.login__text__login_qr_code) ?: ""
                )
            )

            return result.toList()
        }

    /**
     * Throws when read outside the view's lifetime, for example from a callback that arrives after
     * onDestroyView.
     */
    val binding: LoginFragmentBinding
        get() = _binding!!

    /**
     * Only the first call per fragment instance pops up to loginBlank. Later calls pop the other
     * login screen, or the chosen one when it is already shown. For example, choosing phone first
     * pops loginBlank, and choosing QR next pops
     * loginInputPhone. The flag lives on the fragment, so a recreated view does not reset it.
     */
    fun resolveNavDestination(menuRef: Int): Int {
        if (firstLaunch) {
            firstLaunch = false
            return R.id.loginBlank
        } else {
            // When the current destination is null it cannot equal menuRef, so the other login
            // screen is returned.
            val current = binding.navHostFragment.findNavController().currentDestination?.id
            return if (current == menuRef) {
                menuRef
            } else if (menuRef == R.id.loginInputPhone) {
                R.id.loginQrCode
            } else {
                R.id.loginInputPhone
            }
        }
    }

	/**
	 * Prefers the leanback launch intent and falls back to the regular one, passing the stored
	 * access token as ACCESS_TOKEN. A missing intent or a thrown exception shows one toast text; a
	 * missing context shows another.
	 */
	fun launchPartnerApp() {
        try {
            context?.let {
                val leanbackIntent = it.packageManager.getLeanbackLaunchIntentForPackage(
                    viewModel.packageNamePartner()
                )
                val launchIntent = it.packageManager.getLaunchIntentForPackage(
                    viewModel.packageNamePartner()
                )
                val intent = leanbackIntent ?: launchIntent

                if (intent != null) {
                    intent.putExtra(
                        "ACCESS_TOKEN",
                        sharedPreferences.accessToken()
                    )
                    it.startActivity(intent)
                } else {
                    Toast.makeText(
                        this.context,
                        "Ứng dụng không tồn tại", Toast.LENGTH_SHORT
                    ).show()
                }
            } ?: Toast.makeText(this.context, "Thiết lập thất bại", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this.context, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same lookup as launchPartnerApp, but passes the user id, phone and name as extras instead of
     * the token.
     */
    fun launchPartnerInHouseApp() {
        try {
            context?.let {
                val leanbackIntent = it.packageManager.getLeanbackLaunchIntentForPackage(
                    viewModel.packageNamePartnerInHouse()
                )
                val launchIntent = it.packageManager.getLaunchIntentForPackage(
                    viewModel.packageNamePartnerInHouse()
                )
                val intent = leanbackIntent ?: launchIntent

                if (intent != null) {
                    intent.putExtra("userIdPartner", sharedPreferences.userId())
                    intent.putExtra("userPhonePartner", sharedPreferences.userPhone())
                    intent.putExtra("userNamePartner", sharedPreferences.userName())
                    it.startActivity(intent)
                } else {
                    Toast.makeText(
                        this.context,
                        "Ứng dụng không tồn tại", Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } ?:Toast.makeText(this.context, "Thiết lập thất bại", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this.context, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns false, leaving navigation to the caller, when no payment JSON is stored, or when
     * payment is wanted but the JSON fails to parse. Otherwise it navigates itself and returns
     * true. Example: with stored JSON and shouldNavigateToPayment false, it flags the success flow
     * and goes to popUpToId even when the caller had a navigationId.
     */
    fun handlePaymentNavigation(shouldNavigateToPayment: Boolean): Boolean {
        val paymentNavigation = viewModel.navigationPayment()
        if (paymentNavigation.isNullOrEmpty()) {
            return false
        }
        if (shouldNavigateToPayment) {
            val paymentItem = try {
                Gson().fromJson(paymentNavigation, Navigation.Payment::class.java)
            } catch (e: Exception) {
                null
            }
            // The parsed item only confirms the JSON is valid; none of its fields are passed on.
            if (paymentItem == null) {
                return false
            }
            // The VIP warning dialog takes no payment arguments (as in LoginNavigationHandler).
            navigateToWarningRequiredVip()
        } else {
            // The flag is set before navigating, so the destination can read it when it opens.
            PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_out)
                .setExitAnim(R.anim.fade_in)
                .setPopEnterAnim(R.anim.fade_out)
                .setPopExitAnim(R.anim.fade_in)
                .setPopUpTo(viewModel.popUpToId(), viewModel.popUpToInclusive())
                .build()
            findNavController().navigate(
                viewModel.popUpToId(),
                bundleOf(
                    "id" to viewModel.idToPlay(),
                    "playDirect" to viewModel.playDirect(),
                    "type" to viewModel.eventTypeOfIdToPlay(),
                    "blockType" to viewModel.blockTypeOfIdToPlay(),
                    "isPlaySchedules" to viewModel.isPlayFromSchedules(),
                    "idOfSchedules" to viewModel.idOfSchedules()
                ),
                navOptions
            )
        }
        return true
    }

    /**
     * Pops the outer controller, removing this login screen itself, not a nested one.
     */
    fun hideLoginAndPopBack() {
        hideLoginViews()
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached from the old menu view before the
        // binding is dropped.
        _binding?.vgvMenu?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is started first, but it only acts once RESUMED, after data, components
        // and events are bound.
        observerData()
        bindData()
        bindComponent()
        bindEvent()
    }
}
