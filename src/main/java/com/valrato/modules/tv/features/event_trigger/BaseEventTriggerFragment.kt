/*
 * Runs the shared ending of the event-trigger screens in the welcome flow. The screens share one
 * WelcomeViewModel. When its ui state carries user info and has stopped loading, the fragment
 * requests the user package, updates the user, sends login tracking, binds the notification
 * helpers, and then either finishes an "interact" event or routes to a deeplink or home.
 * Subclasses override blockBackPress, progressBarLoading, processHotEventButton and fragmentId to
 * shape back handling, the loading indicator and what is popped on the way home. When the view is
 * destroyed, the shared view model is reset, except when the survey welcome passes on to its
 * questions.
 */
package com.valrato.modules.tv.features.event_trigger

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.manufacture.ManufactureProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import remotelog.enableRemoteLog
import javax.inject.Inject
import kotlinx.coroutines.launch

open class BaseEventTriggerFragment : IFragment() {

    /**
     * Checked by finishBootBoxLaunch and initRemoteLog, which act only when it is a Box.
     */
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var manufactureProxy: ManufactureProxy

    /**
     * Scoped to the welcome_nav graph, so every event-trigger fragment in that graph sees the same
     * instance and its state while moving between them.
     */
    val viewModel: WelcomeViewModel by hiltNavGraphViewModels(R.id.welcome_nav)

    /**
     * Lazy, so the first read fixes the value for the fragment's lifetime; -1 when the controller
     * has no current destination.
     */
    val currentDestinationId by lazy {
        findNavController().currentDestination?.id ?: -1
    }
    /**
     * The callback returns the fragment's trackingProxy, sharedPreferences and trackingInfor each
     * time it is asked, so later changes to those properties are seen.
     */
    private val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy {
                    return this@BaseEventTriggerFragment.trackingProxy
                }

