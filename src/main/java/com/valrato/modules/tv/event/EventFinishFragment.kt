/*
 * Shows a full-screen dialog with no title after an event ends, with a backdrop image and a grid
 * of related events. It can count down to opening the first related event on its own. It posts a
 * true dialog result 500 ms after the view is bound, and a false one when Back is released. On
 * each resume it registers NotificationEventTimePremier, whose listener passes every pushed
 * EventDataFireStore through filterRelatedEvents into `store`. While the grid is hidden, an update
 * schedules scheduleShowRelated; while it is shown, an update refreshes the adapter in place.
 * Showing the list starts the auto-select countdown and observeEndEvents, and any key from the
 * list cancels the countdown.
 */
package com.valrato.modules.tv.event

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.event.ContentEvent
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.EventFinishFragmentBinding
import com.valrato.modules.tv.event.adapter.NextEventAdapter
import com.valrato.modules.tv.event.handler.NotificationEventTimePremier
import com.valrato.modules.tv.event.model.EventDataFireStore
import com.valrato.modules.tv.event.model.EventDataFireStore.NextEvent
import com.valrato.modules.tv.event.tracking.EventTrackingProxy
import com.valrato.modules.tv.handler.AutoSelectFirstEventHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.NextEventsHandler
import com.valrato.modules.tv.live.view.EventViewModel
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lazy helpers, the adapter and `store` last as long as the fragment instance, while the
 * binding lasts only from onCreateView to onDestroyView, so helpers are attached again to each new
 * view lifecycle.
 */
@AndroidEntryPoint
class EventFinishFragment : Hilt_EventFinishFragment() {

    companion object {
        /**
         * Sent as the value under "DialogRequestKey" in both results, so a listener can tell this
         * dialog's results apart; "DialogResult" is true once shown and false after Back.
         */
        const val DIALOG_EVENT_FINISH_ACTION_BACK_REQUEST_KEY =
            "DialogEventFinishActionBackRequestKey"

    }

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfo: Infor

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: EventFinishFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView sets
     * `_binding` to null.
     */
    private val binding: EventFinishFragmentBinding get() = _binding!!

    /**
     * Scoped to the event_detail_nav graph, so it is the same instance other destinations of that
     * graph use; it supplies the current event id and live detail.
     */
    private val viewModel: EventViewModel by hiltNavGraphViewModels(R.id.event_detail_nav)

    private val delayHandler by lazy {
        IDelayHandler()
    }

    private val nextEventsHandler by lazy {
        NextEventsHandler()
    }

    private val trackingEventProxy by lazy {
        EventTrackingProxy().apply {
            // No player or stream belongs to this screen, so the player, stream provider, profile
            // and playback getters return null and the cast and preview flags return false.
            updateRefreshInforEvent(object : EventTrackingProxy.RefreshInforEvent {
                override fun viewModel(): EventViewModel {
                    return this@EventFinishFragment.viewModel
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@EventFinishFragment.trackingProxy
                }

                override fun player(): PlayerFacade? {
                    return null
                }

                override fun tvLiveDetail(): ContentEvent? {
                    // `viewModel` without parentheses resolves to the fragment property, not to
                    // the viewModel() override above.
                    return viewModel.tvLiveDetail()
                }

                override fun streamProvider(): EventPlayerFragment.StreamProvider? {
                    return null
                }

                override fun userProfile(): UserProfile? {
                    return null
                }

                override fun platform(): Platform {
                    return this@EventFinishFragment.platform
                }

                override fun userPlayback(): UserPlaybackLive? {
                    return null
                }

                override fun trackingInfor(): Infor {
                    return this@EventFinishFragment.trackingInfo
                }

                override fun videoCodecManager(): VideoCodecConfigManager {
                    return this@EventFinishFragment.videoCodecConfigManager
                }

                override fun isFromCast(): Boolean {
                    return false
                }

                override fun isPreviewVideo(): Boolean {
                    return false
                }

            })
        }
    }

    private val autoSelectFirstEventHandler by lazy {
        AutoSelectFirstEventHandler()
    }

    private val nextEventAdapter by lazy {
        // Calls requireContext(), so the first access must come after attach; bindComponent is the
        // first place that touches it.
        NextEventAdapter(requireContext(), sharedPreferences)
    }

    private val notificationEventTimePremier by lazy {
        NotificationEventTimePremier()
    }

    /**
     * Latest filtered snapshot of pushed data; stays null until the first update, and
     * scheduleShowRelated logs and returns while it is null.
     */
    private var store: EventDataFireStore? = null

