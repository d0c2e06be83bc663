/*
 * Runs the welcome screen that starts the app. When the view is created it writes device, display,
 * DRM, codec, ads and tracking details to shared preferences on a background coroutine. On boxes
 * it then waits for a network connection before sending view-model requests. observerData follows
 * each result in uiState, and acts on a sub-state only once loading has ended. The chain runs from
 * the box-reset token check, to config and app version, to launch intents and the marketing plan,
 * to the event trigger, to user info, and ends at home or live TV. Dialog answers come back as
 * fragment results under the companion keys and re-enter that same chain.
 */
package com.valrato.modules.tv.welcome

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.player.util.PlayerUtils
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tv.BuildConfig
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.WelcomeFragmentBinding
import com.valrato.modules.tv.features.event_trigger.EventTriggerHandler
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.toTrackingEnvironment
import com.valrato.modules.tv.updateUserToken
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.welcome.WelcomeViewModel.UiEvent
import com.valrato.modules.tv.welcome.model.MarketingPlanRequest
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import remotelog.updateRemoteLogConfig

/**
 * Open so subclasses can override bindBoxInformation and bindSerialNumber. Both hooks are called
 * from bindComponent's coroutine on Dispatchers.Default.
 */
@AndroidEntryPoint
open class BaseWelcomeFragment : Hilt_BaseWelcomeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view tree is not kept once the view
     * is gone. Read it through getBinding, which throws outside that window.
     */
    private var binding: WelcomeFragmentBinding? = null
    /**
     * Scoped to the welcome_nav graph, so destinations in that graph share it and it outlives this
     * fragment's view. For that reason onDestroyView calls reset on it.
     */
    internal val viewModel: WelcomeViewModel by hiltNavGraphViewModels(R.id.welcome_nav)

    @Inject
    lateinit var platform: Platform
    @Inject
    lateinit var platformConfig: PlatformConfig
    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager
    @Inject
    lateinit var manufactureProxy: ManufactureProxy
    @Inject
    lateinit var integrityProxy: IntegrityProxy

    /**
     * bindMarketingPlan overwrites this from the device brand. The dialog retry in bindEvent sends
     * it again unchanged, so a retry uses the same plan and model as the first request.
     */
    var marketingPlanRequest = MarketingPlanRequest()
    /**
     * Built on first use, so findNavController is only looked up when processEventTrigger first
     * needs it. The bindUserInfor callback lets the handler continue to user info or the start
     * destination once it is done.
     */
    private val eventTriggerHandler: EventTriggerHandler by lazy {
        EventTriggerHandler(
            navController = findNavController(),
            sharedPreferences = sharedPreferences,
            viewModel = viewModel,
            bindUserInfor = {
                bindUserInfor()
            }
        )
    }
    /**
     * The callback's overrides return this fragment's properties each time they are called, so the
     * proxy sees their current objects rather than values taken when it was built.
     */
    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            // Must be registered before sendLogLoginProfile is called; the lazy block guarantees
            // this because it runs on first access.
            updateRefreshInforEvent(object :
                    UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@BaseWelcomeFragment.sharedPreferences

                override fun trackingInfor() = this@BaseWelcomeFragment.trackingInfor

                override fun trackingProxy() = this@BaseWelcomeFragment.trackingProxy
            })
        }
    }
    /**
     * Called only for Box platforms, on a background dispatcher, so overrides should not touch
     * views here.
     */
    internal open fun bindBoxInformation() {
        // Nothing todo
    }

    /**
     * Called for every platform from the same background coroutine, between bindDeviceInfo and
     * bindTrackingInfo.
     */
    open fun bindSerialNumber() {
        // Nothing todo
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WelcomeFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Runs after the binding is cleared, because the nav-graph-scoped view model survives this
        // view.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The session is stamped before bindComponent runs bindTrackingInfo, so that tracking data
        // starts from this launch.
        trackingInfor.updateSession(System.currentTimeMillis())
        // Pairs with navigateToHome, which schedules the notification work again through
        // bindNotificationWorkManager.
        cancelAllNotificationWorkManager()
        // The collector is launched before bindComponent sends its first request, so replies have
        // a consumer waiting.
        observerData()
        scheduleRecommendationSync()
        bindComponent()
        bindEvent()
    }

    /**
     * Writes true; if that write throws, the catch tries again with false.
     */
    private fun bindCheckWelcomeAds() {
        try {
            sharedPreferences.updateCheckWelcomeAds(true)
        } catch (e: Exception) {
            sharedPreferences.updateCheckWelcomeAds(false)
        }
    }

    private fun bindEvent() {
        // Every warning dialog answers under this one key. The bundle names the dialog under the
        // same key, and the button choice under DialogResult. A later listener set for this key
        // would replace this one.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when (bundle.getString("DialogRequestKey", "")) {
                // Force-update dialog. It is shown with canBack false, so the user can only update
                // or exit.
                UPDATE_APP_REQUEST_KEY -> {
                    if (bundle.getBoolean("DialogResult")) {
                        try {
                            // Opens the store page for the fixed package id in the URI.
                            startActivity(
                                Intent(Intent.ACTION_VIEW).apply {
                                    data =
                                        Uri.parse("market://details?id=com.example.tvbox")
                                }
                            )
                        } catch (exception: Exception) {
                            // No activity can handle the URI. The toast is only shown if the
                            // fragment is still attached to a context.
                            context?.let { ctx ->
                                Toast.makeText(
                                    ctx,
                                    ctx.getString(R.string.text_application_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        // finish
                        activity?.finish()
                    }
                }

                // Error dialog from marketing plan activation, or the missing-app dialog from
                // openTclUserCenter. Confirm sends GetMarketingPlan again with the saved request.
                // Cancel moves on to the event trigger.
                MARKETING_PLAN_ACTIVE_ERROR_REQUEST_KEY, MARKETING_PLAN_DIRECT_TO_TCL_REQUEST_KEY -> {
                    if (bundle.getBoolean("DialogResult")) {
                        viewModel.onUiEvent(
                            UiEvent.GetMarketingPlan(
                                marketingPlanRequest.plan,
                                marketingPlanRequest.deviceModel,
                                Utils.manufacturer(),
                                Utils.product(),
                                if (
                                    Utils.isSkyworth(platform) &&
                                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                                ) {
                                    // Only reached below Android S. The helper returns a value for
                                    // Q and R, so for example SDK 28 sends an empty brand.
                                    getSkyworthBrandProperty()
                                } else {
                                    Utils.brand()
                                }

                            )
                        )
                    } else {
                        // Declining skips the marketing plan and continues the chain at the event
                        // trigger.
                        requestEventTrigger()
                    }
                }

                // This dialog is shown with one close button only (oneButton), so only a true
                // result continues. Any other answer leaves the chain stopped here.
                MARKETING_PLAN_ACTIVE_REQUEST_KEY -> {
                    if (bundle.getBoolean("DialogResult")) {
                        requestEventTrigger()
                    }
                }
            }
        }
    }

    /**
     * A logged-in user's info is fetched first; the userInforUiState branch in observerData then
     * navigates. Without a login, navigation happens right away.
     */
    internal fun bindUserInfor() {
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(UiEvent.GetUserInfor)
        } else {
            navigateToStartDestination()
        }
    }

    /**
     * Box only. The remote-log upload countdown is reset before the saved enable flag is applied.
     * This runs after every navigateToStartDestination.
     */
    private fun configureRemoteLog() {
        if (platform is Box) {
            sharedPreferences.resetTimeRemainUploadLogRemote()
            updateRemoteLogConfig(
                manufactureProxy,
                sharedPreferences.configEnableRemoteLog()
            )
        }
    }

    private fun bindComponent() {
        // Bound to the view lifecycle, so destroying the view cancels the rest of the sequence.
        // Each step runs in order on Dispatchers.Default.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // rollbackUserReceiver is the first step, run before any device data is written.
            sharedPreferences.rollbackUserReceiver()
            if (platform is Box) {
                if (Utils.isBoxInno2022(platform)) {
                    // On this box model the coroutine waits 500 ms before box-specific setup.
                    delay(500)
                }
                // The three box-only steps all run after the optional wait.
                sharedPreferences.updateNotificationDownloadFirmware(true)
                bindBoxInformation()
                // Integrity setup runs only on boxes.
                integrityProxy.init()
            }
            // The steps below run for every platform. bindTrackingInfo comes after the device, ads
            // and DRM steps, since it sends a codec event built from tracking info.
            bindCrashlyticsInfo()
            bindDrmInfo()
            bindScreenResolution()
            bindAdsId()
            bindAppInfo()
            bindGoogleAdsId()
            bindDeviceInfo()
            // This subclass hook runs for every platform, right after bindDeviceInfo.
            bindSerialNumber()
            bindTrackingInfo()
            bindCheckWelcomeAds()
            // A suspend call: the sequence waits here until the IO-dispatched codec queries and
            // saves finish.
            bindCodecInfo()
            bindUserGroupFilterLabel()
            // Runs after every binding step, just before the network wait.
            videoCodecConfigManager.checkClearCacheBlacklistAllFeatureLocal()
            // Everything inside needs the network, so on boxes it waits in processNetworkDelay
            // first. Other platforms run it at once.
            processNetworkDelay {
                Logger.debug("Welcome Fragment -> processNetworkDelay -> delay End")
                // Navigation and view-model events are sent from the main thread.
                withContext(Dispatchers.Main) {
                    // The first start shows the tips first; their screen comes back to a new
                    // welcome, which then goes on.
                    if (!sharedPreferences.isShowTipsGuideFirstTime()) {
                        // The flag is set before leaving, so the next welcome screen skips the
                        // tips.
                        sharedPreferences.updateShowTipsGuideFirstTime(true)
                        findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToTipsGuideFragment())
                        return@withContext
                    }
                    // isFirstTimeBoxReset clears its own flag while checking, so this branch runs
                    // at most once after a reset. Its result, handled in observerData, leads to
                    // the same GetConfig and fetchAppVersion calls as the else branch.
                    if (isFirstTimeBoxReset()) {
                        viewModel.onUiEvent(UiEvent.CheckTokenBoxReset)
                    } else {
                        viewModel.onUiEvent(UiEvent.GetConfig)
                        if (platform is Box) {
                            // The quality-channel config is only requested on boxes.
                            viewModel.onUiEvent(UiEvent.GetConfigQualityChannel)
                        }
                        // TVs wait for the app version check; other platforms go straight to
                        // launch intents.
                        fetchAppVersion()
                    }
                }
            }
        }
    }

    /**
     * Collects only while the view is RESUMED. Collection stops on pause and starts again on
     * resume. Each sub-state is checked on its own, so one emission can trigger several branches.
     */
    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    Logger.debug(uiState.toString())

                    // App version branch: it decides between forcing an update and going on to
                    // launch intents.
                    uiState.appVersionUiState?.let { appVersionUiState ->
                        if (!uiState.isLoading) {
                            if (appVersionUiState.appVersion != null && !appVersionUiState.hasError) {
                                // A versionCode that is not a number becomes -1, which is never
                                // above the build's code, so no update is forced. For example,
                                // "120" against a build code of 118 shows the dialog.
                                val versionCode =
                                    appVersionUiState.appVersion.versionCode.toIntOrNull() ?: -1
                                // Only a strictly higher server code forces the update; an equal
                                // code continues normally.
                                if (versionCode > BuildConfig.APP_VERSION_CODE) {
                                    findNavController().navigateSafe(
                                        WelcomeNavDirections.actionGlobalToWarningDialog(
                                            message = getString(R.string.text_force_update),
                                            titlePosition = getString(R.string.text_update),
                                            titleNegation = getString(R.string.text_exit),
                                            requestKey = UPDATE_APP_REQUEST_KEY,
                                            canBack = false,
                                        )
                                    )
                                } else {
                                    // An equal or lower server code continues to launch intents.
                                    handleLaunchIntents()
                                }
                            } else {
                                // A missing version or an error is treated as up to date, so a
                                // failed check never blocks startup.
                                handleLaunchIntents()
                            }
                        }
                    }

                    // Marketing plan branch: shows the offer dialog or moves on to the event
                    // trigger.
                    uiState.marketingPlanUiState?.let { marketingPlanUiState ->
                        if (!uiState.isLoading) {
                            if (marketingPlanUiState.marketingPlan != null && !marketingPlanUiState.hasError) {
                                val marketingPlan = marketingPlanUiState.marketingPlan
                                // The server's timeout is stored before the dialog is shown.
                                sharedPreferences.updateTimeOutGetMarketingPlanTV(marketingPlan.timeout)

                                val result = "MarketingPlanKey"
                                // Registered before navigating, so the dialog's answer is caught.
                                // The listener keeps this plan's type for activation.
                                setFragmentResultListener(result) { _, bundle ->
                                    val hasResult = bundle.get("MarketingPlanResult")
                                    // bundle.get returns Any?, so a missing or non-true value
                                    // counts as a refusal and leads to the event trigger.
                                    if (hasResult == true) {
                                        activateMarketingPlan(marketingPlan.type)
                                    } else {
                                        requestEventTrigger()
                                    }
                                }
                                // The offer dialog shows the plan's image and button texts.
                                findNavController().navigateSafe(
                                    WelcomeFragmentDirections.actionWelcomeFragmentToMarketingPlanDialog(
                                        backgroundUrl = marketingPlan.image,
                                        btTextIgnore = marketingPlan.btTextSkip,
                                        btTextReceive = marketingPlan.btTextConfirm
                                    )
                                )
                            } else {
                                // No plan, or an error, skips the offer.
                                requestEventTrigger()
                            }
                        }
                    }

                    // Activation branch: shows the returned message or moves on to the event
                    // trigger.
                    uiState.activeMarketingPlanUiState?.let { activeMarketingPlanUiState ->
                        if (!uiState.isLoading) {
                            if (activeMarketingPlanUiState.activeMarketingPlan != null && !activeMarketingPlanUiState.hasError) {
                                val activeMarketingPlan =
                                    activeMarketingPlanUiState.activeMarketingPlan

                                // The timeout from the activation reply replaces the one stored
                                // with the offer.
                                sharedPreferences.updateTimeOutGetMarketingPlanTV(
                                    activeMarketingPlan.timeout
                                )

                                // Shows the message from the reply with a single close button.
                                // Closing it leads to requestEventTrigger through bindEvent.
                                findNavController().navigateSafe(
                                    WelcomeNavDirections.actionGlobalToWarningDialog(
                                        message = activeMarketingPlan.errorMessage,
                                        titlePosition = getString(R.string.text_close),
                                        requestKey = MARKETING_PLAN_ACTIVE_REQUEST_KEY,
                                        oneButton = true,
                                        canBack = false,
                                    )
                                )
                            } else {
                                // With no reply or an error, the chain continues at once.
                                requestEventTrigger()
                            }
                            // Runs on success and on failure alike. It clears the pending flag set
                            // by activateMarketingPlan when no user was logged in, so
                            // bindMarketingPlan does not activate the same plan again.
                            sharedPreferences.updateShowMarkingPlan(false)
                        }
                    }

                    // Any finished user-info state continues the chain; errors are not checked
                    // here.
                    uiState.userInforUiState?.let {
                        if (!uiState.isLoading) {
                            viewModel.onUiEvent(UiEvent.GetUserPackage)
                            // The user is updated, and the repairing broadcast sent, before
                            // leaving the screen.
                            updateUser()
                            // the phone linked by code before is joined again (the activity's pairing)
                            sendRepairingBroadcast()
                            // Navigation runs before the login-profile log is sent, and the log is
                            // sent in either case.
                            navigateToStartDestination()
                            userProfileTrackingProxy.sendLogLoginProfile(
                                screenType = UserProfileTrackingProxy.ScreenType.HOME,
                                operatingState = "0",
                            )
                        }
                    }

                    // Box-reset token check: its outcome only decides whether a token is stored,
                    // and the chain always continues.
                    uiState.checkTokenBoxResetUiState?.let { checkTokenBoxResetUiState ->
                        if (!uiState.isLoading) {
                            if (!checkTokenBoxResetUiState.hasError) {
                                // A token is saved only when status is 1 and both the token and
                                // its type pass Utils.valid. Otherwise the current session is
                                // kept.
                                checkTokenBoxResetUiState.login?.let { login ->
                                    if (
                                        login.status == 1 &&
                                        Utils.valid(
                                            login.data?.accessToken
                                        ) &&
                                        Utils.valid(
                                            login.data?.accessTokenType
                                        )
                                    ) {
                                        updateUserToken(
                                            sharedPreferences = sharedPreferences,
                                            login = login
                                        )
                                    }
                                }
                            }
                            // Runs whether or not the check failed, so a reset box without a token
                            // still reaches config and version checks.
                            viewModel.onUiEvent(UiEvent.GetConfig)
                            if (platform is Box) {
                                viewModel.onUiEvent(UiEvent.GetConfigQualityChannel)
                            }
                            fetchAppVersion()
                        }
                    }

                    // Event trigger branch: hands triggers to the handler, or falls back to user
                    // info.
                    uiState.eventTriggerUiState?.let { eventTriggerUiState ->
                        if (!uiState.isLoading) {
                            // A null list, an empty list and an error are all treated the same.
                            if (eventTriggerUiState.eventTriggerData != null &&
                                eventTriggerUiState.eventTriggerData.isNotEmpty() &&
                                !eventTriggerUiState.hasError
                            ) {
                                // The handler continues the chain itself through its bindUserInfor
                                // callback.
                                eventTriggerHandler.processEventTrigger(eventTriggerUiState.eventTriggerData)
                            } else {
                                // With no triggers to handle, the chain goes straight to user
                                // info.
                                bindUserInfor()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logged in: sends the activation request with the saved device model and the same brand rule
     * used for fetching plans. Otherwise the plan type is stored with the pending flag and login
     * opens. After login, bindMarketingPlan sees the flag and calls this again.
     */
    fun activateMarketingPlan(marketingPlanType: String) {
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(
                UiEvent.ActiveMarketingPlan(
                    deviceModel = sharedPreferences.deviceModel(),
                    planType = marketingPlanType,
                    manufacturer = Utils.manufacturer(),
                    product = Utils.product(),
                    brand = if (
                        Utils.isSkyworth(platform) &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    ) {
                        getSkyworthBrandProperty()
                    } else {
                        Utils.brand()
                    }

                )
            )
        } else {
            // Together with the stored type, this flag lets a later welcome screen finish the
            // activation.
            sharedPreferences.updateShowMarkingPlan(true)
            sharedPreferences.updateTypeMarkingPlanTV(marketingPlanType)
            navigateToLoginScreen()
        }
    }

    private fun navigateToLoginScreen() {
        navigateToLogin()
    }

    /**
     * Reads a system property; AQUA devices use it as their model in bindMarketingPlan.
     */
    internal fun getBrandProperty(): String = Utils.property("ro.product.brand")

    /**
     * The ads id is generated once and reused from preferences afterwards. adsInfor only takes it
     * when it has no uuid yet. Any exception is logged and ignored.
     */
    fun bindAdsId() {
        try {
            var adsId = sharedPreferences.adsId()
            if (adsId.isEmpty()) {
                adsId = UUID.randomUUID().toString()
                sharedPreferences.saveAdsId(adsId)
            }
            if (adsInfor.uuid().isEmpty()) {
                adsInfor.updateUuid(adsId)
            }
        } catch (e: Exception) {
            Logger.debug("bindAdsId -> " + e.message)
        }
    }

    /**
     * The version name is a fixed literal, while the version code comes from BuildConfig.
     */
    internal fun bindAppInfo() {
        try {
            sharedPreferences.let {
                it.saveVersionName("7.27.1")
                it.saveVersionCode(BuildConfig.APP_VERSION_CODE.toString())
            }
        } catch (e: Exception) {
            Logger.debug("bindApps -> " + e.message)
        }
    }

    /**
     * Only TVs ask the server for the app version. Their path reaches handleLaunchIntents through
     * the appVersionUiState branch.
     */
    internal fun fetchAppVersion() {
        if (platform is Tv) {
            viewModel.onUiEvent(UiEvent.GetAppVersion)
        } else {
            // check intent
            handleLaunchIntents()
        }
    }

    /**
     * Switches to Dispatchers.IO for the decoder queries. Each video codec is stored twice: once
     * from the plain query and once with true passed.
     */
    internal suspend fun bindCodecInfo() {
        withContext(Dispatchers.IO) {
            sharedPreferences.let { delegate ->
                delegate.saveCodecStreamProfile(
                    h264 = PlayerUtils.getVideoH264DecoderInfo().toString(),
                    h264Drm = PlayerUtils.getVideoH264DecoderInfo(true).toString(),
                    h265 = PlayerUtils.getVideoH265DecoderInfo().toString(),
                    h265Drm = PlayerUtils.getVideoH265DecoderInfo(true).toString(),
                    vp9 = PlayerUtils.getVideoVP9DecoderInfo().toString(),
                    vp9Drm = PlayerUtils.getVideoVP9DecoderInfo(true).toString(),
                    av1 = PlayerUtils.getVideoAV1DecoderInfo().toString(),
                    av1Drm = PlayerUtils.getVideoAV1DecoderInfo(true).toString(),
                    dolbyVision = PlayerUtils.getVideoDolbyVisionDecoderInfo().toString(),
                    dolbyVisionDrm = PlayerUtils.getVideoDolbyVisionDecoderInfo(
                        true
                    ).toString()
                )
                // false reads the clear decoders and true the secure (DRM) ones, as above.
                delegate.saveCodecH265HDRSupport(
                    H265CodecHDR10PlusSupport = PlayerUtils.codecSupportH265HDR10Plus(false),
                    H265CodecHDR10Support = PlayerUtils.codecSupportH265HDR10(false),
                    H265CodecMain10Support = PlayerUtils.codecSupportH265Main10(false),
                    H265CodecHDR10PlusDrmSupport = PlayerUtils.codecSupportH265HDR10Plus(true),
                    H265CodecHDR10DrmSupport = PlayerUtils.codecSupportH265HDR10(true),
                    H265CodecMain10DrmSupport = PlayerUtils.codecSupportH265Main10(true)
                )
                // Audio decoders are only queried once each, with no DRM variant.
                delegate.saveCodecAudio(
                    eac3Audio = PlayerUtils.getAudioEac3DecoderInfo().toString(),
                    ac4Audio = PlayerUtils.getAudioAc4DecoderInfo().toString(),
                    ac3Audio = PlayerUtils.getAudioAc3DecoderInfo().toString(),
                    flacAudio = PlayerUtils.getAudioFlacDecoderInfo().toString(),
                    aacAudio = PlayerUtils.getAudioAacDecoderInfo().toString()
                )
            }
        }
    }

    /**
     * On boxes mac_address holds the saved MAC, and elsewhere the Android id. user_id falls back
     * to the Android id when nobody is logged in. Any failure is only logged.
     */
    private fun bindCrashlyticsInfo() {
        try {
            Firebase.crashlytics.setCustomKey(
                "mac_address", if (platform is Box) {
                    sharedPreferences.macAddress()
                } else {
                    sharedPreferences.androidId()
                }
            )
            Firebase.crashlytics.setCustomKey(
                "user_id", if (sharedPreferences.userLogin()) {
                    sharedPreferences.userId()
                } else {
                    sharedPreferences.androidId()
                }
            )
        } catch (e: Exception) {
            Logger.debug("bindCrashlyticsInformation -> $e")
        }
    }

    /**
     * Tracking info is filled first, because sendCodecDeviceEvent then passes it inside the event.
     */
    internal fun bindTrackingInfo() {
        trackingInfor.update(
            platformData = platform,
            sharedPreferences = sharedPreferences,
            versionName = "7.27.1",
            environmentInput = platformConfig.toTrackingEnvironment(),
            codecConfigManager = videoCodecConfigManager
        )

        // The function session is set to 0 before the codec event is sent.
        trackingProxy.updateFunctionSession(sessionLong = 0L)
        sendCodecDeviceEvent()
    }

    /**
     * Intent extras and search actions may each navigate away. The marketing plan step always runs
     * after them and continues the chain.
     */
    internal fun handleLaunchIntents() {
        handleIntentExtras(activity?.intent)
        handleSearchAction(activity?.intent)
        bindMarketingPlan()
    }

    /**
     * Each value is saved in order. An exception stops the rest, so the Android id is skipped if
     * an earlier call throws. The Android id is only read while attached to a context.
     */
    private fun bindDeviceInfo() {
        try {
            sharedPreferences.saveMacEthernet(Utils.macEthernet())
            sharedPreferences.saveDrmId(Utils.drmId())
            context?.let { ctx ->
                sharedPreferences.saveAndroidId(Utils.deviceId(ctx))
            }
        } catch (e: Exception) {
            Logger.debug("bindDeviceInfor -> " + e.message)
        }
    }

    /**
     * The interact flag is reset before every event trigger request.
     */
    internal fun requestEventTrigger() {
        sharedPreferences.updateProcessEventTriggerInteract(false)
        viewModel.onUiEvent(UiEvent.GetEventTrigger)
    }

    /**
     * A random UUID is stored only when the saved value is blank, so the first id is kept on later
     * launches.
     */
    internal fun bindGoogleAdsId() {
        try {
            if (sharedPreferences.googleAdsId().isBlank()) {
                sharedPreferences.saveGoogleAdsId(
                    id = UUID.randomUUID().toString()
                )
            }
        } catch (e: Exception) {
            Logger.debug("bindGoogleAdsId -> " + e.message)
        }
    }

    /**
     * If the DRM query throws, the device is stored as unsupported ("0") with an empty security
     * level.
     */
    private fun bindDrmInfo() {
        val (
            isSupport,
            securityLevel
        ) = try {
            Utils.hasDrm()
        } catch (e: Exception) {
            Logger.debug("bindHasDrm -> " + e.message)
            Pair(false, "")
        }
        // Support is stored as "1" or "0", the same form used for the resolution flags.
        sharedPreferences.saveSupportDrm(
            if (isSupport) "1" else "0"
        )
        sharedPreferences.saveDrmSecurityLevel(securityLevel)
    }

    /**
     * Non-TV platforms go straight to the event trigger. TVs first pick the plan request from
     * brand checks; the first match wins. For a brand with no match, the earlier request stays in
     * place, which is the default unless it was set before.
     */
    internal fun bindMarketingPlan() {
        if (platform is Tv) {
            when {
                // isSony is an extension in Utils, so with(Utils) brings it into scope.
                with(Utils) { platform.isSony() } -> {
                    marketingPlanRequest = MarketingPlanRequest(
                        "marketing_available_plan", getDeviceModel()
                    )
                }

                Utils.isSkyworth(platform) -> {
                    marketingPlanRequest = MarketingPlanRequest(
                        "marketing_available_plan", getSkyworthModel()
                    )
                }

                Utils.isTcl(platform) -> {
                    marketingPlanRequest = MarketingPlanRequest(
                        "marketing_available_plan", Utils.model()
                    )
                }

                else -> {
                    // Manufacturer and brand are compared ignoring case, so "sharp" matches
                    // "SHARP".
                    val manufacturer = Utils.manufacturer()
                    val brand = Utils.brand()

                    when {
                        manufacturer.equals("SHARP", true) -> {
                            marketingPlanRequest = MarketingPlanRequest(
                                "marketing_available_plan", Utils.model()
                            )
                        }

                        manufacturer.equals("Vsmart", true)
                            || brand.equals("Casper", true) -> {
                            marketingPlanRequest = MarketingPlanRequest(
                                "marketing_available_plan", Utils.model()
                            )
                        }

                        brand.equals("AQUA", true) -> {
                            marketingPlanRequest = MarketingPlanRequest(
                                "marketing_available_plan", getBrandProperty()
                            )
                        }

                        brand.equals("Hisense", true) -> {
                            marketingPlanRequest = MarketingPlanRequest(
                                "marketing_available_plan", getVtProductModel()
                            )
                        }
                    }
                }
            }
            // The model is saved for every TV, matched or not. activateMarketingPlan later reads
            // it back as deviceModel.
            sharedPreferences.saveDeviceModel(marketingPlanRequest.deviceModel)
            // A plan still waiting from before login takes priority, but only once the user is
            // logged in and a type was stored.
            if (sharedPreferences.isShowMarketingPlan() &&
                sharedPreferences.userLogin() &&
                sharedPreferences.typeMarketingPlanTV().isNotEmpty()
            ) {
                activateMarketingPlan(
                    sharedPreferences.typeMarketingPlanTV()
                )
            } else if (sharedPreferences.isGetMarketingPlanTV()) {
                // A blank plan means no request was built for this device, so no plan is fetched.
                if (marketingPlanRequest.plan.isNotBlank()) {
                    // Uses the same request and brand rule as the retry in bindEvent.
                    viewModel.onUiEvent(
                        UiEvent.GetMarketingPlan(
                            marketingPlanRequest.plan,
                            marketingPlanRequest.deviceModel,
                            Utils.manufacturer(),
                            Utils.product(),
                            if (
                                Utils.isSkyworth(platform) &&
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                            ) {
                                getSkyworthBrandProperty()
                            } else {
                                Utils.brand()
                            }

                        )
                    )
                } else {
                    // With no plan request for this device, the chain skips to the event trigger.
                    requestEventTrigger()
                }
            } else {
                // Plan fetching is turned off in preferences, so the chain goes straight to the
                // event trigger.
                requestEventTrigger()
            }
        } else {
            // Non-TV platforms never fetch marketing plans.
            requestEventTrigger()
        }
    }

    /**
     * TV only. REPLACE swaps out any queued sync each time the view is created. The sync runs
     * hourly, needs a network, and retries with a linear backoff starting at one minute. Errors
     * are swallowed.
     */
    internal fun scheduleRecommendationSync() {
        try {
            if (platform is Tv) {
                WorkManager.getInstance(requireContext().applicationContext)
                    .enqueueUniquePeriodicWork(
                        "RecommendationSynchronizer",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        PeriodicWorkRequest.Builder(RecommendationSynchronizer::class.java, 1, TimeUnit.HOURS)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            ).setBackoffCriteria(
                                BackoffPolicy.LINEAR,
                                1,
                                TimeUnit.MINUTES
                            ).build()
                    )
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * A tier counts only when both sides reach it. For example, 1920x1080 gives Full HD "1" with
     * 2K and 4K "0", 2560x1080 gives only Full HD, and 3840x2160 sets all three.
     */
    internal fun bindScreenResolution() {
        context?.let { ctx ->
            try {
                PlayerUtils.getCurrentDisplayModeSize(ctx).let { deviceResolution ->
                    Logger.debug("bindScreenResolution -> $deviceResolution")
                    sharedPreferences.saveDeviceWidth(deviceResolution.x.toString())
                    sharedPreferences.saveDeviceHeight(deviceResolution.y.toString())

                    val supportFullHd = deviceResolution.x >= 1920
                            && deviceResolution.y >= 1080
                    val support2K = deviceResolution.x >= 2560
                            && deviceResolution.y >= 1440
                    val support4K = deviceResolution.x >= 3840
                            && deviceResolution.y >= 2160
                    sharedPreferences.saveSupportFullHd(if (supportFullHd) "1" else "0")
                    sharedPreferences.saveSupport2K(if (support2K) "1" else "0")
                    sharedPreferences.saveSupport4K(if (support4K) "1" else "0")
                }
            } catch (e: Exception) {
                Logger.debug("bindScreenResolution -> " + e.message)
            }
        }
    }

    internal fun bindUserGroupFilterLabel() {
        // Resets the filter-label group to the single "anonymous" entry each time the welcome
        // screen runs.
        sharedPreferences.saveUserInfoGroupForFilterLabel(
            listOf("anonymous")
        )
    }

    /**
     * Reads a system property.
     */
    internal fun getProductName(): String = Utils.property("ro.product.name")

    /**
     * Live TV opens only on a box started by boot, with the open-on-launch setting on and no kid
     * profile. Everything else goes home.
     */
    internal fun navigateToStartDestination() {
        Logger.debug("BootCompleteReceiver checkBootBoxAction " + sharedPreferences.isBootBox())
        if (platform is Box &&
            sharedPreferences.isBootBox() &&
            sharedPreferences.openLiveTVWhenLaunchBox() &&
            !sharedPreferences.isUserProfileKid()
        ) {
            navigateToLiveTv()
        } else {
            navigateToHome()
        }
        // The boot flag is cleared after use, so only the first welcome after a boot can open live
        // TV.
        sharedPreferences.updateIsBootBox(false)
        configureRemoteLog()
    }

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    internal fun getBinding() = binding!!

    /**
     * Only Q and R have a property to read. Other versions, and failures, return "". For example,
     * SDK 29 reads the first property.
     */
    internal fun getSkyworthBrandProperty(): String {
        var result = ""
        try {
            when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q -> result = Utils.property("ro.sky.config.brand")
                Build.VERSION_CODES.R -> result = Utils.property("ro.vendor.sky.config.brand")
                else -> {
                    // Nothing todo
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * On Q the board property stands for the model; other versions use Utils.model. Failures
     * return "".
     */
    internal fun getSkyworthModel(): String {
        var result = ""
        try {
            when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q -> result = Utils.property("ro.sky.config.board")
                else -> result = Utils.model()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Lets other code reach the lazily built handler; the first call creates it.
     */
    internal fun getEventTriggerHandler() = eventTriggerHandler

    private fun getVtProductModel(): String {
        return Utils.property("ro.vt.product.model")
    }

    /**
     * Notification work is scheduled again here after onViewCreated cancelled it.
     */
    private fun navigateToHome() {
        bindNotificationWorkManager()
        bindNotificationPaymentResult()
        // The landing pages show first; with none, the landing screen goes on to the home.
        findNavController().navigateSafe(
            WelcomeFragmentDirections.actionWelcomeFragmentToLandingPageFragment()
        )
    }

    private fun navigateToLiveTv() {
        findNavController().navigateSafe(
            WelcomeNavDirections.actionGlobalToLive()
        )
    }

    /**
     * Sends the codec event with the tracking info just filled in bindTrackingInfo.
     */
    internal fun sendCodecDeviceEvent() {
        trackingProxy.sendEvent(
            infor = CommonInfor(
                infor = trackingInfor,
                logId = "31",
                appId = "HOME",
                appName = "HOME",
                screen = "CodecDeviceInformation",
                event = "CodecDeviceInformation"
            )
        )
    }

    /**
     * Non-box platforms run the block at once. Boxes check the connection about once a second, up
     * to 15 times, and then run the block anyway. For example, a connection found after three
     * failed checks runs the block after about 3 seconds, and no connection at all gives about 15
     * seconds.
     */
    private suspend fun processNetworkDelay(
        block: suspend () -> Unit
    ) {
        if (platform !is Box)
            return block()

        // Boxes wait up to 15 seconds for a network connection before continuing
        var count = 0
        while (!with(Utils) { requireContext().isNetworkConnected() } && count < 15) {
            count += 1
            Logger.debug("Welcome Fragment -> processNetworkDelay -> delay $count")
            delay(1000L)
        }
        return block()
    }

    /**
     * Logged in: starts the external app by package name. If it is not installed, a dialog opens
     * whose confirm button retries the marketing plan through bindEvent. Without a login, the
     * login screen opens instead.
     */
    fun openTclUserCenter() {
        if (sharedPreferences.userLogin()) {
            val intent = activity?.packageManager?.getLaunchIntentForPackage("com.ralsadex.usercenter")
            if (intent != null) {
                startActivity(intent)
            } else {
                findNavController().navigateSafe(
                    WelcomeNavDirections.actionGlobalToWarningDialog(
                        message = getString(R.string.text_not_found_tcl_app),
                        requestKey = MARKETING_PLAN_DIRECT_TO_TCL_REQUEST_KEY,
                        canBack = false,
                    )
                )
            }
        } else {
            navigateToLoginScreen()
        }
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app get it. Nothing
     * is sent without a context.
     */
    fun sendRepairingBroadcast() {
        context?.let {
            LocalBroadcastManager
                .getInstance(it)
                .sendBroadcast(
                    Intent().apply {
                        action = "LocalBroadcastRepairingCode"
                    }
                )
        }
    }

    /**
     * For one brand the model stands in for the serial; otherwise Build.SERIAL is used. Any
     * exception leaves the result as "".
     */
    @SuppressLint("PrivateApi")
    fun getSerialNumber(): String {
        var serialNumber = ""
        val brand = Utils.property("ro.sky.config.brand")
        try {
            serialNumber = if (brand.equals("COOCAA", true)) {
                Utils.model()
            } else {
                Build.SERIAL.orEmpty()
            }
        } catch (e: Exception) {
            // do nothing
        }
        return serialNumber
    }

    @SuppressLint("PrivateApi")
    fun getDeviceModel(): String {
        return Utils.model()
    }

    /**
     * Nothing happens without an item_id. The type then picks the destination, and unknown types
     * are ignored.
     */
    private fun handleIntentExtras(intent: Intent?) {
        intent ?: return
        val type = intent.getStringExtra("type") ?: ""
        val id = intent.getStringExtra("item_id") ?: ""
        if (id.isNotBlank()) {
            when (type) {
                "vod", "vod_playlist" -> {
                    findNavController().navigateSafe(
                        direction = WelcomeNavDirections.actionGlobalToVodDetail(
                            id = id,
                            type = type
                        )
                    )
                }

                "eventtv", "event" -> {
                    findNavController().navigateSafe(
                        direction = WelcomeNavDirections.actionGlobalToEventDetail(
                            id,
                            type,
                            ""
                        )
                    )
                }

                "livetv" -> {
                    findNavController().navigateSafe(
                        direction = WelcomeNavDirections.actionGlobalToLive(
                            id = id
                        )
                    )
                }

                else -> {
                    // Nothing todo
                }
            }
        }
    }

    /**
     * The id is the second-to-last underscore-separated part of the action. For example, an action
     * ending in "_abc_1" opens id "abc".
     */
    private fun handleSearchAction(intent: Intent?) {
        intent ?: return
        intent.action?.let { action ->
            if (action.contains("search_from_google_vod")) {
                if (action.isNotBlank()) {
                    val slices = action.split("_")
                    if (slices.size > 1) {
                        val id = slices[slices.size - 2]
                        findNavController().navigateSafe(
                            direction = WelcomeNavDirections.actionGlobalToVodDetail(
                                id = id
                            )
                        )
                    }
                }
            } else if (action.contains("search_from_google_live")) {
                if (action.isNotBlank()) {
                    val slices = action.split("_")
                    if (slices.size > 1) {
                        val id = slices[slices.size - 2]
                        findNavController().navigateSafe(
                            direction = WelcomeNavDirections.actionGlobalToLive(
                                id = id
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The reset flag is cleared on the first check even when a user is logged in. So true comes
     * back only for a not-logged-in box on its first start after a reset.
     */
    private fun isFirstTimeBoxReset(): Boolean {
        if (platform is Box && sharedPreferences.isFistTimeResetBox()) {
            sharedPreferences.updateIsFistTimeResetBox(false)
            if (!sharedPreferences.userLogin()) {
                return true
            }
        }
        return false
    }

    /**
     * Request keys that warning dialogs send back, matched in bindEvent.
     */
    companion object {
        const val UPDATE_APP_REQUEST_KEY = "UpdateAppRequestKey"
        const val MARKETING_PLAN_DIRECT_TO_TCL_REQUEST_KEY =
            "MarketingPlanDirectToTclRequestKey"
        const val MARKETING_PLAN_ACTIVE_ERROR_REQUEST_KEY =
            "MarketingPlanActiveErrorRequestKey"
        const val MARKETING_PLAN_ACTIVE_REQUEST_KEY = "MarketingPlanActiveRequestKey"
    }
}
