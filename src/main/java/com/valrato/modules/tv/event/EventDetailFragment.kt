/*
 * Shows one event's detail screen. It loads the event through EventViewModel, renders its blocks
 * in a RecyclerView through EventBlockAdapter, and then sends the user on to the player, the
 * finish dialog, login, a VIP warning or home, depending on the fetched state and the event times.
 * onViewCreated builds the list, starts collecting uiState, copies the navigation arguments into
 * the view model, syncs the cast request and then asks for the detail. Each part of uiState then
 * drives the follow button, the rendering or the navigation. When a paired sender is present,
 * follow changes, status values and required actions go to PairingServiceHandler or
 * ChromeCastServiceHandler, chosen by the same check each time. On view destruction, timers are
 * reset and the cast session is ended, unless a jump to the player marked the session to be kept.
 */
package com.valrato.modules.tv.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.event.EventDetail
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.EventDetailNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LiveTvFragmentDetailBinding
import com.valrato.modules.tv.event.adapter.EventBlockAdapter
import com.valrato.modules.tv.event.handler.NotificationEventTimePremier
import com.valrato.modules.tv.event.handler.ProcessTimeStateHandler
import com.valrato.modules.tv.event.model.EventDataFireStore
import com.valrato.modules.tv.event.tracking.EventTrackingProxy
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.DeleteItemHandler
import com.valrato.modules.tv.handler.FilterNotificationHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.tv.model.CastRequest
import com.valrato.modules.tv.model.pairing.PaymentData
import com.valrato.modules.tv.model.pairing.Sender
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator
import com.valrato.modules.tv.redirectLink
import com.valrato.modules.tv.safeStringConvertToLong
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventDetailFragment : Hilt_EventDetailFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that may run after the view is
     * gone use binding?. so they become no-ops.
     */
    private var binding: LiveTvFragmentDetailBinding? = null
    /**
     * Throws through !! when called outside the view's lifetime, so only call it between
     * onCreateView and onDestroyView.
     */
    private fun getBinding(): LiveTvFragmentDetailBinding = binding!!

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    /**
     * One lazily built listener is shared by every control the adapter exposes through
     * eventControlListener. It dispatches on the clicked view's id.
     */
    private val clickListener by lazy { ButtonClickListener() }
    inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null view is ignored, and ids not handled below fall through and do nothing.
            if (v == null) return
            if (v.id == R.id.bt_play) {
                playEvent()
            } else if (v.id == R.id.bt_buy_package) {

                // Runs only while attached and while the VIP warning is not already the current
                // destination, so repeated presses do not stack that dialog.
                if(isAdded && findNavController().currentDestination?.id != R.id.warningRequiredVipDialog) {
                    // Login comes before any payment prompt. For a cast session the sender is told
                    // to log in instead of this device opening the login screen.
                    if(!sharedPreferences.userLogin()) {
                        if(castConnectHandler.isFromCast) {
                            showLoginRequired()
                        } else {
                            navigateToLogin(Utils.safeName(EventDetail::class.java))
                        }
                        // Stops here so a logged-out user never reaches the payment branch.
                        return
                    }

                    // Logged-in cast users get a require_payment action sent to the sender.
                    // Otherwise the warning gets a payment deeplink built from the plan id, which
                    // is an empty string when no plan is set.
                    if(castConnectHandler.isFromCast) {
                        showPaymentRequired()
                    } else {
                        // The warning's positive button opens the plan's payment flow.
                        navigateToWarningRequiredVip(
                            deeplink = PaymentFlowNavigator.deeplinkLaunchToPaymentFlow(eventDetail?.blockContent?.payment?.requireVipPlan ?: "")
                        )
                    }
                }
            } else if (v.id == R.id.bt_follow) {
                // The toggle reads the adapter's current follow flag. The request goes through the
                // view model, and its result comes back in onAddFollowState or
                // onDeleteFollowState.
                if (eventBlockAdapter.isFollowed) {
                    deleteFollow()
                    eventTrackingProxy.sendTrackingReminder(false)
                } else {
                    addFollow2()
                    eventTrackingProxy.sendTrackingReminder(true)
                }

                // Marks this change as started on this device, so the matching success handler
                // forwards it once to the cast sender. Follow changes pushed by the sender through
                // the playback listener never set this flag, so they are not echoed back.
                followPending = true
            } else if (v.id == R.id.tv_des) {
                navigateToVodDescription()
            }
        }
    }

    /**
     * Scoped to the event_detail_nav graph, so the same instance is shared by every destination in
     * that graph while the graph stays on the back stack.
     */
    private val eventViewModel by hiltNavGraphViewModels<EventViewModel>(R.id.event_detail_nav)

    private val navArgs: EventDetailFragmentArgs by navArgs()

    /**
     * Non-null only after a detail state carrying an event arrives. Every reader goes through ?.
     * and treats the missing detail as no content.
     */
    private var eventDetail: EventDetail? = null
    private var followPending: Boolean = false
    /**
     * The lazy factory reads viewLifecycleOwner, so the first access must happen after
     * onCreateView. setupRecyclerView in onViewCreated is that first access.
     */
    private val eventBlockAdapter by lazy { createEventBlockAdapter() }
    private fun createEventBlockAdapter() : EventBlockAdapter {
        return EventBlockAdapter(viewLifecycleOwner.lifecycle, sharedPreferences)
    }

    /**
     * Created once per fragment and reset in setupPremierNotification and in onDestroyView.
     */
    private val notificationEventTimePremier by lazy { createNotificationEventTimePremier() }
    private fun createNotificationEventTimePremier() : NotificationEventTimePremier {
        return NotificationEventTimePremier()
    }

    /**
     * Observes the view lifecycle once setupFilterNotification has registered it.
     */
    private val filterNotificationHandler by lazy { createFilterNotificationHandler() }
    private fun createFilterNotificationHandler() : FilterNotificationHandler {
        return FilterNotificationHandler(sharedPreferences)
    }

    /**
     * requireContext means this must first be touched while the fragment is attached;
     * setupRecyclerView does so in onViewCreated.
     */
    private val processTimeStateHandler by lazy { createProcessTimeStateHandler() }
    private fun createProcessTimeStateHandler() : ProcessTimeStateHandler {
        return ProcessTimeStateHandler(requireContext())
    }

    /**
     * The proxy gets its RefreshInforEvent wired in at creation, so every tracking call made
     * through it can read live fragment state.
     */
    private val eventTrackingProxy by lazy { createEventTrackingProxy() }
    private fun createEventTrackingProxy() : EventTrackingProxy {
        return EventTrackingProxy().apply {
            _setupRefreshInfoEvent(this)
        }
    }

    /**
     * One handler per fragment instance. Its isFromCast and pairing flags are only meaningful
     * after syncCastRequest has run in bindData.
     */
    private var castConnectHandler = CastConnectHandler()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment host adds the returned root itself.
        binding = LiveTvFragmentDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Timers and premier listeners are reset first and the adapter is detached so the list drops
     * its reference. Then super runs and the binding is cleared. The cast session is ended last,
     * because endCastSession needs only eventDetail and the handlers, not the view.
     */
    override fun onDestroyView() {
        processTimeStateHandler.reset()
        notificationEventTimePremier.reset()
        binding?.vgvItem?.adapter = null
        super.onDestroyView()
        binding = null
        // Returns early whenever ignoreSessionEnd is true, which is the case after a jump to the
        // player.
        endCastSession(castConnectHandler)
    }

    /**
     * Runs on every stop, including when another screen covers this one, so the view model state
     * and the player control callback are cleared each time.
     */
    override fun onStop() {
        super.onStop()
        eventViewModel.reset()
        castConnectHandler.clearPlayerControlCallback()
    }

    /**
     * Order matters. The adapter and time handler must exist before data arrives, the collector is
     * launched before bindData issues the fetch, and the dialog result listener and notification
     * filter are attached afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
        bindData()
        bindEvent()
        setupFilterNotification()
    }

    private fun observeUiState() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins a fresh collect
            // when it is started again. The handlers below can therefore run again after a return
            // to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped. Each sub-state is checked on its own in the order
                // check, add, delete, detail, so one emission can trigger several handlers.
                eventViewModel.uiState.collect {
                    it?.let {
                        it.checkFollowUiState?.let { state ->
                            onCheckFollowState(state)
                        }
                        it.addFollowUiState?.let { state ->
                            onAddFollowState(state)
                        }
                        it.deleteFollowUiState?.let { state ->
                            onDeleteFollowState(state)
                        }
                        it.detailEventUiState?.let { state ->
                            handleDetailEventState(state)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the navigation arguments into the view model. From then on, fetchDetailEvent, the
     * cast request, login navigation and createPaymentData read these values from the view model
     * rather than from navArgs.
     */
    private fun bindData() {
        eventViewModel.apply {
            this.saveEventId(navArgs.id)
            this.saveDataType(navArgs.blockType)
            this.saveTypeEvent(navArgs.type)
            this.saveFromCast(navArgs.fromCast)
            this.saveIsPairingByCode(navArgs.isPairingByCode)
            this.saveUserInfor(navArgs.userInfor)
            this.saveIdRelated(navArgs.idPreviousContent)
        }

        // Updates the tracking proxy's cached sub-menu id, passing false, before any tracking
        // event is sent from this screen.
        with(eventTrackingProxy) { trackingProxy.updateCachedSubMenuId(false) }
        // The fetch reads castConnectHandler.isFromCast to decide whether to show loading, so
        // the cast request is synced before fetching.
        syncCastRequest(castConnectHandler)
        fetchDetailEvent()
    }

    /**
     * Renders whatever detail is loaded. It is called from several branches of
     * handleDetailEventState, so it may run more than once per view.
     */
    private fun bindComponent() {
        eventBlockAdapter.refresh(eventDetail?.block)
        // setupPremierNotification resets the notifier before registering again, so each call
        // replaces the previous listener rather than adding one.
        setupPremierNotification()
        syncsMediaManagerToPlayerLifecycle(castConnectHandler)
        showKidProfileWarning()
    }

    private fun bindEvent() {
        // One listener serves every dialog. The bundle's own "DialogRequestKey" string tells which
        // dialog answered, and it matches the requestKey passed when the warning was opened. Keys
        // not listed, and a missing key read as an empty string, do nothing.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val isPositiveButtonClicked = bundle.getBoolean("DialogResult", false)
            val requestKey = bundle.getString("DialogRequestKey", "")
            // Positive answers: the detail-error dialog retries the fetch, the not-found dialog
            // goes back, and the profile restriction dialog goes home.
            if(isPositiveButtonClicked) {
                when (requestKey) {
                    Utils.safeName(EventDetail::class) -> {
                        fetchDetailEvent()
                    }
                    "dialog_item_not_found" -> {
                        navigateBack()
                    }
                    "restrictContentByProfile" -> {
                        navigateToHome()
                    }
                }
            } else {
                // Negative answers: the detail-error dialog goes back and the profile restriction
                // dialog goes home. A negative answer on the not-found dialog does nothing here.
                when (requestKey) {
                    Utils.safeName(EventDetail::class) -> {
                        navigateBack()
                    }
                    "restrictContentByProfile" -> {
                        navigateToHome()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        eventBlockAdapter.apply {
            // PREVENT_WHEN_EMPTY delays restoring the saved scroll state until the adapter has
            // items, so a restore is not lost while the detail is still loading.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            eventControlListener = clickListener
            // The adapter calls these hooks when its time state changes. See onLiveState and
            // onEndState.
            processForLiveState = {
                onLiveState()
            }
            processForEndState = {
                onEndState()
            }
        }

        getBinding().vgvItem.apply {
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            itemAnimator = null
            // Keeps up to 10 off-screen item views cached so they can come back without rebinding.
            setItemViewCacheSize(10)
            setSmoothScrollSpeedFactor(3f)
            setSmoothScrollMaxPendingMoves(1)
            windowAlignment = 1
            adapter = eventBlockAdapter
        }

        // The time handler follows the view lifecycle from here on; onDestroyView resets it
        // separately.
        viewLifecycleOwner.lifecycle.addObserver(processTimeStateHandler)
    }

    /**
     * Always reads the id and data type that bindData stored. It runs on start, on a positive
     * retry from the error dialog, and from onLiveState. Multicast DRM is always requested as off.
     */
    private fun fetchDetailEvent() {
        eventViewModel.onUiEvent(
            EventViewModel.UiEvent.GetDetailEvent(
                id = eventViewModel.eventId(),
                dataType = eventViewModel.getDataType(),
                enableMulticastDrm = false
            )
        )
    }

    /**
     * Uses the raw navigation arguments and passes update = false. The handler then follows the
     * view lifecycle as an observer.
     */
    private fun setupFilterNotification() {
        val eventId = navArgs.id
        val typeEvent = navArgs.type
        filterNotificationHandler.let {
            it.updateContentFilter(typeEvent, eventId, update = false)

            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * Only the follow callbacks do anything; every other playback callback is intentionally empty
     * here. If neither pairing condition holds, no listener is attached at all.
     */
    private fun syncsMediaManagerToPlayerLifecycle(castConnectHandler: CastConnectHandler) {
        val playListener = object: PairingServiceHandler.OnEventsListener.Playback {
            override fun hideCredit() { }
            override fun checkDetailsToHide() { }
            override fun seek(state: Int, second: Long) { }
            override fun play(deeplink: String, id: String, type: String) { }
            override fun selectEpisode(position: Int, playerCode: Long) { }
            override fun selectAudioOrSub(type: String, selectId: String) { }
            override fun syncsStatusWatching(isWatching: Boolean) { }
            // A follow change from the sender only updates the UI. followPending stays untouched,
            // so nothing is sent back.
            override fun addFollow() {
                updateFollowUi(true)
            }

            override fun removeFollow() {
                updateFollowUi(false)
            }
        }

        val onStatusEventListener = object: PairingServiceHandler.OnEventsListener.Status {
            // When the sender disconnects and this screen was opened from a cast, the detail is
            // popped inclusively from the back stack.
            override fun onDisconnected(sender: Sender?) {
                if(castConnectHandler.isFromCast) {
                    findNavController().popBackStack(R.id.eventDetailFragment, true)
                }
            }
            override fun onConnected(sender: Sender) { }
        }

        // Code pairing or a live pairing connection wins over Google Cast. send207Status,
        // sendFollowStatus and sendActionType use the same order of checks.
        if(castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.apply {
                setOnPlaybackEventsListener(playListener)
                setOnStatusEventsListener(onStatusEventListener)
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
        } else if(castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.apply {
                onPlaybackEventsListener = playListener
                this.onStatusEventListener = onStatusEventListener
                viewLifecycleOwner.lifecycle.addObserver(this)
            }
        }
    }

    private fun setupPremierNotification() {
        val notification = notificationEventTimePremier
        notification.let {
            it.reset()
            it.updateHighLightId(eventViewModel.eventId())
            it.updateIconImageLive(sharedPreferences.configIconLive())
            it.notificationListener = object : NotificationEventTimePremier.NotificationListener {
                // Worked example: with a stored start of 1000, a pushed "1000" is skipped, while
                // "1200" updates the start and sets isTimeChanged. Values that are empty or not
                // above 0 after conversion are ignored. While eventDetail is null, any valid time
                // counts as a change.
                override fun updateInfoEvent(event: EventDataFireStore) {
                    var isTimeChanged = false
                    val startTime = event.start_time
                    if(!startTime.isNullOrEmpty() && startTime.safeStringConvertToLong() > 0){
                        if(eventDetail != null
                            && eventDetail?.blockContent != null
                            && startTime.safeStringConvertToLong() == eventDetail?.blockContent?.startTime) {
                            // Skip
                        } else {
                            isTimeChanged = true
                            eventDetail?.updateStartTime(startTime.safeStringConvertToLong())
                        }

                    }

                    // The end time follows exactly the same rules as the start time above.
                    val endTime = event.end_time
                    if(!endTime.isNullOrEmpty() && endTime.safeStringConvertToLong() > 0) {
                        if(eventDetail != null
                            && eventDetail?.blockContent != null
                            && endTime.safeStringConvertToLong() == eventDetail?.blockContent?.endTime) {
                            // Skip
                        } else {
                            isTimeChanged = true
                            eventDetail?.updateEndTime(endTime.safeStringConvertToLong())
                        }
                    }

                    // The adapter is refreshed only when a time really changed. The live time is
                    // recomputed in the refresh callback, so it uses the new block.
                    if(isTimeChanged) {
                        eventBlockAdapter.refresh(eventDetail?.block) {
                            refreshLiveTime2()
                        }
                    }
                }

                override fun updateErrorException(e: Exception) {
                    Logger.debug("updateErrorException -> $e")
                }
            }

            // The registration is created after the listener is set, so the first update already
            // reaches it. Lifecycle observation starts after that.
            it.createListenerRegistration()
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * ignoreSessionEnd is true from construction until syncCastRequest runs, and again after a
     * jump to the player. In either case the session is left untouched.
     */
    private fun endCastSession(castConnectHandler: CastConnectHandler) {
        if(ignoreSessionEnd) {
            return
        }

        // Marks the end-session processing on the handler before any stop message is sent.
        castConnectHandler.isProcessEndSession(true)
        if(castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            // In the pairing path, the returned flag decides whether the cast user is rolled back.
            // isFromDetail tells the handler whether a detail was ever loaded.
            val isCheckReset = pairingServiceHandler.sendStopPlaybackStatusWatching(
                isFromDetail = hasBlockContent()
            )

            if(isCheckReset) {
                castConnectHandler.rollbackUser(sharedPreferences)
            }
        } else {
            // Any other case, including no pairing at all, goes to the Google Cast handler. The
            // user is rolled back unless preventSendStopPlayback returns true.
            if(!chromeCastServiceHandler.preventSendStopPlayback(hasBlockContent())) {
                castConnectHandler.rollbackUser(sharedPreferences, hasBlockContent())
            }
        }

        // The cast request is cleared last, after the stop messages and any rollback have used it.
        castConnectHandler.clearCastRequest()
    }

    private fun syncCastRequest(castConnectHandler: CastConnectHandler) {
        // Arms endCastSession for this view. Until this line runs, the default of true makes
        // onDestroyView skip ending the session.
        ignoreSessionEnd = false

        // Copies the cast user's id, phone, contract and profile id into the shared tracking info
        // whenever the handler reports them.
        castConnectHandler.setSyncCastUserInformationTracking(object : CastConnectHandler.SyncCastUserInformationTracking {
            override fun syncCastUserInformationTracking(castUserInformationTracking: CastConnectHandler.CastUserInformationTracking) {
                trackingInfor.apply {
                    this.updateCastUserId(castUserInformationTracking.castUserId)
                    this.updateCastUserPhone(castUserInformationTracking.castUserPhone)
                    this.updateCastUserContract(castUserInformationTracking.castUserContract)
                    this.updateCastUserProfileId(castUserInformationTracking.castUserProfileId)
                }
            }
        })

        castConnectHandler.setSyncSenderInformation(object: CastConnectHandler.SyncSenderInformation {
            override fun syncSenderId(senderId: String) {
                // The sender id matters only for Google Cast and is ignored for code pairing.
                if(castConnectHandler.isPairingByGoogleCast) {
                    chromeCastServiceHandler.updateSenderId(senderId)
                }
            }
        })

        // Built from the values bindData just stored. isSmartSpeaker is passed as a function
        // reference, so the pairing handler is asked each time the handler calls it.
        castConnectHandler.syncCastRequest(
            request = CastRequest.CastRequestLiveTv(
                id = eventViewModel.eventId(),
                fromCast = eventViewModel.getFromCast(),
                userInfor = eventViewModel.getUserInfor(),
                isPairingByCode = eventViewModel.getIsPairingByCode()
            ),
            sharedPreferences = sharedPreferences,
            isSmartSpeaker = ::checkSmartSpeaker
        )

        // Checked after syncCastRequest, because that call is what fills isPairingByGoogleCast.
        if(castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.registerChromeCastMessageReceive()
        }
    }

    private fun checkSmartSpeaker() : Boolean {
        return pairingServiceHandler.isSmartSpeaker()
    }

    /**
     * The tracking proxy asks through these functions at send time, so it always sees current
     * values such as isFromCast. This screen has no player, so player, stream provider, user
     * playback and profile return null and preview returns false.
     */
    private fun _setupRefreshInfoEvent(eventTrackingProxy: EventTrackingProxy) {
        val refreshInforEvent = object : EventTrackingProxy.RefreshInforEvent {
            override fun player(): Nothing? {
                return null
            }

            override fun tvLiveDetail(): ContentEvent? {
                return eventViewModel.tvLiveDetail()
            }

            override fun trackingProxy(): TrackingProxy {
                return this@EventDetailFragment.trackingProxy
            }

            override fun platform(): Platform {
                return platform
            }

            override fun streamProvider(): Nothing? {
                return null
            }

            override fun viewModel(): EventViewModel {
                return eventViewModel
            }

            override fun trackingInfor(): Infor {
                return this@EventDetailFragment.trackingInfor
            }

            override fun videoCodecManager(): VideoCodecConfigManager {
                return videoCodecConfigManager
            }

            override fun userPlayback(): Nothing? {
                return null
            }

            override fun userProfile(): Nothing? {
                return null
            }

            override fun isFromCast(): Boolean {
                return castConnectHandler.isFromCast
            }

            override fun isPreviewVideo(): Boolean {
                return false
            }
        }

        eventTrackingProxy.updateRefreshInforEvent(refreshInforEvent)
    }

    /**
     * Sends the given value to whichever sender the usual check selects. This screen sends 1 after
     * a detail loads from a cast and 0 when the content is not found.
     */
    private fun send207Status(castConnectHandler: CastConnectHandler, value: Int) {
        if(castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.send207(value)
        } else if(castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.send207(value)
        }
    }

    /**
     * Tells the sender about a follow change made on this device. It is reached only through
     * followPending in the follow success handlers.
     */
    private fun sendFollowStatus(castConnectHandler: CastConnectHandler, isFollow: Boolean) {
        if(castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            when (isFollow) {
                true -> pairingServiceHandler.sendAddFollow()
                false -> pairingServiceHandler.sendRemoveFollow()
            }
        } else if(castConnectHandler.isPairingByGoogleCast) {
            when (isFollow) {
                true -> chromeCastServiceHandler.sendAddFollow()
                false -> chromeCastServiceHandler.sendRemoveFollow()
            }
        }
    }

    /**
     * With no pairing condition met, the action is dropped silently.
     */
    private fun sendActionType(castConnectHandler: CastConnectHandler, actionType: String, paymentData: PaymentData? = null) {
        if(castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.sendActionType(actionType, paymentData)
        } else if(castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.sendActionType(actionType, paymentData)
        }
    }

    /**
     * The type is "vod" for premier content and "livetv" otherwise. With no content or an empty
     * id, no request is made, and the followPending flag set by the caller stays true until a
     * later success clears it.
     */
    private fun addFollow2() {
        val blockContent = eventDetail?.blockContent
        if(blockContent != null && blockContent.id.isNotEmpty()) {
            eventViewModel.onUiEvent(
                EventViewModel.UiEvent.AddFollow(
                    type = if(blockContent.isPremier) "vod" else "livetv",
                    id = blockContent.id
                )
            )
        }
    }

    /**
     * Uses the same type choice and the same guard as addFollow2.
     */
    private fun deleteFollow() {
        val blockContent = eventDetail?.blockContent
        if(blockContent != null && blockContent.id.isNotEmpty()) {
            eventViewModel.onUiEvent(
                EventViewModel.UiEvent.DeleteFollow(
                    type = if(blockContent.isPremier) "vod" else "livetv",
                    id = blockContent.id
                )
            )
        }
    }

    /**
     * Uses the same type choice and guard. It is only called from the first time-status branch of
     * handleDetailEventState.
     */
    private fun checkFollow() {
        val blockContent = eventDetail?.blockContent
        if(blockContent != null && blockContent.id.isNotEmpty()) {
            eventViewModel.onUiEvent(
                EventViewModel.UiEvent.CheckFollow(
                    type = if(blockContent.isPremier) "vod" else "livetv",
                    id = blockContent.id
                )
            )
        }
    }

    /**
     * Posted to the list so it runs on the main thread after pending layout. Nothing runs if the
     * view is already gone.
     */
    private fun refreshLiveTime2() {
        binding?.vgvItem?.post {
            eventBlockAdapter.refreshLiveTime()
        }
    }

    /**
     * Posts the runnable to the list; it is dropped when there is no binding.
     */
    private fun runInUI(runnable: () -> Unit) {
        binding?.vgvItem?.post {
            runnable()
        }
    }

    /**
     * False until a detail with block content has been stored.
     */
    private fun hasBlockContent(): Boolean {
        return eventDetail?.blockContent != null
    }

    /**
     * The action is "EnterDetailLiveShow" when play is allowed and "RequestPackage" otherwise. An
     * empty screen name falls back to "MainMenu".
     */
    private fun sendTrackingEnter() {
        eventTrackingProxy.sendTrackingEnterDetailEvent(
            if(isPlayAllowed()) "EnterDetailLiveShow" else "RequestPackage",
            trackingProxy.screen().ifEmpty { "MainMenu" },
            trackingProxy.itemIsRecommendInBlockData()
        )
    }

    /**
     * False when no detail is loaded, as well as when the content refuses play.
     */
    private fun isPlayAllowed(): Boolean = eventDetail?.blockContent?.isAllowPlayContent() == true

    /**
     * Stores a local warning notification when a context exists, then always tells the sender that
     * login is required and passes the payment data.
     */
    private fun showLoginRequired() {
        context?.let {
            val title = it.getString(R.string.text_warning)
            val description = it.getString(R.string.text_pairing_device_token_invalid)
            saveNotificationLocal(sharedPreferences, it, SharedPreferences.NotificationLocal(
                title = title,
                des = description
            ))
        }

        sendActionType(castConnectHandler, "require_login", createPaymentData())
    }

    /**
     * Does the same as showLoginRequired, but sends require_payment with the payment description.
     */
    private fun showPaymentRequired() {
        context?.let {
            val title = it.getString(R.string.text_warning)
            val description = it.getString(R.string.text_pairing_device_require_payment)
            saveNotificationLocal(sharedPreferences, it, SharedPreferences.NotificationLocal(
                title = title,
                des = description
            ))
        }

        sendActionType(castConnectHandler, "require_payment", createPaymentData())
    }

    private fun clearDeletedItem() {
        DeleteItemHandler.reset()
    }

    /**
     * Posted to the list, so a follow update that arrives after the view is gone is dropped.
     */
    private fun updateFollowUi(isFollow: Boolean) {
        binding?.vgvItem?.post {
            eventBlockAdapter.refreshFollow(isFollow)
        }
    }

    private fun handleDetailEventState(state: EventViewModel.DetailEventUiState) {
        // While loading, only the progress view is shown. Every non-loading outcome falls through
        // to hide it at the end of the method.
        if(state.isLoading) {
            Utils.show(binding?.pbLoading?.root)
        } else {
            val detail = state.eventDetail
            // On success, the detail is stored and its block content is saved to the view model.
            // The event type for messaging falls back to the navigation type when the block's own
            // type is empty.
            if (detail != null) {
                eventDetail = detail
                eventViewModel.saveTvLiveDetail(eventDetail?.blockContent)
                eventViewModel.saveTypeEventForMqtt(
                    type = detail.blockContent.eventType.ifEmpty { navArgs.type }
                )
                // Tracking is sent before any navigation, so it is recorded even when the screen
                // is left at once.
                sendTrackingEnter()
                // Events of type "eventtv" go straight to the player, whatever their start and end
                // times.
                if (eventViewModel.getTypeEvent() == "eventtv") {
                    navigateToEventPlayer()
                } else {
                    if (castConnectHandler.isFromCast) {
                        send207Status(castConnectHandler, 1)
                    }

                    // A missing start or end time is passed as 0.
                    val startTime = eventDetail?.blockContent?.startTime ?: 0L
                    val endTime = eventDetail?.blockContent?.endTime ?: 0L
                    // The status code picks the branch. 1 checks follow and renders, and may send
                    // a broadcast. 2 plays directly when allowed and unless the kid warning
                    // appears, else renders. 3 clears deleted items and opens the finish dialog
                    // when allowed, else renders. Any other code renders nothing.
                    when (Utils.statusBetweenStartAndEndTime(startTime, endTime)) {
                        1 -> {
                            checkFollow()

                            bindComponent()

                            // The broadcast goes out only for Verimatrix content in the first
                            // branch.
                            if (eventViewModel.tvLiveDetail()?.isVerimatrix == true) {
                                sendEventDetailBroadcast()
                            }
                        }

                        2 -> {
                            // The destination check keeps auto-play from firing while a dialog or
                            // another screen sits on top of this one.
                            if (isPlayAllowed() && isOnDetailDestination()) {
                                if (!showKidProfileWarning()) {
                                    playEvent()
                                }
                            } else {
                                bindComponent()
                            }
                        }

                        3 -> {
                            clearDeletedItem()
                            if (isPlayAllowed() && isOnDetailDestination()) {
                                navigateToEventFinish()
                            } else {
                                bindComponent()
                            }
                        }
                    }
                }
            } else if(state.isRequiredLogin) {
                if(castConnectHandler.isFromCast) {
                    showLoginRequired()
                } else {
                    navigateToLogin(Utils.safeName(EventDetail::class.java))
                }
            } else if(state.itemNotFound) {
                clearDeletedItem()
                if(castConnectHandler.isFromCast) {
                    showContentNotFound(castConnectHandler)
                } else {
                    navigateToWarning(
                        message = state.errorMessage,
                        titlePosition = context?.getString(R.string.all__text_understood),
                        requestKey = "dialog_item_not_found",
                        oneButton = true,
                        canBack = true
                    )
                }
            } else {
                // Other failures use the EventDetail key, so a positive answer retries the fetch
                // and a negative answer goes back.
                navigateToWarning(
                    message = state.errorMessage,
                    requestKey = Utils.safeName(EventDetail::class),
                    oneButton = true
                )
            }

            Utils.hide(binding?.pbLoading?.root)
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * When there is no current destination, the 0 fallback never matches, so the answer is false.
     */
    private fun isOnDetailDestination(): Boolean {
        val currentDestinationId = findNavController().currentDestination?.id ?: 0
        return currentDestinationId == R.id.eventDetailFragment
    }

    /**
     * On a Box with a direct link, the detail is left and the link is opened in the named external
     * package instead of the player.
     */
    private fun playEvent() {
        if(platform is Box) {
            if(!eventDetail?.blockContent?.linkDirect.isNullOrEmpty()) {
                findNavController().navigateUp()
                context?.let{
                    redirectLink(
                        it,
                        "com.google.android.youtube.tv",
                        eventDetail?.blockContent?.linkDirect ?: ""
                    )
                }
                return
            }
        }

        // Skips the navigation when not attached or already at the player. ignoreSessionEnd is set
        // because popUpTo removes this fragment, and its onDestroyView must not end the cast
        // session.
        if(isAdded) {
            val dest = findNavController().currentDestination
            if (dest == null || dest.id != R.id.eventPlayerFragment) {
                ignoreSessionEnd = true
                findNavController().navigate(
                    EventDetailNavDirections.actionGlobalToEventPlayer(),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.eventDetailFragment, true)
                        .build()
                )
            }
        }
    }

    /**
     * Starts true so that endCastSession does nothing until syncCastRequest has run for this view.
     */
    private var ignoreSessionEnd = true
    /**
     * Keeps the same session and destination rules as playEvent, but goes through navigateSafe. It
     * is used for "eventtv" events.
     */
    private fun navigateToEventPlayer() {
        if(isAdded) {
            val dest = findNavController().currentDestination
            if (dest == null || dest.id != R.id.eventPlayerFragment) {
                ignoreSessionEnd = true
                findNavController().navigateSafe(
                    EventDetailNavDirections.actionGlobalToEventPlayer(),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.eventDetailFragment, true)
                        .build()
                )
            }
        }
    }

    /**
     * Replaces the detail with the finish dialog by popping this fragment inclusively.
     */
    private fun navigateToEventFinish() {
        findNavController().navigateSafe(
            EventDetailNavDirections.actionGlobalToEventFinishDialog(),
            NavOptions.Builder()
                .setPopUpTo(R.id.eventDetailFragment, true)
                .build()
        )
    }

    /**
     * Does not open the description dialog again if it is already showing. A missing title or
     * description is passed as an empty string.
     */
    private fun navigateToVodDescription() {
        if(isAdded) {
            val dest = findNavController().currentDestination
            if (dest == null || dest.id != R.id.vodInfoAndDescriptionDialog) {
                findNavController().navigateSafe(
                    EventDetailNavDirections.actionGlobalToVodDescriptionDialog(
                        eventDetail?.blockContent?.title ?: "",
                        eventDetail?.blockContent?.des ?: ""
                    )
                )
            }
        }
    }

    /**
     * Passes the stored id, data type and event type so login can come back to this content, with
     * the graph id as popupToId and requestKey as the result key.
     */
    private fun navigateToLogin(requestKey: String) {
        navigateToLogin(
            idToPlay = navArgs.id,
            typeOfIdPlay = eventViewModel.getDataType(),
            blockTypeOfIdPlay = eventViewModel.getTypeEvent(),
            popupToId = R.id.event_detail_nav,
            resultKey = requestKey
        )
    }

    /**
     * Fields in order: the content id or an empty string, the event id, the event type, and "1" or
     * "0" for premier.
     */
    private fun createPaymentData(): PaymentData {
        return PaymentData(eventDetail?.blockContent?.id ?: "", eventViewModel.eventId(), eventViewModel.getTypeEvent(), if (eventDetail?.blockContent?.isPremier == true) "1" else "0")
    }

    /**
     * Sent only when a context exists and the view model holds a live detail. It carries both the
     * content id and the event id.
     */
    private fun sendEventDetailBroadcast() {
        context?.let {
            val event = eventViewModel.tvLiveDetail()
            if(event != null) {
                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("LocalBroadcastEnterEventDetailNotArise").apply {
                    putExtra("CONTENT_ID", event.id)
                    putExtra(
                        "EVENT_ID",
                        eventViewModel.eventId()
                    )
                })
            }
        }
    }

    // Returns true when the kid-profile restriction dialog was shown
    private fun showKidProfileWarning(): Boolean {
        // Applies only to non-kid content on a kid profile while this destination is current. The
        // configured message is used unless it is empty. The dialog's result key sends both
        // answers home through bindEvent.
        val blockContent = eventDetail?.blockContent
        if(blockContent != null && !blockContent.isKid) {
            if(sharedPreferences.isUserProfileKid() && isOnDetailDestination()) {
                val msgContentVi = sharedPreferences.profileMsgRestrictContentVi()
                navigateToWarningFull(
                    title = "H\u1ed3 s\u01a1 kh\u00f4ng ph\u00f9 h\u1ee3p",
                    message = msgContentVi.ifEmpty { "N\u1ed9i dung n\u00e0y kh\u00f4ng h\u1ed7 tr\u1ee3 tr\u00ean h\u1ed3 s\u01a1 tr\u1ebb em. Vui l\u00f2ng chuy\u1ec3n \u0111\u1ed5i h\u1ed3 s\u01a1 \u0111\u1ec3 ti\u1ebfp t\u1ee5c n\u1ed9i dung." },
                    titlePosition = "Trang ch\u1ee7",
                    requestKey = "restrictContentByProfile",
                    oneButton = true,
                    canBack = true
                )

                // A true result tells the second time-status branch not to start playback.
                return true
            }
        }

        return false
    }

    /**
     * Sends status 0 to the sender, stores a local notification when a context exists, and then
     * always leaves the screen.
     */
    private fun showContentNotFound(castConnectHandler: CastConnectHandler) {
        send207Status(castConnectHandler, 0)
        context?.let {
            val title = it.getString(R.string.text_warning)
            val description = it.getString(R.string.text_pairing_device_content_not_found)
            saveNotificationLocal(sharedPreferences, it, SharedPreferences.NotificationLocal(
                title = title,
                des = description
            ))
        }

        findNavController().navigateUp()
    }

    /**
     * Adapter hook: when play is allowed and this screen is current, the detail is fetched again
     * so handleDetailEventState can reroute. Timers are stopped so the hook does not keep firing.
     */
    private fun onLiveState() {
        if(isPlayAllowed() && isOnDetailDestination()) {
            fetchDetailEvent()
            processTimeStateHandler.stopAllTimers()
        }
    }

    /**
     * Adapter hook: only clears the deleted-item state kept by DeleteItemHandler.
     */
    private fun onEndState() {
        clearDeletedItem()
    }

    /**
     * A finished check with no result counts as not followed.
     */
    private fun onCheckFollowState(checkFollowUiState: EventViewModel.CheckFollowUiState) {
        if(!checkFollowUiState.isLoading) {
            val isFollow = checkFollowUiState.checkFollow?.isFollow ?: false
            updateFollowUi(isFollow)
        }
    }

    /**
     * A status of 1 marks the follow. The sender is told only when this device started the change,
     * and followPending is cleared so it is told once.
     */
    private fun onAddFollowState(addFollowUiState: EventViewModel.AddFollowUiState) {
        if(!addFollowUiState.isLoading) {
            if(addFollowUiState.response?.status == 1) {
                if(followPending) {
                    followPending = false
                    sendFollowStatus(castConnectHandler, true)
                }

                updateFollowUi(true)
            } else if(addFollowUiState.isRequiredLogin) {
                if(castConnectHandler.isFromCast) {
                    showLoginRequired()
                } else {
                    navigateToLogin(Utils.safeName(EventViewModel.UiEvent.AddFollow::class.java))
                }
            } else {
                // The response's message is preferred. When that message is empty or there is no
                // response, the state's own message is used.
                val errorMessage = addFollowUiState.response?.errorMessage ?: ""
                navigateToWarning(message = errorMessage.ifEmpty { addFollowUiState.errorMessage })
            }
        }
    }

    /**
     * Mirrors onAddFollowState for removal: same status check, same single forward to the sender,
     * and the same login and message fallbacks.
     */
    private fun onDeleteFollowState(deleteFollowUiState: EventViewModel.DeleteFollowUiState) {
        if(!deleteFollowUiState.isLoading) {
            if(deleteFollowUiState.response?.status == 1) {
                if(followPending) {
                    followPending = false
                    sendFollowStatus(castConnectHandler, false)
                }

                updateFollowUi(false)
            } else if(deleteFollowUiState.isRequiredLogin) {
                if(castConnectHandler.isFromCast) {
                    showLoginRequired()
                } else {
                    navigateToLogin(Utils.safeName(EventViewModel.UiEvent.DeleteFollow::class.java))
                }
            } else {
                val errorMessage = deleteFollowUiState.response?.errorMessage ?: ""
                navigateToWarning(message = errorMessage.ifEmpty { deleteFollowUiState.errorMessage })
            }
        }
    }
}