    /**
     * Holds the end-events collector so that each observeEndEvents call cancels the previous one
     * instead of adding a second collector.
     */
    private var endEventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            // With cancelling turned off, Back does not dismiss the dialog on its own; the key
            // listener below handles it.
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // Leaves the dialog first, then posts a false result so listeners
                            // learn the screen was left with Back.
                            findNavController().navigateUp()
                            setFragmentResult(
                                "DialogRequestKey",
                                bundleOf(
                                    "DialogRequestKey" to DIALOG_EVENT_FINISH_ACTION_BACK_REQUEST_KEY,
                                    "DialogResult" to false
                                )
                            )
                            // Consuming the event stops any further Back handling; other keys and
                            // key-down events return false.
                            true
                        }

                        else -> {
                            false
                        }
                    }
                } else false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EventFinishFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and bindNotificationPremier resets the helper first, so each
        // resume registers afresh.
        bindNotificationPremier()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindComponent()
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped, since the lazy adapter outlives this
        // view.
        _binding?.hvNextEvent?.setAdapter(null)
        notificationEventTimePremier.reset()
        super.onDestroyView()
        _binding = null
    }

    private fun bindComponent() {
        loadBackgroundImage()
        // The adapter gets the view lifecycle, not the fragment's, because it is reused across
        // recreated views.
        nextEventAdapter.lifecycle = viewLifecycleOwner.lifecycle
        binding.hvNextEvent.apply {
            setGravity(Gravity.CENTER_HORIZONTAL)
            setAdapter(nextEventAdapter)
        }
        // Launched in the view's scope: if the view is destroyed within 500 ms, the true result is
        // never posted.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.ivBackground.alpha = 1F
            delay(500)
            setFragmentResult(
                "DialogRequestKey", bundleOf(
                    "DialogRequestKey" to DIALOG_EVENT_FINISH_ACTION_BACK_REQUEST_KEY,
                    "DialogResult" to true
                )
            )
        }
        trackingEventProxy.postEventShowBackDrop(
            "Backdrop",
            "ShowBackdrop"
        )
    }

    private fun bindNotificationPremier() {
        notificationEventTimePremier.apply {
            reset()
            updateHighLightId(viewModel.eventId())
            updateIconImageLive(sharedPreferences.configIconLive())
            notificationListener = object : NotificationEventTimePremier.NotificationListener {
                override fun updateErrorException(exception: Exception) {
                    Logger.debug("EventPlayer -> FireStore -> FinishEvent -> $exception")
                }

                override fun updateInfoEvent(dataFireStore: EventDataFireStore) {
                    Logger.debug("EventPlayer -> FireStore -> FinishEvent -> $dataFireStore")
                    // Runs first so that `store` holds this update's filtered list before either
                    // branch reads it.
                    filterRelatedEvents(dataFireStore)
                    // isShow() may return null; comparing with true treats null as hidden.
                    if (binding.hvNextEvent.isShow() == true) {
                        Logger.debug("nextEventHorizontalGridView is show and just refresh adapter -> ${store?.relateds?.size}")

                        nextEventAdapter.refresh(
                            store?.relateds
                        ) {
                            // While the grid is visible, each refresh restarts end-event watching
                            // and resizes the grid for the new item count.
                            observeEndEvents()
                            updateGridWidth(nextEventAdapter.data().size)
                        }

                    } else {
                        // The first update waits timeShowRelated from the store, or 0 if the store
                        // is null.
                        scheduleShowRelated(store?.timeShowRelated() ?: 0L)
                    }
                }
            }
            createListenerRegistration()
            // LifecycleRegistry ignores an observer that is already added, so calling this on each
            // resume adds it only once per view lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun showNextEventList() {
        binding.hvNextEvent.also {
            // The width is set before showing so the grid appears at its final size; focus lets
            // the D-pad land on the list at once.
            updateGridWidth(nextEventAdapter.data().size)
            it.show()
            it.requestFocus()
        }
    }

    private fun updateGridWidth(size: Int) {
        binding.hvNextEvent.apply {
            // The width fits `size` cards plus the gaps between them; for size 3 that is 3 ×
            // _130sdp + 2 × _4sdp.
            val viewWidth =
                (resources.getDimensionPixelSize(R.dimen._130sdp) * size) + (resources.getDimensionPixelSize(
                    R.dimen._4sdp
                ) * (size - 1))
            layoutParams.width = viewWidth
            requestLayout()
        }

    }

    private fun loadBackgroundImage() {
        val urlFinishImage = sharedPreferences.configImageEndEvent()
        // With an empty URL the background stays as the layout defines it; otherwise the image is
        // requested at full screen pixel size.
        if (urlFinishImage.isNotEmpty()) {
            ImageProxy.loadImage(
                requireContext(),
                urlFinishImage,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                binding.ivBackground
            )
        }
    }

    // Drops in-progress events, and DRM events on platforms without DRM support
    private fun filterRelatedEvents(dataFireStore: EventDataFireStore) {
        // A null relateds list stays null, and the copy keeps every other field of the pushed
        // data.
        val list = dataFireStore.relateds?.toMutableList()?.also { events ->
            events.removeAll { isInProgress(it) }
            if (Utils.isNoDrm(platform)) {
                events.removeAll { isDrm(it) }
            }
        }
        store = dataFireStore.copy(relateds = list)
    }

    private fun scheduleShowRelated(timeShowRelated: Long) {
        // Captures the current snapshot, so the callback uses this data even if later updates
        // replace `this.store`.
        val store = this.store
        if (store != null) {
            val relateds = store.relateds
            if (relateds != null && relateds.isNotEmpty()) {
                Logger.debug("NextEvent -> delay and show related")
                val handler = delayHandler
                // Tied to the view lifecycle, so the delay is bound to this view rather than the
                // fragment.
                viewLifecycleOwner.lifecycle.addObserver(handler)
                handler.setCallback(object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        // Adds a random extra of 0..random() seconds to the auto play time when configured
                        val timeAutoPlay = if (store.random() > 0L) {
                            // For example, timeAutoPlay 10 and random 5 give a value from 10 to 15
                            // inclusive.
                            store.timeAutoPlay() + (0L..store.random()).random()
                        } else {
                            store.timeAutoPlay()
                        }
                        // Order: the list is shown first, then the auto-select countdown starts,
                        // then end-event watching begins on the adapter data.
                        showRelatedEvents(store, timeAutoPlay)
                        scheduleAutoSelectFirst(store, timeAutoPlay)
                        observeEndEvents()
                    }
                })
                // timeShowRelated is treated as seconds and scaled by 1000 for the handler.
                handler.start(timeShowRelated * 1000)
            } else {
                Logger.debug("NextEvent -> no data related")
            }
        } else {
            Logger.debug("NextEvent -> data null")
        }
    }

    private fun isInProgress(it: NextEvent): Boolean {
        // Compares the helper's status code with 3; any other code keeps the event.
        return Utils.statusBetweenStartAndEndTime(
            it.startTime(),
            it.endTime()
        ) == 3
    }

    private fun isDrm(it: NextEvent): Boolean {
        return it.isDrm()
    }

    private fun showRelatedEvents(store: EventDataFireStore, timeAutoPlay: Long) {
        Logger.debug("NextEvent -> begin show related")
        val related = store.relateds
        if (related?.isNotEmpty() == true) {
            nextEventAdapter.apply {
                // The listener is set each time the list is shown, replacing the earlier one.
                setEventsListener(object : IEventListener<NextEvent> {
                    override fun onKey(event: KeyEvent?): Boolean {
                        // Any key from the list stops the auto-select countdown before the default
                        // key handling runs.
                        cancelAutoNext("Keycode: ${event?.keyCode ?: -1}")
                        return super.onKey(event)
                    }

                    override fun onClickedItem(position: Int, item: NextEvent) {
                        val listValidType = listOf("event", "eventtv")
                        // Only items of type event or eventtv are tracked and opened; clicks on
                        // other types do nothing.
                        if (item.type in listValidType) {
                            trackNextEventClick(item)
                            navigateToEventDetail(item.highlightId(), item.type ?: "")
                        }
                    }
                })
            }

            // The grid is shown only in the refresh callback, so its width uses the new data
            // count.
            nextEventAdapter.refresh(store.relateds) {
                showNextEventList()
            }
            trackingEventProxy.postEventShowBackDrop(
                "RecommendEvent",
                "ShowRecommendEvent",
                timeAutoPlay.toString()
            )
            // The tracked list is the already-filtered relateds, so removed events are not
            // reported.
            trackingEventProxy.postDataNextEvent(
                buildTrackingData(store.relateds ?: listOf()),
                "Recommend",
                ""
            )
        }
    }

    /**
     * Two items A (need_recommend "1") and B ("0") give "0_!A_!1#;1_!B_!0#;". Indexes count after
     * "view-all" items are removed, and a list made only of those gives "#;", not "".
     */
    private fun buildTrackingData(list: List<NextEvent>): String {
        if (list.isEmpty()) {
            return ""
        }
        // remove blockIndex with id = "view-all"
        val listEvent = list.filter { it.id != "view-all" }

        return listEvent.mapIndexed { index, item ->
            "${index}_!${item.highlightId()}_!${item.need_recommend}"
        }.joinToString(separator = "#;", postfix = "#;")
    }

    private fun trackNextEventClick(item: NextEvent) {
        trackingProxy.apply {
            // need_recommend defaults to "0"; a null or empty block_name becomes "Recommend",
            // because ifEmpty keeps null and the elvis then replaces it.
            updateItemIsRecommendInBlockData(item.need_recommend ?: "0")
            updateScreen("Related")
            val subMenuId = item.block_name?.ifEmpty {
                "Recommend"
            }
            updateSubMenuId(subMenuId ?: "Recommend")
        }
    }

    private fun scheduleAutoSelectFirst(store: EventDataFireStore, timeAutoPlay: Long) {
        Logger.debug("NextEvent -> delayTimeAndSelectFirstRelatedEvent")
        val relateds = store.relateds
        // Auto-select runs only when the base timeAutoPlay is positive; the random extra alone
        // does not enable it.
        if (relateds != null && relateds.isNotEmpty() && store.timeAutoPlay() > 0) {
            Logger.debug("NextEvent -> time to play first item -> $timeAutoPlay")
            val handler = autoSelectFirstEventHandler
            viewLifecycleOwner.lifecycle.addObserver(handler)
            handler.callback = object : AutoSelectFirstEventHandler.Callback {
                override fun onSuccess() {
                    // Reads the adapter's current data, which end-event refreshes may have
                    // replaced, not the store, and filters out in-progress events again before
                    // choosing the first.
                    val data = nextEventAdapter.data().toMutableList()
                    data.removeAll { isInProgress(it) }
                    if (data.isNotEmpty()) {
                        data.first().also { first ->
                            Logger.debug("NextEvent -> navigate to next event detail")
                            trackNextEventClick(first)
                            navigateToEventDetail(first.highlightId(), first.type ?: "")
                        }
                    }
                }

            }

            // Seconds scaled by 1000, matching the related-list delay.
            handler.start(timeAutoPlay * 1000)
        }
    }

    private fun cancelAutoNext(message: String) {
        // Checking that the countdown is running means a cancel is stopped and tracked only once
        // per countdown.
        if (autoSelectFirstEventHandler.isRunningService) {
            autoSelectFirstEventHandler.stop()
            trackingEventProxy.postEventShowBackDrop(
                "NextEvent", "CancelAutoNext",
                "", message
            )
        }
    }

    private fun navigateToEventDetail(id: String, type: String) {
        // Skips navigation once the fragment is detached; the stored live detail is cleared first,
        // and the current event id goes along as idPreviousContent.
        if (isAdded) {
            viewModel.saveTvLiveDetail(null)
            findNavController().apply {
                navigate(
                    WelcomeNavDirections.actionGlobalToEventDetail(
                        id = id,
                        type = type,
                        idPreviousContent = viewModel.eventId()
                    )
                )
            }
        }
    }

    private fun observeEndEvents() {
        nextEventsHandler.also {
            // The handler is stopped and added again to the current view lifecycle before it
            // checks the adapter's current items.
            it.stop()
            viewLifecycleOwner.lifecycle.addObserver(it)
        }.checkEndEvents(viewLifecycleOwner.lifecycleScope, nextEventAdapter.data())
        endEventsJob?.cancel()
        endEventsJob = viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions are ignored; each non-null state replaces the adapter data with its
            // blocks, and the refresh callback checks end events again.
            nextEventsHandler.endEventsFlow.collect {
                Logger.debug("NextEvent -> Collect -> $it")
                it?.also { endEventState ->
                    nextEventAdapter.refresh(endEventState.blocks()) {
                        refreshEndEvents()
                    }
                }
            }
        }
    }

    private fun refreshEndEvents() {
        // Runs the end-event check again on the refreshed data and resizes the grid, reusing the
        // collector from observeEndEvents rather than starting a new one.
        nextEventsHandler.checkEndEvents(viewLifecycleOwner.lifecycleScope, nextEventAdapter.data())
        updateGridWidth(nextEventAdapter.data().size)
    }

}