                override fun sharedPreferences(): SharedPreferences {
                    return this@BaseEventTriggerFragment.sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return this@BaseEventTriggerFragment.trackingInfor
                }
            })
        }
    }
    /**
     * Built like userProfileTrackingProxy; open so a subclass can supply its own proxy.
     */
    open val eventTriggerTrackingProxy: EventTriggerTrackingProxy by lazy {
        EventTriggerTrackingProxy().apply {
            updateRefreshInforEvent(object : EventTriggerTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy {
                    return this@BaseEventTriggerFragment.trackingProxy
                }

                override fun sharedPreferences(): SharedPreferences {
                    return this@BaseEventTriggerFragment.sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return this@BaseEventTriggerFragment.trackingInfor
                }
            })
        }
    }

    /**
     * When true, back presses are consumed with no tracking, no state change and no navigation.
     */
    open val blockBackPress: Boolean = false
    /**
     * Null makes setLoadingVisible do nothing.
     */
    open val progressBarLoading: View? = null
    /**
     * If set when the view is created, the fragment heads home at once; in
     * processEventTriggerNavigation a non-empty deeplink on it is tried first.
     */
    open var processHotEventButton: EventTriggerData.Button? = null
    /**
     * -1 means going home pops nothing; any other id is popped inclusively.
     */
    open val fragmentId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and bound to this fragment's lifecycle, so it stops intercepting
        // once the fragment is destroyed; a survey id is logged only for the "survey" type.
        activity?.onBackPressedDispatcher?.addCallback(
            this, // lifecycle owner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (blockBackPress) return
                    sendClickedEventTriggerButton(
                        eventId = viewModel.eventId(),
                        eventType = viewModel.type(),
                        surveyId = if (viewModel.type() == "survey") viewModel.surveyId() else "",
                        screen = "Back"
                    )
                    viewModel.clearSurveyAnswer()
                    // From home, back simply returns; otherwise bindUserInfor either fetches user
                    // info, whose arrival drives observerData, or finishes the launch directly.
                    if (viewModel.launchFromHome()) {
                        findNavController().navigateUp()
                    } else {
                        bindUserInfor()
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // currentDestinationId is this screen's own destination (read in onViewCreated). The survey welcome
        // going on to its questions keeps the shared view model state, whose survey they show; any other
        // exit resets it (the welcome left for the home keeps no user info that a later opening would act on).
        if (currentDestinationId != R.id.surveyWelcomeFragment || findNavController().currentDestination?.id != R.id.surveyQuestionFragment) viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bare read forces the lazy value while the controller still points at this screen,
        // before any navigation below can change it.
        currentDestinationId
        // A pending hot-event button skips this screen and goes straight home.
        if (processHotEventButton != null) {
            navigationToHome()
        }
        observerData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarted on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.userInforUiState != null) {
                        // The whole chain runs for each emission that has user info and is not
                        // loading, so repeated such emissions repeat navigation and tracking.
                        if (!uiState.isLoading) {
                            //get user package
                            requestUserPackage()
                            //update user ui
                            updateUser()
                            //track login
                            sendHomeLoginTracking()
                            //start work manager
                            bindNotificationWorkManager()
                            bindNotificationPaymentResult()
                            if (viewModel.type() == "interact") {
                                finishEventTriggerInteract()
                            } else {
                                processEventTriggerNavigation()
                            }
                        }
                        // Runs for every state with user info, loading or not.
                        setLoadingVisible(uiState.isLoading)
                    }
                }
            }
        }
    }

    fun navigationToDeepLink() {
        // Falls back to home when deeplinkFromUrl returns false, including when there is no button
        // or no deeplink.
        if (!deeplinkFromUrl(
                sharedPreferences = sharedPreferences,
                platform = platform,
                fragment = this@BaseEventTriggerFragment,
                deepLink = processHotEventButton?.deeplink
            )
        ) {
            navigationToHome()
        }
    }

    fun navigationToHome() {
        // With fragmentId set, for example to this screen's id, that entry and everything above it
        // are popped, so back from home does not return here.
        navigateSafe(
            findNavController(),
            WelcomeNavDirections.actionGlobalToHome(),
            if (fragmentId != -1) {
                NavOptions.Builder().setPopUpTo(fragmentId, true).build()
            } else null
        )
    }

    /**
     * A button with a non-empty deeplink goes to the deeplink; no button, or a null or empty
     * deeplink, ends like a boot-box launch; remote logging is set up after either path.
     */
    fun processEventTriggerNavigation() {
        if (processHotEventButton != null) {
            if (!processHotEventButton?.deeplink.isNullOrEmpty()) {
                navigationToDeepLink()
            } else {
                finishBootBoxLaunch()
            }
        } else {
            finishBootBoxLaunch()
        }
        initRemoteLog()
    }

    fun finishBootBoxLaunch() {
        // All four conditions must hold before the live-TV request is posted under the
        // "FragmentProcessBootBoxAction" key.
        if (platform is Box
            && sharedPreferences.isBootBox()
            && sharedPreferences.openLiveTVWhenLaunchBox()
            && !sharedPreferences.isUserProfileKid()
        ) {
            setFragmentResult(
                "FragmentProcessBootBoxAction",
                bundleOf(
                    "FragmentProcessBootBoxAction" to true
                )
            )
        }
        navigationToHome()
        // The boot flag is cleared after every call, so a later call does not post the live-TV
        // result again.
        sharedPreferences.updateIsBootBox(false)
    }

    fun requestUserPackage() {
        viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetUserPackage)
    }

    /**
     * On a Box, resets the upload timer and applies the stored remote-log setting; on other
     * platforms it does nothing.
     */
    fun initRemoteLog() {
        if (platform is Box) {
            sharedPreferences.resetTimeRemainUploadLogRemote()
            manufactureProxy.enableRemoteLog(
                sharedPreferences.configEnableRemoteLog()
            )
        }
    }

    fun finishEventTriggerInteract() {
        // With a deeplink, the listener receives the type and the deeplink, and the interact flag
        // is stored; without one, the launch ends as a plain boot-box launch.
        if (viewModel.interactDeeplink().isNotEmpty()) {
            setFragmentResult(
                "FragmentProcessEventTriggerFinish",
                bundleOf(
                    "FragmentProcessEventTriggerFinish" to true,
                    "FragmentProcessEventTriggerType" to viewModel.type(),
                    "FragmentProcessEventTriggerDeepLink" to viewModel.interactDeeplink()
                )
            )
            navigationToHome()
            sharedPreferences.updateIsBootBox(false)
            sharedPreferences.updateProcessEventTriggerInteract(true)
        } else {
            finishBootBoxLaunch()
        }
        initRemoteLog()
    }

    fun setLoadingVisible(isLoading: Boolean) {
        progressBarLoading?.let { loadingView ->
            loadingView.translationZ = 4f
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }
    }

    fun sendHomeLoginTracking() {
        // Reports a home-screen profile login with operating state "0".
        userProfileTrackingProxy.sendLogLoginProfile(
            screenType = UserProfileTrackingProxy.ScreenType.HOME,
            operatingState = "0"
        )
    }

    fun bindBackground(targetView: ImageView, backgroundUrl: String) {
        // An empty url leaves the view as it is; otherwise the image is requested at full display
        // size and blurred.
        if (backgroundUrl.isEmpty()) return
        val widthPixels = requireContext().resources.displayMetrics.widthPixels
        val heightPixels = requireContext().resources.displayMetrics.heightPixels
        ImageProxy.loadImage(
            context = requireContext(),
            imageUrl = backgroundUrl,
            width = widthPixels,
            height = heightPixels,
            imageView = targetView,
            isBlur = true
        )
    }

    fun bindUserInfor() {
        // Logged-in users wait for user info, which triggers the observerData chain; others skip
        // package, login tracking and notification binding and finish at once.
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetUserInfor)
        } else {
            finishBootBoxLaunch()
            initRemoteLog()
        }
    }

    /**
     * Same branching as a back press, but without click tracking or clearing survey answers.
     */
    fun checkIfDataNotValid() {
        if (viewModel.launchFromHome()) {
            findNavController().navigateUp()
        } else {
            bindUserInfor()
        }
    }

    /**
     * Like bindUserInfor, but without a login the event ends through finishEventTriggerInteract
     * instead of the boot-box path.
     */
    fun processInteractDeeplink() {
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetUserInfor)
        } else {
            finishEventTriggerInteract()
        }
    }

    /**
     * Marks the event currently held by the view model as finished.
     */
    fun saveEventTriggerToFinish() {
        viewModel.onUiEvent(WelcomeViewModel.UiEvent.SaveEventTriggerFinish(viewModel.eventId()))
    }

    /**
     * Defaults log an empty survey id and url with status "Fullview"; the back handler overrides
     * only the screen, with "Back".
     */
    fun sendClickedEventTriggerButton(
        eventId: String,
        eventType: String,
        surveyId: String = "",
        screen: String,
        url: String = "",
        status: String = "Fullview"
    ) {
        eventTriggerTrackingProxy.sendLogOnClickedEventTrigger(
            eventId,
            eventType,
            surveyId,
            screen,
            url,
            status
        )
    }

    /**
     * The survey id defaults to empty for non-survey events.
     */
    fun sendShowEventTriggerTracking(eventId: String, eventType: String, surveyId: String = "") {
        eventTriggerTrackingProxy.sendLogEnterEventTrigger(
            eventId = eventId,
            eventType = eventType,
            surveyId = surveyId
        )
    }
}
