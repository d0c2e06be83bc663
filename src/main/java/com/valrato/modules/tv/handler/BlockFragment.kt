/*
 * Shows a page of content rows in a vertical grid, loads the rows and their items through
 * BlockViewModel according to the abstract type, and plays a trailer or stream in the focused
 * highlight row or an expanded coming-soon card. onViewCreated wires it in order: flow collectors
 * bound to the STARTED state, then listeners, delay handlers and adapter, then the player, then
 * the first load. Focus on a highlight row schedules a trailer, and handleTrailerState turns its
 * TrailerState into a player request through switchPlayer and bindAndPlayStream. Clicks go through
 * handleItemClick, which navigates with the grandparent's NavController and sends locked items
 * through a login or code check. The playback fields are shared by these paths and cleared by
 * stopPlayback and stopTrailerPlayback.
 */
package com.valrato.modules.tv.handler

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.adapter.BlockAdapter
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.adapter.menu.BlockMenuViewHolder
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.features.category.toRemoveItemContext
import com.valrato.modules.tv.features.event_trigger.EventTriggerNavigation
import com.valrato.modules.tv.features.event_trigger.EventTriggerTrackingProxy
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment
import com.valrato.modules.tv.handler.BlockViewModel.StreamConfig
import com.valrato.modules.tv.handler.BlockViewModel.TrailerState
import com.valrato.modules.tv.home.MainFragment
import com.valrato.modules.tv.home.MenuMoreFragment
import com.valrato.modules.tv.isAdsInteractiveStagingEnvironment
import com.valrato.modules.tv.isTDMStagingEnvironment
import com.valrato.modules.tv.itemToUnlock
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.proxy.BlockTrackingProxy
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.isSupportIPTVMode
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply type and may override layoutId, blockViewBinding and the open hooks near the
 * end, such as processBackPressInPage, processCloseApp, processBlockFocusUp and blockFocusChange.
 * In the base class each hook does nothing or returns false. Navigation goes through
 * parentFragment?.parentFragment. Menu calls are made only when that grandparent is a
 * NavigationFragment and are skipped otherwise.
 */
@AndroidEntryPoint
abstract class BlockFragment :
    Hilt_BlockFragment() {
    companion object {
        /**
         * Same value as the pageIndex that onSelectedItem passes for the first row of a search
         * page. Other pages pass 5, which is the value of AMOUNT_BLOCK_TO_FETCH_DEFAULT.
         */
        const val AMOUNT_BLOCK_TO_FETCH_FIRST_SESSION_SEARCH_PAGE = 2
        const val AMOUNT_BLOCK_TO_FETCH_DEFAULT = 5

        /**
         * Wraps an action as a fragment-result listener that runs it only when the bundle carries
         * Result = true. A missing key counts as false, so a cancelled or empty result runs
         * nothing. The request key is ignored.
         */
        private fun confirmResultListener(function: () -> Unit): (String, Bundle) -> Unit = { _, bundle ->
            if (bundle.getBoolean("Result", false)) {
                function()
            }
        }

        private fun createDefaultPlayerData() = PlayerControlView.Data()
        /**
         * Each call returns a new handler; deleteItemHandler keeps the one it receives on first
         * access.
         */
        private fun createDeleteItemHandler() = DeleteItemHandler()
    
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding() throws outside that window,
     * so callbacks that may fire after the view is gone use binding?. instead.
     */
    var binding: IBlockViewBinding? = null

    /**
     * Assigned in initPlayer during onViewCreated and read through player. Any call to player
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var playerFacade: PlayerFacade

    /**
     * One view for each fragment view, created in initPlayer. attachPlayerView and
     * attachPlayerViewToHighlight first detach it from its current parent, because a View can have
     * only one parent at a time.
     */
    lateinit var playerView: SPlayerView

    /**
     * Scoped to the fragment, so it outlives each view. onDestroyView calls resetUiState so that a
     * new view starts from a clean UI state.
     */
    val viewModel by viewModels<BlockViewModel>()

    protected open lateinit var playerCallback: IPlayer.IPlayerCallback

    /**
     * Created in initPlayer and added as a view-lifecycle observer. updatePlayerState checks
     * isInitialized before using it.
     */
    protected open lateinit var playerHandler: PlayerHandler

    /**
     * Hilt injects these fields when the fragment is attached. The merchant DRM builder still
     * checks platformConfig.isInitialized before reading it.
     */
    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    /**
     * Created in setupViews with a 2 s delay and used by showAutoplayStatusWithDelay. Once
     * resetDelayHandler(true) sets it to null, no autoplay status is scheduled until setupViews
     * runs again for a new view.
     */
    var delayHandler2s: IDelayHandler? = null

    /**
     * Built once on first access and held by the fragment, so the adapter and its rows survive
     * view recreation. initData relies on this and reloads only when the adapter is empty.
     * spotlightLayer is read from preferences only at that single creation.
     */
    val blockAdapter: BlockAdapter by lazy {
        BlockAdapter(
            spotlightLayer = sharedPreferences.navMenuSpotlightLayer()
        )
    }

    /**
     * The highlight row holder that last gained focus. currentHighlightViewHolder casts it and
     * returns null for any other holder type, which turns most trailer view operations into
     * no-ops.
     */
    var currentViewHolder: RecyclerView.ViewHolder? = null

    /**
     * The item whose trailer is scheduled or playing in the highlight row. resetAndRequestTrailer
     * schedules a new trailer only when the focused item differs from this one. stopPlayback(true)
     * clears it, so the same item can be scheduled again.
     */
    var currentItem: Item? = null

    private var isLoading = false

    /**
     * The last stream and config handed to the player. onRotationKey and the PlayerHandler
     * switchPlayer event replay them. insertDrmKey reads streamConfig to choose between a live and
     * a VOD key.
     */
    var stream: Stream? = null

    protected var streamConfig: BlockViewModel.StreamConfig? = null

    /**
     * Weak reference to the binding of the coming-soon card that owns the player container, so a
     * recycled card view is not kept alive. stopTrailerPlayback(true) clears it.
     */
    var bindingRef: WeakReference<ItemViewBinding>? = null

    /**
     * At most one observer is registered on followState at a time. The coming_soon click removes
     * the previous one before adding a new one, and onFollowStateChanged removes it after handling
     * a non-null state.
     */
    var followStateObserver: Observer<BlockViewModel.FollowState>? = null

    private lateinit var delayHandler500: IDelayHandler

    /**
     * Drives showContentWithDelay, which hides loading and shows the grid 500 ms after the call.
     * onDestroyView sets it to null.
     */
    private var delayHandler1s: IDelayHandler? = null

    /**
     * Created with 3 s and reused for the trailer schedule. resetAndRequestTrailer gives it a
     * callback and a per-type delay, and resetTrailer cancels it.
     */
    var delayHandler: IDelayHandler? = null

    /**
     * Drives the timed switch to full screen from a live highlight (startDelayEnterHighlight).
     * cancelEnterHighlightDelay resets it, and the playback start, banner and stop paths all call
     * that method.
     */
    private var delayHandler5s: IDelayHandler? = null

    /**
     * True while the trailer belongs to an expanded coming-soon card rather than a highlight row.
     * handleTrailerState sets it from each state, and onReady and the arrow-key handlers branch on
     * it.
     */
    var comingBlock: Boolean = false

    /**
     * The item of the expanded coming-soon card. Its titleImage decides between the image title
     * and the text title when showBannerMessage restores the card. onFollowStateChanged updates
     * its isSubscribed.
     */
    protected var comingItem: Item? = null

    /**
     * Built by showInteractivePopup. dismissPopup closes its popup on onStop, and
     * showPopupInteractive reports whether a popup is showing.
     */
    protected var interactiveSdk: InteractiveCoreSDK? = null

    private val defaultPlayerControlData by lazy { createDefaultPlayerData() }

    /**
     * Open so subclasses can supply their own callback. Its lazy value is handed to PlayerFacade
     * in initPlayer.
     */
    protected open val playerControlCallback: PlayerControlCallback by lazy { BlockFragmentPlayerControlCallback() }

    val eventsHandler by lazy { createEventsHandler() }

    open val deleteItemHandler by lazy { createDeleteItemHandler() }

    /**
     * Exposed as userPassManagementProvider. Subclasses change it by overriding
     * createUserPassManagementProvider.
     */
    val userPassManager by lazy { createUserPassManagementProvider() }

    /**
     * Holds the context weakly so the proxy does not keep a detached fragment's context.
     * bindRefreshInfoEvent later gives it live getters for rows, stream and highlight item.
     */
    open val blockTrackingProxy by lazy {
        BlockTrackingProxy(
            WeakReference(context),
            viewModel,
            sharedPreferences,
            pingCCUProxy,
            platform,
            limitCcuTrackingProxy
        )
    }

    /**
     * On first access the proxy receives a BlockFragmentRefreshInforEvent bound to this fragment,
     * before any click is logged through it.
     */
    private val eventTriggerTrackingProxy by lazy {
        EventTriggerTrackingProxy().apply {
            updateRefreshInforEvent(BlockFragmentRefreshInforEvent(this@BlockFragment))
        }
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    val eventTriggerNavigation by lazy { createEventTriggerNavigation() }

    /**
     * Main-thread handler that clears backPressPending 500 ms after the back press that set it.
     */
    protected val handler = Handler(Looper.getMainLooper())

    /**
     * Registered by registerLocalReceiver and unregistered by unregisterNotificationReceiver.
     * intentFilter lists the two actions the receiver handles.
     */
    val notificationReceiver by lazy { createShowNotificationReceiver() }

    protected val intentFilter by lazy { createShowNotificationIntentFilter() }

    private var isVisible: Boolean = false

    /**
     * True during the 500 ms after a back press that toggled the menu. A second press inside that
     * window goes on to close the screen.
     */
    var backPressPending: Boolean = false

    /**
     * Wires the button that appears on the last row of a long list so the user can jump back to
     * the top.
     */
    private fun bindScrollButton() {
        val binding = getBinding()
        // Pressing left on the button opens the menu and consumes the key. Every other key returns
        // false, so the default focus search still runs.
        binding.btScrollToFirst.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    expandMenu()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // Jumps back to the first row only when the selection is not already there, then hides the
        // button. updateScrollToFirstButton shows it again on the last row of a long list.
        binding.btScrollToFirst.setOnClickListener { view ->
            if (getBinding().vgvItem.selectedPosition > 0) {
                getBinding().vgvItem.setSelectedPosition(0)
                Utils.hide(binding.btScrollToFirst)
            }
        }
    }

    /**
     * Builds the reminder text from the item's start time, given in epoch seconds, and saves it as
     * a local notification. A programme starting today shows only HH:mm, for example 20:05. Other
     * days add day, month and year after the time. Any exception while formatting or saving is
     * swallowed, so a bad item saves nothing.
     */
    private fun saveNotificationReminder(item: Item) {
        // Only for programs that have not started yet
        if (Utils.statusBetweenStartAndEndTime(
                item.startTime,
                item.endTime
            ) == 1
        ) {
            try {
                val startDate = Calendar.getInstance()
                // startTime is in seconds, and Calendar needs milliseconds.
                startDate.timeInMillis = TimeUnit.SECONDS.toMillis(item.startTime)
                val dateNow = Calendar.getInstance()
                dateNow.timeInMillis = System.currentTimeMillis()
                // Day, month and year must all match, so the same day-of-month in another month or
                // year does not count as today.
                val timeLabel = if ((dateNow[Calendar.DAY_OF_MONTH] == startDate[Calendar.DAY_OF_MONTH]) && (dateNow[Calendar.MONTH] == startDate[Calendar.MONTH]) && (dateNow[Calendar.YEAR] == startDate[Calendar.YEAR])) {
                    String.format(
                        "%02d:%02d",
                        startDate[Calendar.HOUR_OF_DAY],
                        startDate[Calendar.MINUTE]
                    )
                } else {
                    // Calendar.MONTH is zero-based, hence the +1. The year is printed without
                    // padding.
                    String.format(
                        "%02d:%02d %02d/%02d/%s",
                        startDate[Calendar.HOUR_OF_DAY],
                        startDate[Calendar.MINUTE],
                        startDate[Calendar.DAY_OF_MONTH],
                        startDate[Calendar.MONTH] + 1,
                        startDate[Calendar.YEAR]
                    )
                }
                // A missing horizontal image is saved as an empty string. The description inserts
                // timeLabel into the text_program_not_arise resource.
                sharedPreferences.saveNotificationLocal(context, SharedPreferences.NotificationLocal(item.horizontalImage ?: "", item.titleVie, getString(R.string.text_program_not_arise, timeLabel)))
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds the per-view delay handlers and attaches the shared adapter to the new grid.
     */
    @SuppressLint("RestrictedApi")
    private fun setupViews() {
        // Every handler below is added as an observer of the current view lifecycle and is created
        // again for each new view, so each view gets handlers tied to its own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(eventsHandler)
        viewLifecycleOwner.lifecycle.addObserver(deleteItemHandler)
        // The handlers are built with 500 ms, 1 s, 3 s, 5 s and 2 s. The trailer handler and the
        // full-screen handler are later started with their own computed times.
        delayHandler500 = IDelayHandler(500L)
        viewLifecycleOwner.lifecycle.addObserver(delayHandler500)
        delayHandler1s = IDelayHandler(1000L)
        viewLifecycleOwner.lifecycle.addObserver(delayHandler1s!!)
        delayHandler = IDelayHandler(3000L)
        viewLifecycleOwner.lifecycle.addObserver(delayHandler!!)
        delayHandler5s = IDelayHandler(5000L)
        viewLifecycleOwner.lifecycle.addObserver(delayHandler5s!!)
        delayHandler2s = IDelayHandler(2 * 1000L)
        viewLifecycleOwner.lifecycle.addObserver(delayHandler2s!!)
        // RecyclerView refuses to change stable ids while the adapter has observers. Because the
        // adapter outlives the view, the flag is set only while the adapter is not attached to a
        // grid.
        if (!blockAdapter.hasObservers()) {
            blockAdapter.setHasStableIds(true)
        }

        // The adapter receives the current view lifecycle on every view creation, because the
        // adapter itself outlives the view.
        blockAdapter.lifecycle = viewLifecycleOwner.lifecycle
        // PREVENT_WHEN_EMPTY holds back the saved scroll state until the adapter has rows, so
        // restoring after recreation does not happen against an empty list.
        blockAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        getBinding().vgvItem.apply {
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            itemAnimator = null
            // Keeps up to 30 off-screen rows bound, so returning to a nearby row does not rebind
            // it.
            setItemViewCacheSize(30)
            saveChildrenPolicy = 2
            windowAlignment = 1
        }
        // The adapter is attached only after the grid settings above are applied.
        getBinding().vgvItem.adapter = blockAdapter
        // The top padding depends on viewModel.topAlign(). The scroll button listeners are bound
        // last.
        applyTopAlignPadding()
        bindScrollButton()
    }

    /**
     * Nothing is sent when the fragment has no context.
     */
    private fun sendOmniShopBroadcast() {
        val context = context
        if (context == null) return
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("LocalBroadcastBoxAppOMNIShop"))
    }

    val player: PlayerFacade get() = playerFacade

    /** Stops the stream's services (pings) while the player itself is stopped by the caller. */
    private fun updatePlayerState(isStopRemotePreview: Boolean = false) {
        // The isInitialized check keeps calls that arrive before initPlayer from throwing. The
        // player itself is stopped by callers such as stopPlayback.
        if (::playerHandler.isInitialized) playerHandler.stopAllServices(stopPlayer = false)
    }

    /**
     * Wires the grid, adapter, ads, row-menu, fragment-result and back-press listeners for the
     * current view.
     */
    private fun initEvents() {
        // When scrolling settles on any row except the first, that row's items are requested after
        // 500 ms. Each settle resets the wait, so fast scrolling loads only the last row reached.
        // The first row is loaded in onSelectedItem instead. A missing binding gives -1, which
        // loadBlockItems ignores.
        getBinding().vgvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding?.vgvItem?.selectedPosition != 0) {
                        getHighlightItemWithDelay(binding?.vgvItem?.selectedPosition ?: -1, 500L)
                    }
                }
            }
        })
        getBinding().vgvItem.setEventsListener(object : IEventListener<Void> {
            override fun onSelectedItemNoDelayNoCached(position: Int, item: Void?, holder: RecyclerView.ViewHolder?) {}

            // On each row selection the scroll button follows the row and the sport header is
            // shown only on row 0. The first row's items are requested right away, with pageIndex
            // 2 on search pages and 5 otherwise.
            override fun onSelectedItem(position: Int) {
                Logger.debug("scroll: $position, ${getBinding().vgvItem.scrollState}")
                updateScrollToFirstButton(binding?.vgvItem?.selectedPosition ?: -1)
                if (position == 0) {
                    loadBlockItems(position, if (this@BlockFragment.type is Type.Search) 2 else 5)
                }
                updateSportHeaderVisibility()
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Up from the first row is handed to processBlockFocusUp. The base
                            // version returns false, which reports the key as not consumed.
                            if (binding?.vgvItem?.selectedPosition == 0) return processBlockFocusUp()
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // From the last block, move focus to the visible "scroll to first" button
                            if (binding?.vgvItem?.selectedPosition == blockAdapter.size()
                                    .minus(1) && binding?.btScrollToFirst?.isVisible == true
                            ) {
                                binding?.btScrollToFirst?.requestFocus()
                                return true
                            }
                        }
                    }
                }
                return super.dispatchKeyEvents(event)
            }
        })

        blockAdapter.setItemEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(index: Int, item: Item, v: View) {
                // These ids come from buildErrorActions and are the only items on an error row.
                // Retry clears and reloads every row. Home navigates with the grandparent's
                // controller. Search focuses the menu's search entry only under a
                // NavigationFragment.
                when (item.id) {
                    "BlockItemErrorActionRetry" -> refreshBlockData(true)

                    "BlockItemErrorActionGoToHome" -> {
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigate(WelcomeNavDirections.actionGlobalToHome())
                    }

                    "BlockItemErrorActionGoToSearch" -> {
                        (parentFragment?.parentFragment as? NavigationFragment)?.requestFocusSearchNavMenu()
                    }
                }
            }

            override fun onClickedItem(position: Int, item: Item) {
                handleItemClick(position, item)
            }

            // The long-press hint is shown only for items that support long press and are not a
            // view-all tile. A focus loss does not hide it here.
            override fun onFocusChangeNoneFilter(v: View, hasFocus: Boolean, item: Any?) {
                Logger.debug("BlockFragment onFocusChangeNoneFilter - $hasFocus, ${item is Item}")
                if (hasFocus && item is Item) {
                    checkAndShowTextGuide(item.hasLongClickFeature && item.id != "view-all")
                }
            }

            override fun onFocusChange(v: View, hasFocus: Boolean) {
                blockFocusChange(hasFocus = hasFocus)
            }

            // Expanding a coming-soon card first cancels any pending trailer and stops the player,
            // then records the card binding and item. A trailer is requested, with autoPlay true,
            // only when the item enables trailers.
            override fun onExpandView(binding: ViewBinding?, item: Item?) {
                viewModel.resetTrailerJob()
                player.stop(true)
                item?.let {
                    if (binding is ItemViewBinding) {
                        bindingRef = WeakReference(binding)
                        comingItem = it
                        if (it.enableTrailer) {
                            postTrailerHighlight(it, true)
                        }
                    }
                }
                // The expand event is posted even when item is null, with an empty id.
                blockTrackingProxy.postEventMovieComingExpandByFocusItem(item?.id ?: "")
            }

            override fun onCollapseView(binding: ViewBinding?, item: Item?) {
                // The binding and item are recorded, then cleared again by
                // stopTrailerPlayback(true), which also removes the player from the card
                // container.
                if (binding is ItemViewBinding) {
                    bindingRef = WeakReference(binding)
                }
                comingItem = item
                stopTrailerPlayback(removePlayerView = true)
            }

            override fun canExpandMenu() {
                (parentFragment?.parentFragment as? NavigationFragment)?.navMenuExpand()
            }

            // The dialog opens only when a row is selected and the item supports long press and is
            // not a view-all tile. The row's typeContent is passed along, and the answer comes
            // back under RemoveItemDialog to onBlockMenuResult.
            override fun onLongClickedItem(position: Int, item: Item) {
                val block: Block? =
                    blockAdapter.item(getBinding().vgvItem.selectedPosition)
                if (block != null) {
                    if (item.hasLongClickFeature && item.id != "view-all") {
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigateSafe(
                                WelcomeNavDirections.actionGlobalToRemoveContentDialog(
                                    item.removeContext.map { it.toRemoveItemContext() }
                                        .toTypedArray(),
                                    item.horizontalTitleImage ?: "",
                                    item.titleVie,
                                    block.typeContent,
                                    item.id
                                )
                            )
                    }
                }
            }
        })

        blockAdapter.setHighlightEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(index: Int, item: Item) {
                handleItemClick(index, item)
            }

            override fun onSelectedItem(
                position: Int,
                item: Item?,
                holder: RecyclerView.ViewHolder?,
                payload: Any?
            ) {
                Logger.debug("BlockFragment onSelectedItem with extraObject - ${item?.hasLongClickFeature}, ${payload is Item}")
            }

            // On focus gain the payload holds the item at index 0 and the highlight holder at
            // index 1. That holder becomes currentViewHolder and its trailer is rescheduled. Focus
            // loss only stops tracking and leaves the player to the key handlers.
            override fun onFocusChange(v: View, hasFocus: Boolean, list: List<Any?>?) {
                Logger.debug("Trailer -> OnFocusChange -> $hasFocus")
                if (hasFocus) {
                    // Expected payload: [item, highlight view holder]
                    val item = list?.get(0) as Item?
                    val vh = list?.get(1) as BlockHighlightViewHolder?
                    if (item != null && vh != null) {
                        currentViewHolder = vh
                        resetAndRequestTrailer(vh, item)
                    }
                } else {
                    blockTrackingProxy.stopAndReset()
                }
            }

            // Returns false for every key, so the grid still moves focus. Up stops playback unless
            // the first item of the highlight row has focus, and down always stops it. Left or
            // right, outside a coming-soon card and with a request and a current holder, brings
            // the row details back and cancels the full-screen timer.
            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            if (isFirstItemFocused()) return false
                            stopPlayback(false)
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> stopPlayback(false)

                        KeyEvent.KEYCODE_DPAD_RIGHT,
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (!comingBlock &&
                                player.getRequest() != null &&
                                currentViewHolder != null
                            ) currentHighlightViewHolder()?.animateShowContent()
                            onPlaybackStarted(onlyShowStatus = false, timeAutoPlay = true)
                        }
                    }
                }
                return false
            }

            // Works like the overload above, except that left on position 0 sets onlyShowStatus.
            // That schedules the autoplay status label through showAutoplayStatusWithDelay.
            override fun dispatchKeyEvents(event: KeyEvent, position: Int): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            if (isFirstItemFocused()) return false
                            stopPlayback(false)
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> stopPlayback(false)

                        KeyEvent.KEYCODE_DPAD_RIGHT,
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (!comingBlock &&
                                player.getRequest() != null &&
                                currentViewHolder != null
                            ) currentHighlightViewHolder()?.animateShowContent()
                            onPlaybackStarted(
                                onlyShowStatus = position == 0 && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT,
                                timeAutoPlay = true
                            )
                        }
                    }
                }
                return false
            }

            override fun canExpandMenu() {
                expandMenu()
            }

            override fun onFocusChangeNoneFilter(v: View, hasFocus: Boolean, item: Any?) {
                Logger.debug("BlockFragment onFocusChangeNoneFilter - $hasFocus, ${item is Item}")

                if (hasFocus && item is Item) {
                    checkAndShowTextGuide(item.hasLongClickFeature && item.id != "view-all")
                }
            }
        })

        // Handles ad rows. Clicks are tracked. A banner that closes or fails is removed from the
        // ViewModel's rows by uniqueId. A loaded banner has its position resolved by
        // AdsPositionCoroutine.
        blockAdapter.setAdsEventsListener(object : AdsEventsListener {
            override fun onClickBanner(url: String, blockStyle: String) {
                // Tracking runs on the main dispatcher in the view's lifecycle scope, so it is
                // cancelled if the view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    trackingProxy.sendEvent(
                        AppInfor(trackingInfor, "Ads", trackingProxy.moduleId(), trackingProxy.moduleName(), blockStyle, "AdsClick", url = url)
                    )
                }
            }

            // A null or empty hashtag opens nothing. The popup is shown with an empty product id.
            override fun onClickInteractive(hashTag: String?) {
                if (hashTag.isNullOrEmpty()) return
                showInteractivePopup(hashTag, "")
            }

            override fun onCloseBanner(index: Int, uniqueId: String) {
                viewModel.onUiEvent(BlockViewModel.UiEvent.RemoveAdsBlocks(uniqueId))
            }

            override fun onErrorBanner(uniqueId: String) {
                viewModel.onUiEvent(BlockViewModel.UiEvent.RemoveAdsBlocks(uniqueId))
            }

            override fun onSuccessBanner(uniqueId: String) {
                viewLifecycleOwner.lifecycleScope.launch {
                    AdsPositionCoroutine.loadAdsPosition(this@BlockFragment, uniqueId)
                }
            }
        })

        // An arrow press at either end of a row's menu moves the grid selection by one row, but
        // only to a position inside 0 until size. For example, with 4 rows and row 3 selected,
        // right does nothing.
        blockAdapter.setBlockMenuEventsListener(object : BlockMenuViewHolder.OnEventsListener {
            override fun pressRightWhenLastItem() {
                if (binding != null) {
                    binding?.vgvItem?.let {
                        if ((it.selectedPosition + 1) in 0 until blockAdapter.size()) {
                            it.selectedPosition = (it.selectedPosition + 1)
                        }
                    }
                }
            }

            override fun pressLeftWhenFirstItem() {
                if (binding != null) {
                    binding?.vgvItem?.let {
                        if ((it.selectedPosition - 1) in 0 until blockAdapter.size()) {
                            it.selectedPosition = (it.selectedPosition - 1)
                        }
                    }
                }
            }

            override fun pressLeftWhenFirstColumn() {
                (parentFragment?.parentFragment as? NavigationFragment)?.navMenuExpand()
            }
        })
        // All result listeners are registered on the grandparent. A later registration for the
        // same key replaces the earlier one.
        parentFragment?.parentFragment?.setFragmentResultListener("FragmentRefreshUserBlockKey") { requestKey, bundle ->
            onRefreshUserBlockResult(requestKey, bundle)
        }
        parentFragment?.parentFragment?.setFragmentResultListener("RemoveItemDialog") { requestKey, bundle ->
            onBlockMenuResult(requestKey, bundle)
        }
        parentFragment?.parentFragment?.setFragmentResultListener("LoginSuccessToUnlockItem") { requestKey, bundle ->
            onUnlockItemLoginResult(requestKey, bundle)
        }
        parentFragment?.parentFragment?.setFragmentResultListener("LoginSuccessToNavigateRenreTiaShop") { requestKey, bundle ->
            onFptShopLoginResult(requestKey, bundle)
        }
        parentFragment?.parentFragment?.setFragmentResultListener("FragmentProcessEventTriggerFinish") { requestKey, bundle ->
            onEventTriggerFinished(requestKey, bundle)
        }

        // The callback is bound to this fragment's view lifecycle and starts enabled. It is passed to
        // onBackPressed2 so that handler can act on the callback itself.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) { onBackPressed2(this) }
    }

    var hasOpenedExternalApp: Boolean = false

    /**
     * Logged-in users get the shop broadcast at once. Other users go to login with a result key,
     * which onFptShopLoginResult turns into the same broadcast once login succeeds.
     */
    open fun navigateFptShop() {
        if (sharedPreferences.userLogin()) {
            val activity = requireActivity()
            sendOmniShopBroadcast()
        } else {
            val parentFragment = parentFragment?.parentFragment
            if (parentFragment != null) {
                parentFragment.navigateToLogin(resultKey = "LoginSuccessToNavigateRenreTiaShop")
            }
        }
    }

    /**
     * Opens the category screen in checked mode for the selected row. Returns without navigating
     * when no row is selected.
     */
    private fun navigateToCheckedModeUI() {
        val selectedItem =
            blockAdapter.item(getBinding().vgvItem.selectedPosition) ?: return
        val parentFragment = parentFragment?.parentFragment
        if (parentFragment != null) {
           parentFragment.findNavController()?.navigateSafe(
                HomeNavDirections.actionGlobalToCategoryNavigation(
                    title = selectedItem.name,
                    structureId = selectedItem.id,
                    structureType = "block_item",
                    blockTypeContent = selectedItem.typeContent,
                    blockType = selectedItem.convertTypeToString(),
                    pageId = currentPageId(),
                    customData = selectedItem.customData,
                    isCheckedMode = true
                )
            )
        }
    }

    /**
     * With a visible menu, the page gets the first chance to handle back, and on a box the main
     * page only toggles the menu. Otherwise the first press toggles the menu and opens a 500 ms
     * window. A second press inside that window collapses the menu, asks processCloseApp, and
     * failing that re-dispatches back. With a hidden menu or no NavigationFragment, the close
     * steps run at once, except on the box main page, which swallows the press.
     */
    fun onBackPressed2(callback: OnBackPressedCallback) {
        updatePlayerState(isStopRemotePreview = true)
        //Cho menu navigation hiện lên ngay lập tức khi nhấn back
        val grandParentFragment = parentFragment?.parentFragment
        val navigationFragment = grandParentFragment as? NavigationFragment
        if (navigationFragment != null && !navigationFragment.hideMenu()) {
            if (processBackPressInPage()) return
            if (platform is Box && isMainFragment()) {
                if (navigationFragment.navMenuIsCollapse()) {
                    navigationFragment.navMenuExpand()
                } else {
                    navigationFragment.navMenuCollapse()
                }
                return
            }
            //xử lý cho menu navigation bình thường
            if (backPressPending) {
                navigationFragment.navMenuCollapse()
                if (processCloseApp(navigationFragment)) return

                // Disabling the callback first stops onBackPressed from calling this same callback
                // again. Nothing in this class enables it afterwards, so later presses on this
                // view skip it.
                if (callback.isEnabled) {
                    callback.isEnabled = false
                    requireActivity().onBackPressed()
                }
            } else {
                backPressPending = true
                if (navigationFragment.navMenuIsCollapse()) {
                    navigationFragment.navMenuExpand()
                } else {
                    navigationFragment.navMenuCollapse()
                }
                handler.postDelayed({ backPressPending = false }, 500)
            }
        } else {
            if (platform is Box && isMainFragment()) return
            if (grandParentFragment != null && processCloseApp(grandParentFragment)) return

            if (callback.isEnabled) {
                callback.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Plays a coming-soon card. The base version records the stream, always requests ExoPlayer
     * instead of the IPTV-based choice in switchPlayer, and hides the poster overlay once play has
     * been requested.
     */
    protected open fun onTrailerStateChanged(state: BlockViewModel.TrailerState) {
        stream = state.data
        streamConfig = state.streamConfig
        setPlayerLive(state.streamConfig.isLive)
        switchPlayer(PlayerFacade.PlayerType.ExoPlayer, state.streamConfig)
        state.data?.let { bindAndPlayStream(it, state.streamConfig) }
        playerView.posterOverlay()?.let { Utils.hide(it) }
    }

    /**
     * Maps the result value to a refresh mode: All gives 0, History gives 1 and Follow gives 2.
     * Any other value, including a missing one, refreshes nothing. The page size comes from
     * configAmountItemPerPage.
     */
    open fun onRefreshUserBlockResult(requestKey: String, result: Bundle) {
        Logger.debug("Fragment Result, $requestKey, ${result.getString("FragmentRefreshUserBlockKey", "")}")
        when(result.getString("FragmentRefreshUserBlockKey", "")) {
            "FragmentRefreshUserBlockAll" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(0, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
            )
            "FragmentRefreshUserBlockHistory" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(1, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
            )
            "FragmentRefreshUserBlockFollow" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(2, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
            )
        }
    }

    /**
     * Posts the category-entry event, then launches the item's app. The launch callback records
     * that an external app was opened.
     */
    open fun launchItemApp(item: Item) {
        blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
        if (platform is Box) {
            item.launchApp(requireContext(), sharedPreferences = sharedPreferences) {
                hasOpenedExternalApp = true
            }
        } else {
            item.launchApp(
                context = requireContext(),
                sharedPreferences = sharedPreferences
            ) {
                hasOpenedExternalApp = true
            }
        }
    }

    /**
     * NavigateToCheckedModeUI opens the selected row in checked mode. RemoveAll removes the single
     * item named by IdItemRemove with type TypeItemRemove, titled by the selected row, and needs a
     * selected row. Other values are ignored.
     */
    open fun onBlockMenuResult(requestKey: String, result: Bundle) {
        Logger.debug("NAVIGATE_TO_CHECKED_MODE_UI, $requestKey, ${result.getString("RemoveItemDialog", "")}")
        val resultValue = result.getString("RemoveItemDialog", "")
        when (resultValue) {
            "NavigateToCheckedModeUI" -> navigateToCheckedModeUI()
            "RemoveAll" -> {
                val itemId = result.getString("IdItemRemove", "")
                val type = result.getString("TypeItemRemove", "")
                val item = blockAdapter.item(getBinding().vgvItem.selectedPosition)
                if (item != null) viewModel.onUiEvent(
                    BlockViewModel.UiEvent.RemovePersonalContent(
                        type = type,
                        profileId = sharedPreferences.userProfileId(),
                        items = listOf(Items(itemId, "vod")),
                        blockTitle = item.name,
                    )
                )
            }
        }
    }

    /**
     * After a login started by checkLockAndRun, the stored item is clicked again with checkLock
     * true. For app and partner items this makes checkLockAndRun run the action without asking
     * again. Other paths pass the flag to UnlockItemCoroutine as isPending.
     */
    open fun onUnlockItemLoginResult(requestKey: String, result: Bundle) {
        val isFromUnlockItemResult = result.getBoolean("LoginSuccessToUnlockItem", false)
        if (isFromUnlockItemResult) {
            val itemToUnlock: Pair<Int, Item> = itemToUnlock ?: return
            handleItemClick(itemToUnlock.first, itemToUnlock.second, true)
        }
    }

    open fun onFptShopLoginResult(requestKey: String, result: Bundle) {
        val isFromFptShopResult = result.getBoolean("LoginSuccessToNavigateRenreTiaShop", false)
        if (isFromFptShopResult) {
            val activity = requireActivity()
            sendOmniShopBroadcast()
        }
    }

    /**
     * The guide lives in a ViewStub. Whenever safeInflate returns a ConstraintLayout, it is stored
     * in clTextGuide, and the stored view is then shown or hidden. Without a binding nothing
     * happens.
     */
    private fun setTextGuideVisible(isVisible: Boolean) {
        val binding = binding ?: return

        (Utils.safeInflate(binding.vsTextGuide) as? ConstraintLayout?)?.let {
            binding.clTextGuide = it
        }

        binding.clTextGuide?.let {
            if (isVisible) Utils.show(it) else Utils.hide(it)
        }
    }

    /**
     * Handles the result of an event trigger: an "interact" deeplink is opened as a page
     * deeplink when possible, otherwise through deeplinkFromUrl; a trigger launched from
     * the home block is then removed.
     */
    open fun onEventTriggerFinished(requestKey: String, result: Bundle) {
        val isEventTriggerFinish = result.getBoolean("FragmentProcessEventTriggerFinish", false)
        if (isEventTriggerFinish) {
            val type = result.getString("FragmentProcessEventTriggerType", "")
            val deepLink = result.getString("FragmentProcessEventTriggerDeepLink", "")
            val launchFromBlockHome = result.getBoolean("FragmentProcessEventTriggerLaunchFromBlockHome", false)

            if (type == "interact") {
                // processPageDeeplink reports whether it handled the link, and items it resolves
                // go to onEventTriggerItemClicked. An unhandled link falls back to
                // deeplinkFromUrl.
                if (!eventTriggerNavigation.processPageDeeplink(this, deepLink) {
                        onEventTriggerItemClicked(it)
                    }) {
                    deeplinkFromUrl(
                        sharedPreferences = sharedPreferences,
                        platform = platform,
                        fragment = this,
                        deepLink = deepLink
                    )
                }
            }
            // Removal is requested for any trigger type launched from the home row, not only after
            // an interact link.
            if (launchFromBlockHome) viewModel.onUiEvent(
                BlockViewModel.UiEvent.RemoveBlockEventTrigger(type)
            )
        }
    }

    open fun onEventTriggerItemClicked(item: Item) {
        // A page link's item opens that page's menu entry; other event-trigger items have no adapter position, so 0 is passed.
        if ((parentFragment?.parentFragment as? NavigationFragment)?.convertAndAddItemToMenu(item) != true) handleItemClick(0, item)
    }

    /**
     * Open so subclasses can change the screen or flag passed to the provider.
     */
    protected open fun createUserPassManagementProvider(): UserPassManagementProviderImp {
        return UserPassManagementProviderImp(
            UserPassManagementProvider.Screen.MENU_MORE,
            sharedPreferences,
            true,
        )
    }

    /**
     * Kept in a field so onDestroyView can remove exactly this callback from the player.
     */
    private lateinit var playerCallbacks: IPlayer.IPlayerCallback

    /**
     * Creates the player view, PlayerFacade and PlayerHandler for the current view. All three are
     * rebuilt on each view creation and tied to the view lifecycle and its coroutine scope.
     */
    private fun initPlayer() {
        playerCallbacks = object : IPlayer.IPlayerCallback {
            // End and error both call showBannerMessage with empty text. That restores a
            // coming-soon card or brings back the highlight details.
            override fun onEnd() {
                showBannerMessage("")
            }

            override fun onError(
                errorCode: Int,
                name: String,
                detail: String,
                isNetworkError: Boolean,
                statusCode: Int
            ) {
                showBannerMessage("")
            }

            // On a coming-soon card the overlay hides 3 s after playback is ready, and
            // isPlaybackStarted is set, which later lets showBannerMessage restore the overlay. In
            // a highlight row the details hide only while the grid has focus, a live stream starts
            // the full-screen timer, and mini-view play is tracked.
            override fun onReady() {
                if (comingBlock) {
                    bindingRef?.get()?.let { binding ->
                        // Hide the coming-soon overlay a moment after playback starts
                        binding.root.postDelayed({
                            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                            Utils.hide(binding.ivComingTitle)
                            Utils.hide(binding.tvComingTitle)
                            Utils.hide(binding.llComingContent)
                            Utils.hide(binding.tvComingDate)
                            Utils.hide(binding.vBackground)
                            isPlaybackStarted = true
                        }, 3000)
                    }
                } else if (currentViewHolder is BlockHighlightViewHolder) {
                    if (getBinding().vgvItem.hasFocus()) {
                        val highlightViewHolder = currentHighlightViewHolder()
                        highlightViewHolder?.animateHideContent()
                        highlightViewHolder?.hideStatusPlayer()
                    }

                    currentItem?.let { currentItem ->
                        streamConfig?.let { config ->
                            if (config.isLive) {
                                val highlightViewHolder = currentHighlightViewHolder()
                                highlightViewHolder?.let {
                                    startDelayEnterHighlight(it, currentItem)
                                }
                            }
                        }
                    }

                    blockTrackingProxy.behaviorStartPlayMiniView()
                }
            }

            // When the highlight row holds focus and the menu does not, the current stream is
            // played again, and switchPlayer(null) chooses the player type afresh. Otherwise
            // nothing happens.
            override fun onRotationKey() {
                if (binding != null) {
                    val mainFragment = parentFragment?.parentFragment as? NavigationFragment
                    val oldMini = currentHighlightViewHolder()
                    var hasFocusItem = false
                    if (oldMini?.haveFocusItem() == true && mainFragment?.isFocusedMenu() == false) {
                        hasFocusItem = true
                    }

                    if (hasFocusItem) {
                        streamConfig?.let { streamConfig ->
                            switchPlayer(null, streamConfig)
                            stream?.let { stream ->
                                setPlayerLive(streamConfig.isLive)
                                bindAndPlayStream(stream, streamConfig)
                            }
                        }
                    }
                }
            }
        }
        // The player view shows no on-screen controls and no buffering spinner. The shutter uses
        // the app background colour.
        playerView = SPlayerView(requireContext()).apply {
            useControl(false)
            updateShowProgressWhenBuffering(false)
            setShutterColor(ContextCompat.getColor(context, R.color.v2_color_background))
        }

        // The facade starts with ExoPlayer, and switchPlayer may change it for each stream. Each
        // codec's minimum resolution is read from VideoCodecConfigManager only once, at creation.
        playerFacade = PlayerFacade(
            context = requireContext(),
            playerType = PlayerFacade.PlayerType.ExoPlayer,
            playerView = playerView,
            playerControlCallback = playerControlCallback,
            playerCallback = playerCallbacks,
            dataPlayerControl = playerControlData,
            lifecycleOwner = viewLifecycleOwner.lifecycle,
            processEventsKey = BlockFragmentEventListener(),
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            useCronetForNetworking = com.valrato.modules.tv.useCronetForNetworkingExo(platform),
            noBufferMulticast = com.valrato.modules.tv.configNoBufferMulticast(platform),
            requireMinimumResolutionH265 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265
            ),
            requireMinimumResolutionAV1 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.AV1
            ),
            requireMinimumResolutionVP9 = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.VP9
            ),
            requireMinimumResolutionDolbyVision = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.DOLBY_VISION
            ),
            requireMinimumResolutionH265HDR = videoCodecConfigManager.configRequireMinimumResolution(
                VideoCodecType.H265_HDR
            ),
        )

        // The ViewModel serves as both the DRM API and the backup ping API. Most events end in
        // showBannerMessage. The empty overrides mean waiting and limit-hide events produce no UI
        // here.
        playerHandler = PlayerHandler(
            context = requireContext(),
            drmApi = viewModel,
            pingCcuBackupApi = viewModel,
            platform = platform,
            onEvents = object : PlayerHandler.OnEvents {
                override fun navigateToRequiredVip(
                    planId: String,
                    fromSource: String,
                    idToPlay: String,
                    vipTitle: String,
                    vipMessage: String,
                    vipBackground: String,
                    vipTitlePosition: String,
                    vipTitleNegative: String
                ) {
                    showBannerMessage(vipMessage)
                }

                // Ping tracking is sent only while the CCU ping service is running.
                override fun navigateToRequireLogin(message: String, idToPlay: String) {
                    showBannerMessage(message)
                    if (playerHandler.isRunningServicePingCcu()) {
                        sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, message, false, "")
                    }
                }

                // The text falls back in order: the message itself, then the configured limit
                // text, then text_limit_ccu_message. For example, an empty message and an empty
                // config give the resource text.
                override fun showLimitCcuWarning(message: SubscribeMessageModel) {
                    showBannerMessage(message.message.ifEmpty {
                        sharedPreferences.configMessageLimitCcuMsg().takeIf { it.isNotEmpty() }
                            ?: getString(R.string.text_limit_ccu_message)
                    })
                }
                // Ignored until a stream has been played, because until then there is no
                // streamConfig to switch with.
                override fun switchPlayer(playerType: PlayerFacade.PlayerType) {
                    streamConfig?.let { streamConfig ->
                        switchPlayer(playerType, streamConfig)
                    }
                }
                override fun hideShowIp() {
                    currentHighlightViewHolder()?.stopShowIpPlayer()
                }

                // The one error code checked here uses the same fallback chain as the limit
                // warning. Any other error shows the reason as it is, even when it is empty.
                override fun showError(reason: String, errorCode: String) {
                    if (playerHandler.isRunningServicePingCcu()) {
                        sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, reason, false, "")
                    }
                    if (errorCode == "KPlus_406") {
                        val message = reason.ifEmpty {
                            sharedPreferences.configMessageLimitCcuMsg().takeIf { it.isNotEmpty() }
                                ?: getString(R.string.text_limit_ccu_message)
                        }
                        showBannerMessage(message)
                    } else {
                        showBannerMessage(reason)
                    }
                }

                // The label is FingerPrint when isFPRequired is set and DIAL otherwise. itemName
                // is fingerprint or the given type.
                override fun sendTrackingPingPlayCcu(
                    actionType: CommonInfor.PingStreamActionType,
                    message: String,
                    isFPRequired: Boolean,
                    type: String
                ) {
                    trackingProxy.sendEvent(
                        CommonInfor(
                            trackingInfor,
                            actionType.logId(),
                            actionType.appId(trackingProxy.moduleId()),
                            if (isFPRequired) "FingerPrint" else "DIAL",
                            "Announcement",
                            actionType.event(),
                            itemName = if (isFPRequired) "fingerprint" else type,
                            errorMessage = message
                        )
                    )
                }

                // The ping token is stored in preferences for the session and read back by
                // getMskyTokenPing.
                override fun saveMskyTokenPing(token: String) {
                    sharedPreferences.savePingMskyTokenSession(token)
                }

                override fun getMskyTokenPing(): String {
                    return sharedPreferences.getPingMskyTokenSession()
                }

                override fun sendTrackingMskyPingEnd(token: String, status: String) {
                }

                override fun showWaitingWarning() {}

                override fun hideWaitingWarning() {}

                override fun hideLimitCcuWarning() {}

                // Stops playback but keeps currentItem, so the next focus on the same item does
                // not schedule it again.
                override fun forceStopAutoPlay() {
                    stopPlayback(false)
                }

                override fun playTrailerPackage() {}

                override fun isValidToShowLimitCcWarning(): Boolean = true

            },
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            pingCcuProxy = pingCCUProxy,
            limitCcuTrackingProxy = limitCcuTrackingProxy,
            mqttFacade = mqttFacade,
        )
        viewLifecycleOwner.lifecycle.addObserver(playerHandler)
    }

    /**
     * Plays in the highlight row. switchPlayer(null) picks the player type from the stream config.
     * The poster overlay is then set from the stream's background audio image and audio flag, with
     * empty or false when there is no data.
     */
    private fun playTrailer(state: BlockViewModel.TrailerState) {
        stream = state.data
        streamConfig = state.streamConfig
        setPlayerLive(state.streamConfig.isLive)
        switchPlayer(null, state.streamConfig)
        state.data?.let { bindAndPlayStream(it, state.streamConfig) }
        currentHighlightViewHolder()?.checkPosterOverlay(state.data?.backgroundAudio ?: "", state.data?.isAudio == true)
    }

    /**
     * Builds a trailer state from the item's trailerUrl and idToPlay, with live off, and hands it
     * to handleTrailerState. Nothing happens without a view.
     */
    private fun loadTrailer(item: Item, autoPlay: Boolean) {
        if (binding != null) {
            val idToPlay = item.idToPlay
            val stream = Stream(url = item.trailerUrl)
            val config = BlockViewModel.StreamConfig(
                autoProfile = item.autoProfile,
                contentId = item.idToPlay,
                isLive = false
            )
            handleTrailerState(BlockViewModel.TrailerState(idToPlay, stream, autoPlay, false, streamConfig = config))
        }
    }

    /**
     * Clears the grid's cached selection. With reloadData, initData's empty-adapter branch reloads
     * the page.
     */
    private fun resetSelectedPosition(reloadData: Boolean) {
        binding?.vgvItem?.resetCachedSelectedPosition()
        if (reloadData) {
            initData()
        }
    }

    /**
     * Runs the action 300 ms after a positive result, provided the view still exists. The listener
     * is removed after any result, so it fires only once.
     */
    private fun createUserPassResultListener(function: () -> Unit): (String, Bundle) -> Unit = { _, bundle ->
        if (bundle.getBoolean("Result", false)) {
            binding?.root?.postDelayed({ function() }, 300L)
        }
        parentFragment?.parentFragment?.clearFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY")
    }

    /**
     * shouldUseIptv needs this wired check as one of its four conditions.
     */
    private fun isEthernetConnection(): Boolean {
        return Utils.networkType(context) == "ethernet"
    }

    // Set when an app has been launched from this screen, so the app list can be refreshed on return
    var hasLaunchedApp = false

    /**
     * Mutable data shared with PlayerFacade. setPlayerLive changes its isLive before each stream.
     */
    private val playerControlData by lazy {
        PlayerControlView.Data(null, null, null, null, null, false, false, false, false, false)
    }

    /**
     * Only a MenuMoreFragment on a box that has launched an app consults the stored flag. The flag
     * and hasLaunchedApp are both cleared when read, so one launch triggers at most one refresh.
     */
    private fun consumeListRefreshFlag(): Boolean {
        return if (platform is Box && this is MenuMoreFragment && hasLaunchedApp) {
            val refresh = sharedPreferences.shouldRefreshListApp()
            sharedPreferences.updateShouldRefreshListApp(false) //reset after read
            hasLaunchedApp = false
            refresh
        } else {
            false
        }
    }

    /**
     * The button shows only on the last row of a list longer than five rows. For example, with 8
     * rows, row 7 shows it and row 6 hides it. With 5 rows it stays hidden, and out-of-range
     * positions hide it.
     */
    internal fun updateScrollToFirstButton(currentPosition: Int) {
        if (isBlockListLong() && currentPosition >= 0 && currentPosition < blockAdapter.size()) {
            if (currentPosition == blockAdapter.size() - 1) {
                Utils.show(getBinding().btScrollToFirst)
            } else {
                Utils.hide(getBinding().btScrollToFirst)
            }
        } else {
            Utils.hide(getBinding().btScrollToFirst)
        }
    }

    /**
     * An empty adapter means a first load: loading is shown, except for the lock screen id, the UI
     * state is reset and content is requested. A filled adapter, kept from an earlier view, is
     * shown at once and checked for deleted items and ended events.
     */
    private fun initData() {
        Logger.debug("initData: ${blockAdapter.isEmpty()}, ${blockAdapter.data()}, type: ${type.structureId}")
        if (blockAdapter.isEmpty()) {
            if (type.structureId != "LockScreenId") {
                showLoading()
            }
            viewModel.resetUiState()
            loadContentForType()
        } else {
            Utils.show(getBinding().vgvItem)
            viewLifecycleOwner.lifecycleScope.launch {
                deleteItemHandler.checkDeleteItem(viewLifecycleOwner.lifecycleScope, blockAdapter.data())
                eventsHandler.checkEndEvents(viewLifecycleOwner.lifecycleScope, blockAdapter.data())
            }
        }
    }

    /**
     * Needs a selected row. The row's name titles the VOD screen, and the item's idToPlay selects
     * the content.
     */
    private fun openBlockVod(item: Item) {
        val block = blockAdapter.item(getBinding().vgvItem.selectedPosition)
        if (block != null) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                NavigationFragmentDirections.actionNavigationFragmentToVodNavigationFragment(block.name, item.idToPlay)
            )
        }
    }

    private fun openLive() {
        parentFragment?.parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToLive())
    }

    /**
     * On success the user rows refresh with mode 3, the card's follow button text and icon follow
     * subscribe, and follow tracking is posted. A login requirement opens login and pops home_nav.
     * The observer is removed after any non-null state, so one click gives one update.
     */
    private fun onFollowStateChanged(state: BlockViewModel.FollowState?) {
        if (state == null) return
        Logger.debug("Follow; $state")
        if (state.state) {
            viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(3, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
            )
            comingItem?.isSubscribed = state.subscribe
            bindingRef?.get()?.btComingContent?.let { btComingContent ->
                context?.let { context ->
                    btComingContent.text = context.getString(
                        if (state.subscribe) R.string.text_has_warning_for_me else R.string.text_warning_for_me
                    )
                    btComingContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            if (state.subscribe) R.drawable.ic_check_coming else R.drawable.ic_notification_normal
                        ), null, null, null
                    )
                }
                Utils.show(btComingContent)
            }
            blockTrackingProxy.postTrackingFollow(comingItem, state.subscribe)
        } else if (state.isRequiredLogin) {
            parentFragment?.parentFragment?.navigateToLogin(
                popupToId = R.id.home_nav,
                popUpToInclusive = true
            )
        }
        followStateObserver?.let { viewModel.followState.removeObserver(it) }
    }

    /**
     * Built lazily from the grandparent's controller on first access. A null controller is passed
     * through as null.
     */
    private fun createEventTriggerNavigation(): EventTriggerNavigation {
        return EventTriggerNavigation(parentFragment?.parentFragment?.findNavController())
    }

    /**
     * Logged-in users open the game. Other users go to login with the game's destination id.
     */
    private fun openGameElofun(item: Item) {
        if (sharedPreferences.userLogin()) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                WelcomeNavDirections.actionGlobalToGameElofun(id = item.id, appName = item.titleVie)
            )
        } else {
            parentFragment?.parentFragment?.navigateToLogin(
                navigationId = R.id.game_elofun_nav
            )
        }
    }

    private fun openGameMobi(item: Item) {
        if (sharedPreferences.userLogin()) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                WelcomeNavDirections.actionGlobalToGameMobi(id = item.id, appId = item.appId, appName = item.titleVie)
            )
        } else {
            parentFragment?.parentFragment?.navigateToLogin(
                navigationId = R.id.game_mobi_nav
            )
        }
    }

    private fun createEventsHandler(): EventsHandler {
        return EventsHandler()
    }

    private fun updateCacheTrackingData(data: Item, folderId: String) {
        blockTrackingProxy.updateCacheTrackingData(data, folderId)
    }

    /**
     * The menu gets the first chance. When it does not take the item, league opens sport detail
     * and app_category opens the VOD list, using the great-grandparent's controller. Other content
     * types do nothing.
     */
    private fun openCategory(item: Item) {
        val navigationFragment = parentFragment?.parentFragment
        if (navigationFragment is NavigationFragment) {
            if (!navigationFragment.convertAndAddItemToMenu(item)) {
                when (item.typeContent) {
                    "league" -> {
                        navigationFragment.parentFragment?.findNavController()?.navigateSafe(
                            HomeNavDirections.actionGlobalToSportDetailNavigation(item.idToPlay, item.titlePage ?: "")
                        )
                    }
                    "app_category" -> {
                        navigationFragment.parentFragment?.findNavController()?.navigateSafe(
                            NavigationFragmentDirections.actionNavigationFragmentToVodNavigationFragment(item.titleVie, item.idToPlay)
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets hasLaunchedApp, which consumeListRefreshFlag reads in onResume to decide whether to
     * refresh the app list.
     */
    private fun openApp(item: Item) {
        blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
        item.launchApp(requireContext(), sharedPreferences = sharedPreferences) {
            hasLaunchedApp = true
        }
    }

    private fun openAppStore(item: Item) {
        blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
        parentFragment?.parentFragment?.findNavController()?.navigateSafe(
            WelcomeNavDirections.actionGlobalToAppStore(pageId = item.id, blockId = item.idToPlay, type = item.type)
        )
    }

    private fun createShowNotificationReceiver(): ShowNotificationBroadcastReceiver {
        return ShowNotificationBroadcastReceiver()
    }

    private fun openMailBox() {
        if (sharedPreferences.userLogin()) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToMailBox())
        } else {
            parentFragment?.parentFragment?.navigateToLogin(
                navigationId = R.id.mailBoxFragment
            )
        }
    }

    private fun createShowNotificationIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("LocalBroadcastShowNotification")
            addAction("LocalBroadcastShowAdsWelcome")
        }
    }

    /**
     * When shouldShowLayout is set, the grid appears after 500 ms and focus is requested
     * afterwards if the view still exists. Otherwise focus is requested immediately.
     */
    private fun showLayoutOrRequestFocus(shouldShowLayout: Boolean) {
        if (shouldShowLayout) {
            showContentWithDelay {
                // The view may have been destroyed before the layout was shown
                if (binding != null) {
                    checkFirstRequestFocusAndSendLoadPageSuccess()
                }
            }
        } else {
            checkFirstRequestFocusAndSendLoadPageSuccess()
        }
    }

    /**
     * A notification stops the trailer only when the highlight item visibly has focus, and is
     * ignored otherwise. A welcome ad stops the trailer in the same case. Otherwise it cancels the
     * pending trailer and the full-screen timer.
     */
    inner class ShowNotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            when {
                intent.action == "LocalBroadcastShowNotification" && isFocusedItemVisible() -> {
                    stopTrailerPlayback(removePlayerView = true)
                    return
                }

                intent.action == "LocalBroadcastShowAdsWelcome" -> if (isFocusedItemVisible()) {
                    stopTrailerPlayback(removePlayerView = true)
                    return
                } else {
                    resetTrailer()
                    cancelEnterHighlightDelay()
                }
            }
        }
    }

    /**
     * Each collector runs in its own coroutine under repeatOnLifecycle(STARTED). Collection stops
     * at onStop, restarts at onStart and ends with the view.
     */
    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // highlightItems has no replay buffer, so rows emitted while no collector is
                // active are dropped.
                highlightItems.collect { highlightItems(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeleteItemFlowJob(this@BlockFragment).collectDeleteItems()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EndEventsFlowJob(this@BlockFragment).collectEndEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectOtherUiState()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TrailerStateFlowJob(this@BlockFragment).collectTrailerState()
            }
        }
    }

    private fun playerControl() = playerControlCallback

    /**
     * Posts a ClearManual tracking event with log id 602, using the cleared type as the item name.
     */
    internal fun sendClearManualEvent(type: String) {
        trackingProxy.sendEvent(
            AppInfor(
                trackingInfor,
                "602",
                trackingProxy.moduleId(),
                trackingProxy.moduleName(),
                event = "ClearManual",
                itemName = type,
            )
        )
    }

    internal val userPassManagementProvider: UserPassManagementProvider
        get() = userPassManager

    /**
     * Sport detail uses the tracking folder id, and home uses the selected row's id. Other page
     * types give an empty string.
     */
    fun currentStructureId(): String {
        return when (type) {
            is Type.SportDetail -> trackingProxy.folderId()
            is Type.Home -> (getSelectedBlock()?.id).orEmpty()
            else -> ""
        }
    }

    /**
     * Hides loading and saves a local notification, falling back to a generic title and a fixed
     * text. It then refreshes the user rows with mode 2 after removing a follow and mode 1
     * otherwise.
     */
    fun handleRemovePersonalContent(state: BlockViewModel.RemovePersonalContentUiState) {
        hideLoading()
        val title = state.data.title.ifEmpty { getString(R.string.title_text_warning_general) }
        val content = state.data.content.ifEmpty { "Nội dung đã bị xoá khỏi thư viện của bạn" }
        sharedPreferences.saveNotificationLocal(
            context,
            SharedPreferences.NotificationLocal(title = title, des = content),
        )
        val mode = if (state.type == "follow") 2 else 1
        viewModel.onUiEvent(
            BlockViewModel.UiEvent.RefreshUserBlocks(mode, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
        )
    }

    fun unregisterNotificationReceiver() {
        try {
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(notificationReceiver) }
        } catch (_: Exception) {
            // failures while unregistering are ignored
        }
    }

    /**
     * Acts only under a SportDetailNavigationFragment. The header shows on row 0 and is hidden on
     * any other row or when there is no view.
     */
    fun updateSportHeaderVisibility() {
        val grandparent = parentFragment?.parentFragment
        if (grandparent !is SportDetailNavigationFragment) return
        val selectedPosition = binding?.vgvItem?.selectedPosition ?: -1
        if (selectedPosition == 0) grandparent.showHeader() else grandparent.hideHeader()
    }

    /**
     * A view-all tile is treated as the item its idToPlay names. The shop id sends the shop
     * broadcast on Box and Tv, and other platforms do nothing. Any other item launches its app,
     * except a view-all tile, which does nothing. Both cases go through checkLockAndRun.
     */
    fun handleItemSelection(item: Item, position: Int, needsLock: Boolean) {
        val isViewAll = item.id == "view-all"
        val effectiveItem = if (isViewAll) item.copy(id = item.idToPlay) else item

        when {
            effectiveItem.id == "fptplayshop" -> {
                when (platform) {
                    is Box -> {
                        checkLockAndRun(effectiveItem, position, needsLock) {
                            sendOmniShopBroadcast()
                        }
                    }
                    is Tv -> {
                        checkLockAndRun(effectiveItem, position, needsLock) {
                            sendOmniShopBroadcast()
                        }
                    }
                }
            }
            !isViewAll -> {
                checkLockAndRun(effectiveItem, position, needsLock) {
                    launchItemApp(effectiveItem)
                }
            }
        }
    }

    fun setPlayerLive(live: Boolean) {
        playerControlData.isLive = live
    }

    fun currentHighlightViewHolder(): BlockHighlightViewHolder? {
        return currentViewHolder as? BlockHighlightViewHolder
    }

    /**
     * The getters read the fields at call time, so the proxy always sees the current rows, stream
     * and highlight item.
     */
    fun bindRefreshInfoEvent(blockTrackingProxy: BlockTrackingProxy) {
        blockTrackingProxy.updateRefreshInforEvent(object :
            BlockTrackingProxy.RefreshInforEvent {
            override fun blockData() = blockAdapter.data()
            override fun currentStream() = stream
            override fun highlightItem() = currentItem
            override fun trackingInfor() = this@BlockFragment.trackingInfor
            override fun trackingProxy() = this@BlockFragment.trackingProxy
        })
    }

    fun updateItemPosition(position: Int, item: Item) {
        trackingProxy.updatePositionItemInBlockData(position.toString())
        trackingProxy.updateItemIsRecommendInBlockData(item.isRecommendData)
    }

    /**
     * isError true gives the error text and a retry action. False gives the empty-page text with
     * search and home actions.
     */
    fun errorBlock(isError: Boolean): Block {
        return Block(
            type = Block.Type.Error,
            name = errorMessageText(isError),
            items = buildErrorActions(isError)
        )
    }

    /**
     * Without a context the text is empty.
     */
    fun errorMessageText(isError: Boolean): String {
        val context = context ?: return ""
        return if (isError) {
            context.getString(R.string.text_error_message_page_block_items_error)
        } else {
            context.getString(R.string.text_error_message_page_items_empty)
        }
    }

    /**
     * A list of five rows or fewer never shows the scroll-to-first button.
     */
    fun isBlockListLong(): Boolean {
        return blockAdapter.size() > 5
    }

    /**
     * removeLast also drops the handler, which turns showAutoplayStatusWithDelay into a no-op
     * until setupViews creates a new one.
     */
    fun resetDelayHandler(removeLast: Boolean) {
        delayHandler2s?.reset()
        if (removeLast) delayHandler2s = null
    }

    fun doNothing() {}

    val highlightItems = MutableSharedFlow<List<Block>>()

    /**
     * Emits on the view's lifecycle scope. Rows emitted while the view is below STARTED are
     * dropped, as described at highlightItems.
     */
    fun launchHighlightItems(items: List<Block>) {
        viewLifecycleOwner.lifecycleScope.launch {
            highlightItems.emit(items)
        }
    }

    // CastLab DRM request for the given stream
    fun buildCastLabDrm(stream: Stream): IPlayer.Request.Drm =
        IPlayer.Request.Drm(
            sessionId = stream.sessionId,
            userId = sharedPreferences.userId(),
            merchant = stream.merchant,
            type = IPlayer.DrmType.CAST_LAB,
        )

    // Sigma DRM request; received keys are stored through insertDrmKey

    fun buildSigmaDrm(stream: Stream): IPlayer.Request.Drm =
        IPlayer.Request.Drm(
            sessionId = stream.sessionId,
            userId = sharedPreferences.userId(),
            merchant = stream.merchant,
            appId = "sigma",
            type = IPlayer.DrmType.SIGMA,
            drmKey = IPlayer.Request.Drm.DrmKey(
                drmCallback = object : IPlayer.DrmCallback {
                    override fun onDrmCallback(data: ByteArray?) {
                        this@BlockFragment.insertDrmKey(data)
                    }
                },
                keyOffId = getDrmOffIdBytes(),
            ),
            enableDrmOffline = sharedPreferences.configEnableDrmOffLine(),
            stagingMode = ::platformConfig.isInitialized && isTDMStagingEnvironment(platformConfig, false),
        )

    fun getMulticast(streamConfig: StreamConfig): String {
        return streamConfig.multicast
    }

    /**
     * Stores a received key for the stream currently set. Live keys use contentId and autoProfile,
     * and VOD keys also use episodeId. Nothing is stored when there is no view, no data or no
     * streamConfig.
     */
    fun insertDrmKey(data: ByteArray?) {
        if (binding != null && data != null)
            viewLifecycleOwner.lifecycleScope.launch {
                streamConfig?.let {
                    if (it.isLive) {
                        viewModel.drmHelper()
                            .insertDrmKeyLive(
                                it.contentId,
                                it.autoProfile,
                                data
                            )
                    } else {
                        viewModel.drmHelper()
                            .insertDrmKeyVod(
                                it.contentId,
                                it.episodeId,
                                it.autoProfile,
                                data
                            )
                    }
                }
            }
    }

    /**
     * Only the default block_fragment layout has the guide. The change runs 50 ms later on the
     * root view, and not at all without a view.
     */
    fun checkAndShowTextGuide(hasRemoveFeature: Boolean) {
        Logger.debug("BlockFragment checkAndShowTextGuide layoutId: ${layoutId() != R.layout.block_fragment} - hasRemoveFeature: $hasRemoveFeature")
        if (layoutId() != R.layout.block_fragment) return
        binding?.root?.let {
            it.postDelayed({
                setTextGuideVisible(hasRemoveFeature)
            }, 50L)
        }
    }

    /**
     * Default states are ignored. Coming-soon states play in the card when they have a URL, and
     * otherwise stop and detach the player. Other states show a login, upgrade or server-message
     * banner. A playable URL starts the highlight trailer only under a NavigationFragment whose
     * menu is unfocused and whose destination passes isNavigationDestination. Otherwise the row
     * details return.
     */
    fun handleTrailerState(state: TrailerState) {
        if (state.defaultData) return
        if (state.isComingBlock == true) {
            comingBlock = true
            if (state.data?.url?.isNotEmpty() == true) {
                attachPlayerView { onTrailerStateChanged(state) }
            } else {
                stopTrailerPlayback(removePlayerView = true)
            }
        } else {
            comingBlock = false
            if (state.isRequiredLogin) {
                showBannerMessage(state.errorMessage)
            } else if (state.isRequiredVip) {
                val upgradeMsg = state.requiredVip?.requireVipDescription ?: ""
                showBannerMessage(upgradeMsg)
            } else if (state.data?.errorCode == 45 ||
                state.data?.errorCode == 46
            ) {
                showBannerMessage(state.data?.message ?: "")
            } else {
                val multiProfileFragment =
                    (parentFragment?.parentFragment as? NavigationFragment)
                val currentDestination =
                    multiProfileFragment?.findNavController()?.currentDestination
                if (state.data?.url?.isNotEmpty() == true
                    && multiProfileFragment != null
                    && !multiProfileFragment.isFocusedMenu()
                    && (currentDestination == null || isNavigationDestination(currentDestination.id))
                ) {
                    attachPlayerViewToHighlight { playTrailer(state) }
                } else {
                    currentHighlightViewHolder()?.animateShowContent()
                }
            }
        }
    }

    /**
     * Only subclasses that enable it auto-fetch. The selected row's items are then requested with
     * pageIndex 5.
     */
    fun autoFetchIfEmpty(itemEmpty: Boolean) {
        if (itemEmpty && enableAutoFetchBlockWhenFirstSessionEmpty()) {
            val selectedPosition = binding?.vgvItem?.selectedPosition ?: -1
            if (selectedPosition >= 0) loadBlockItems(selectedPosition, 5)
        }
    }

    /**
     * firstRequestFocus receives true when the menu is hidden and false when it is shown.
     */
    fun requestFirstFocus() {
        val parentFrg = parentFragment?.parentFragment
        if (parentFrg is NavigationFragment) {
            if (parentFrg.hideMenu()) {
                blockAdapter.firstRequestFocus(true)
            } else blockAdapter.firstRequestFocus(false)
        }
    }

    /**
     * True only when the highlight row has a focused item and that row's holder is the one at
     * adapter position 0.
     */
    fun isFirstItemFocused(): Boolean {
        return currentHighlightViewHolder()?.haveFocusItem() == true && isItemAtPositionFocused(0)
    }

    /**
     * Runs the load later on the main thread, after the current event finishes. Nothing is posted
     * without a view.
     */
    fun postTrailerHighlight(item: Item, isCUClick: Boolean) {
        binding?.root?.post {
            loadTrailer(item, isCUClick)
        }
    }

    /**
     * Unlocked items run at once, and a locked item also runs at once in navigation mode.
     * Otherwise a logged-in user goes through the ViewModel's code check, with listeners ready for
     * the confirm and create dialogs. A logged-out user is sent to login, with the item stored for
     * replay.
     */
    fun checkLockAndRun(item: Item, position: Int, isNavigation: Boolean, block: () -> Unit) {
        if (item.isLock) {
            if (isNavigation) {
                block()
            } else {
                if (sharedPreferences.userLogin()) {
                    // Listeners are cleared before being set, so each key holds only the listener
                    // for this item.
                    parentFragment?.parentFragment?.clearFragmentResultListener("ConfirmPasswordDialog")
                    // a code confirmed before this item was asked for (the management code just created) opens nothing
                    parentFragment?.parentFragment?.clearFragmentResult("ConfirmPasswordDialog")
                    parentFragment?.parentFragment?.setFragmentResultListener("ConfirmPasswordDialog") { requestKey, bundle ->
                        confirmResultListener(block)(requestKey, bundle)
                    }
                    parentFragment?.parentFragment?.clearFragmentResultListener("SETTING_VERIFY_OTP_V2_RESULT_KEY")
                    parentFragment?.parentFragment?.clearFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY")
                    parentFragment?.parentFragment?.setFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY") { requestKey, bundle ->
                        createUserPassResultListener(block)(requestKey, bundle)
                    }
                    // The ViewModel check decides which dialog appears. The listeners above
                    // receive its result.
                    viewModel.onUiEvent(BlockViewModel.UiEvent.UserPassManagementCheck)
                } else {
                    // onUnlockItemLoginResult reads itemToUnlock after login.
                    itemToUnlock = Pair(position, item)
                    parentFragment?.parentFragment?.let {
                        it.navigateToLogin(resultKey = "LoginSuccessToUnlockItem")
                    }
                }
            }
        } else block()
    }

    /**
     * True when the highlight row has a focused item and is the holder at the selected grid
     * position. Without a view the position is -1, which gives false.
     */
    fun isFocusedItemVisible(): Boolean {
        val holder = currentHighlightViewHolder()
        return holder?.haveFocusItem() == true && isItemAtPositionFocused(binding?.vgvItem?.selectedPosition?:-1)
    }

    /**
     * A lookup that throws, and NO_POSITION, both count as not focused.
     */
    fun isItemAtPositionFocused(position: Int): Boolean {
        val focusedBlock = currentHighlightViewHolder() ?: return false
        val targetViewHolder = if (position != RecyclerView.NO_POSITION) {
            try {
                binding?.vgvItem?.findViewHolderForAdapterPosition(position)
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        return targetViewHolder == focusedBlock
    }

    /**
     * All four conditions must hold: a wired connection, IPTV mode on for this platform, a
     * non-empty multicast address and a live stream. For example, a live stream without a wired
     * connection plays by URL.
     */
    fun shouldUseIptv(streamConfig: StreamConfig): Boolean {
        val rs = isEthernetConnection() && sharedPreferences.isIptvMode(platform.isSupportIPTVMode()) && getMulticast(streamConfig).isNotEmpty() && streamConfig.isLive
        return rs
    }

    fun isDrmTypeThree(streamConfig: StreamConfig): Boolean {
        return streamConfig.drmType == "3"
    }

    /**
     * Adds 22sdp of top padding when the ViewModel asks for top alignment, and none otherwise.
     */
    fun applyTopAlignPadding() {
        binding?.vgvItem?.setPadding(0, if (viewModel.topAlign()) resources.getDimensionPixelSize(R.dimen._22sdp) else 0, 0, 0)
    }

    fun registerLocalReceiver() {
        try {
            context?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(notificationReceiver, notificationIntentFilter())
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The unlock flow runs in the view's lifecycle scope and ends if the view is destroyed.
     */
    fun launchUnlockCheck(item: Item, position: Int, isPending: Boolean, block: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            UnlockItemCoroutine(item, this@BlockFragment, isPending, block, position).unlockItem()
        }
    }

    /**
     * Marks the trigger as skipped in the ViewModel and logs a Back click with no deeplink.
     */
    fun onSkipEventTriggerClicked(eventTriggerId: String, triggerData: BlockEventTriggerData) {

        viewModel.onUiEvent(BlockViewModel.UiEvent.UpdateSkipEventTrigger(triggerData.eventId, eventTriggerId))
        eventTriggerTrackingProxy.sendLogOnClickedEventTrigger(
            triggerData.eventId, triggerData.type, triggerData.surveyId, "Back", "", "Block"
        )
    }

    /**
     * Cancels the scheduled trailer, the running trailer job and the trailer state, without
     * touching the player.
     */
    fun resetTrailer() {
        delayHandler?.reset()
        viewModel.resetTrailerJob()
        viewModel.resetTrailerState()
    }

    /**
     * First tears down the previous holder's player view, overlays and request. Then, if the new
     * holder has a focused item and the item changed, it schedules TrailerHighlightCallback after
     * intervalMillis. For example, vod with 3 s configured waits 3000 ms, and other types schedule
     * nothing.
     */
    fun resetAndRequestTrailer(holder: BlockHighlightViewHolder, item: Item) {
        cancelEnterHighlightDelay()
        // the player gives way to the banner of the item now focused (the row has just shown its details)
        currentHighlightViewHolder()?.removePlayerView(playerView, item)
        currentHighlightViewHolder()?.apply {
            hideLogoOverlay()
            stopShowIpPlayer()
            hideStatusPlayer()
        }
        delayHandler?.reset()
        viewModel.resetTrailerJob()
        player.setRequest(null)
        player.stop(true)
        // An unfocused holder leaves the player stopped and currentItem unchanged.
        if (!holder.haveFocusItem()) return
        if( currentItem != item) {
            currentItem =  item
            delayHandler?.let { delay ->
                delay.reset()
                val delayTime = intervalMillis(item.type)
                if (delayTime > 0) {
                    delay.setCallback(
                        TrailerHighlightCallback(item, this@BlockFragment)
                    )
                    delay.start(delayTime)
                }
            }
        }
    }

    /**
     * Kid profiles do nothing. The click is logged with the first button's deeplink, then survey
     * and interact triggers open their flows, and other types are only logged. Exceptions are
     * printed and not rethrown.
     */
    fun handleEventTriggerClick(triggerData: BlockEventTriggerData) {
        try {
            if (this.sharedPreferences.isUserProfileKid()) return
            eventTriggerTrackingProxy.sendLogOnClickedEventTrigger(triggerData.eventId, triggerData.type, triggerData.surveyId, "ActiveButton", triggerData.buttons.firstOrNull()?.deeplink?:"", "Block")
            when(triggerData.type) {
                "survey" -> {
                    eventTriggerNavigation.navigationToSurveyFromBlockHome(triggerData)
                }
                "interact" -> {
                    eventTriggerNavigation.navigationToInteractFromBlockHome(triggerData)
                }
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * Each action item uses its own id as its type, so onClickedItem can match on the id. Titles
     * are empty without a context.
     */
    fun buildErrorActions(isShowRetry: Boolean): List<Item> {
        return if (isShowRetry) {
            listOf(
                Item(
                    id = "BlockItemErrorActionRetry",
                    titleVie = context?.getString(R.string.text_retry).orEmpty(),
                    type = "BlockItemErrorActionRetry"
                )
            )
        } else {
            listOf(
                Item(
                    id = "BlockItemErrorActionGoToSearch",
                    titleVie = context?.getString(R.string.text_search_).orEmpty(),
                    type = "BlockItemErrorActionGoToSearch"
                ),
                Item(
                    id = "BlockItemErrorActionGoToHome",
                    titleVie = context?.getString(R.string.payment__text_go_to_home).orEmpty(),
                    type = "BlockItemErrorActionGoToHome"
                )
            )
        }
    }

    // Destinations on which the block trailer may start playing
    fun isNavigationDestination(currentDestinationID: Int): Boolean {
        return currentDestinationID == R.id.navigationFragment || currentDestinationID == R.id.vodNavigationFragment || currentDestinationID == R.id.sportDetailNavigationFragment
    }

    /**
     * Items without an id are ignored. Sport schedule and sport group objects open their own
     * screens, and view-all tiles are dispatched on their type. Any other item records its
     * tracking position and is dispatched on its type. Navigation uses the grandparent's
     * controller, and locked kinds go through launchUnlockCheck or handleItemSelection with
     * checkLock.
     */
    fun handleItemClick(position: Int, item: Item, checkLock: Boolean = false) {
        if (item.id.isEmpty()) {
            return
        }
        // The row position is cached in the adapter before any navigation.
        blockAdapter.cachedBlockPosition(getBinding().vgvItem.selectedPosition)
        if (item.convertObject is SportScheduleOrResult) {
            val data = item.convertObject
            // Only event highlights that have an id and one of the three listed schedule types
            // open event detail. Other schedule objects do nothing.
            if ((data.typeHighlight == "eventtv" || data.typeHighlight == "event") && data.highlightId.isNotEmpty()) {
                if (data.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT || data.type == SportScheduleOrResult.Type.BLOCK_ITEM_SCHEDULE_CONTENT || data.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER) {
                    val eventComingNavController = parentFragment?.parentFragment?.findNavController()
                    eventComingNavController?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToEventDetail(data.highlightId, data.typeHighlight, item.blockType)
                    )
                }
            }
        } else if (item.convertObject is SportGroup) {
            // selectedFocus keeps ordinals 0 and 1 and maps every higher ordinal to 0. For
            // example, ordinal 2 gives 0.
            val data = item.convertObject
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        HomeNavDirections.actionGlobalToSportTournament(
                            id = data.generalId,
                            pageId = currentPageId(),
                            title = data.generalTitle,
                            type = data.generalType,
                            blockType = blockAdapter.item(getBinding().vgvItem.selectedPosition)?.convertTypeToString() ?: "",
                            selectedFocus = if (data.type.ordinal > 1) 0 else data.type.ordinal
                        )
                    )
        } else if (item.id == "view-all") {
            // View-all clicks are tracked before being dispatched on item.type.
            blockTrackingProxy.postEventViewAllItem(item.blockType, item.blockName)
            when (item.type) {
                "category_highlight", "category_vod" -> {
                    // A category view-all uses the tile's own type and idToPlay, but the selected
                    // row's name and customData.
                    blockAdapter.item(getBinding().vgvItem.selectedPosition)?.also { data ->
                        Logger.debug("BlockFragment viewAll data: $data")
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigateSafe(
                                HomeNavDirections.actionGlobalToCategoryNavigation(
                                    title = data.name,
                                    structureId = item.idToPlay,
                                    structureType = item.type,
                                    blockTypeContent = item.type,
                                    blockType = data.convertTypeToString(),
                                    pageId = currentPageId(),
                                    customData = data.customData
                                )
                            )
                    }
                }

                "list-channel" -> launchUnlockCheck(item, position, checkLock) {
                        openLive()
                    }

                "app" -> handleItemSelection(item, position, checkLock)
                "page" -> launchUnlockCheck(item, position, checkLock) {
                        openBlockVod(item)
                    }

                else -> {
                    // Any other view-all opens the selected row itself as a block_item category.
                    blockAdapter.item(getBinding().vgvItem.selectedPosition)?.also { data ->
                        Logger.debug("BlockFragment else data: $data --- currentPage: ${currentPageId()}")
                        val eventNavController = parentFragment?.parentFragment?.findNavController()
                        eventNavController?.navigateSafe(
                            HomeNavDirections.actionGlobalToCategoryNavigation(
                                title = data.name,
                                structureId = data.id,
                                structureType = "block_item",
                                blockTypeContent = data.typeContent,
                                blockType = data.convertTypeToString(),
                                pageId = currentPageId(),
                                customData = data.customData
                            )
                        )
                    }
                }
            }
        } else {
            // The position and the recommendation flag go to tracking before dispatch.
            updateItemPosition(position, item)
            trackingInfor.updateItm(item.itm)
            when (item.type) {
                "livetv" -> {
                    updateTrackingScreenPath(item, trackingProxy.folderId())
                    // Live chat is enabled only for realtime comments, and then highlightId is the
                    // chat id. The start reminder is saved before navigating.
                    val isRealtime = item.commentType.isNotEmpty() && item.commentType == "realtime"
                    val commentType = if (isRealtime) item.highlightId else ""
                    saveNotificationReminder(item)
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToLive(
                            id = item.idToPlay,
                            name = item.titleVie,
                            enableLiveChat = isRealtime,
                            idLiveChat = commentType,
                            endTimeEvent = item.endTime,
                            blockType = item.blockType
                        )
                    )
                }

                "eventtv", "event" -> {
                    updateTrackingScreenPath(item, trackingProxy.folderId())
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToEventDetail(
                            id = item.highlightId,
                            type = item.type,
                            blockType = item.blockType
                        )
                    )
                }

                "event_trigger" -> {
                    // skip marks the trigger as skipped under the row's blockId, and control runs
                    // the trigger. Other ids and payloads are ignored.
                    when (val data = item.convertObject) {
                        is BlockEventTriggerData -> {
                            when (item.id) {
                                "skip" -> {
                                    onSkipEventTriggerClicked(item.blockId, data)
                                }

                                "control" -> {
                                    handleEventTriggerClick(data)
                                }

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }

                "vod" -> {
                    updateTrackingScreenPath(item, trackingProxy.folderId())
                    // playDirect is true only when the field equals 1. The trailer id is passed
                    // only when trailers are enabled.
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(
                            id = item.idToPlay,
                            playDirect = (item.playDirect == 1),
                            trailerId = if (item.enableTrailer) item.idTrailer else "",
                            trackingPositionInBlock = position.toString(),
                            trackingBlockPosition = getBinding().vgvItem.selectedPosition
                        )
                    )
                }

                "coming_soon" -> {
                    val typeVideo = if (item.type == "livetv" || item.type == "event") {
                        "livetv"
                    } else {
                        "vod"
                    }
                    // Only one follow observer is kept: any previous observer is removed and the
                    // follow state reset before observing again.
                    followStateObserver?.let {
                        viewModel.followState.removeObserver(it)
                        viewModel.resetFollowState()
                    }

                    followStateObserver = Observer<BlockViewModel.FollowState> { state ->
                        onFollowStateChanged(state)
                    }.also {
                        viewModel.followState.observe(viewLifecycleOwner, it)
                    }

                    // A subscribed item is unfollowed and any other item is followed. The result
                    // arrives in onFollowStateChanged.
                    if (item.isSubscribed) {
                        viewModel.onUiEvent(BlockViewModel.UiEvent.DeleteFollow(typeVideo, item.idToPlay))
                    } else {
                        viewModel.onUiEvent(BlockViewModel.UiEvent.AddFollow(typeVideo, item.idToPlay))
                    }
                    Logger.debug("Follow; $item")
                }

                "vod_playlist" -> {
                    updateTrackingScreenPath(item, trackingProxy.folderId())
                    // vod_playlist also passes the player's current duration as the trailer
                    // duration when trailers are enabled, and 0 otherwise.
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(
                            id = item.idToPlay,
                            type = item.type,
                            playDirect = item.playDirect == 1,
                            trailerId = if (item.enableTrailer) item.idTrailer else "",
                            trailerDuration = if (item.enableTrailer) player.currentDuration() else 0,
                            trackingPositionInBlock = position.toString(),
                            trackingBlockPosition = getBinding().vgvItem.selectedPosition
                        )
                    )
                }

                "page" -> launchUnlockCheck(item, position, checkLock) {
                        openCategory(item)
                    }

                "fptplayshop" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    navigateFptShop()
                }

                "account" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    // Logged-in users open settings. Other users go to login aimed at account_nav.
                    if (sharedPreferences.userLogin()) parentFragment?.parentFragment?.findNavController()
                        ?.navigateSafe(HomeNavDirections.actionGlobalToSettingNav())
                    else parentFragment?.parentFragment?.let { fragment ->
                        fragment.navigateToLogin(navigationId = R.id.account_nav)
                    }
                }

                "game" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    blockTrackingProxy.postEventAppByEnterModule(item.idToPlay, item.titleVie, this is MainFragment, item.appId)
                    // Play-or-share needs a login, and the two named games go through the unlock
                    // check. Any other game id only posts tracking.
                    if (item.referStructureType == "game_playorshare" || item.id == "game_playorshare") {
                        if (sharedPreferences.userLogin())
                            parentFragment?.parentFragment?.findNavController()
                                ?.navigateSafe(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
                        else parentFragment?.parentFragment?.let { fragment ->
                            fragment.navigateToLogin(navigationId = R.id.game_play_or_share_nav)
                        }
                    } else if (item.id == "game_elofun") {
                        launchUnlockCheck(item, position, checkLock) {
                            openGameElofun(item)
                        }
                    } else if (item.id == "game_mobi") {
                        launchUnlockCheck(item, position, checkLock) {
                            openGameMobi(item)
                        }
                    }
                }

                "app" -> handleItemSelection(item, position, checkLock)

                "partner" -> handleItemSelection(item, position, checkLock)

                "chplay-store-app" -> launchUnlockCheck(item, position, checkLock) {
                    openApp(item)
                }

                "mailbox" -> launchUnlockCheck(item, position, checkLock) {
                    openMailBox()
                }

                "app_store" -> launchUnlockCheck(item, position, checkLock) {
                    openAppStore(item)
                }

                // a tool entry: the speed test is the one tool (its id is its tools-info key)
                "tool" -> if (item.id == "speedtest") {
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToSpeedTest(item.id))
                }

                "category_highlight", "category_vod" -> {
                    // An empty idToPlay falls back to the tracking folder id. The callback caches
                    // the item under that id in entrySubModuleCache.
                    val prevId = item.idToPlay.ifEmpty {
                        trackingProxy.folderId()
                    }
                    blockTrackingProxy.postEventAppByEnterSubModule(item , prevId) { thisItem, iPrevId ->
                        trackingInfor.updateItm(thisItem.itm)
                        entrySubModuleCache[iPrevId] = thisItem
                    }
                    // A selected row is needed only for its customData. Without one, nothing
                    // opens.
                    blockAdapter.item(getBinding().vgvItem.selectedPosition)?.also { data ->
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigateSafe(
                                HomeNavDirections.actionGlobalToCategoryNavigation(
                                    title = item.titleVie,
                                    structureId = item.idToPlay,
                                    structureType = item.type,
                                    blockTypeContent = item.type,
                                    pageId = currentPageId(),
                                    customData = data.customData,
                                )
                            )
                    }
                }
                else -> {
                    // Unknown types show a feature-not-supported notification, using the
                    // configured title and message or fixed fallbacks when they are empty.
                    sharedPreferences.configDialogFeatureNotSupportedTitle().ifEmpty {
                        "Tính năng không được hỗ trợ"
                    }.let {
                        saveNotificationLocal(
                            sharedPreferences,
                            context,
                            SharedPreferences.NotificationLocal(
                                title = it,
                                des = sharedPreferences.configDialogFeatureNotSupportedMsg()
                                    .ifEmpty {
                                        "Phiên bản hiện tại không hỗ trợ tính năng này, vui lòng cập nhật phiên bản mới nhất."
                                    }
                            )
                        )
                    }
                }
            }
        }
    }

	/**
	 * Items keyed by the previous id that postEventAppByEnterSubModule hands to its callback.
	 */
	private val entrySubModuleCache = HashMap<String, Item>()

	/**
	 * True after a coming-soon card has hidden its overlay for playback. showBannerMessage and
	 * stopTrailerPlayback(true) set it back to false.
	 */
	private var isPlaybackStarted = false

	/**
	 * Created on the first call of getHighlightItemWithDelay.
	 */
	private lateinit var delayLoadBlockItems: IDelayHandler

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// If an override returns a null binding, getBinding throws here.
		binding = blockViewBinding(container)
		return getBinding().root
	}

	/**
	 * Subclasses can supply a binding for another layout. The default wraps the root inflated from
	 * layoutId.
	 */
	open fun blockViewBinding(container: ViewGroup?): IBlockViewBinding? {
		val rootView: View =
			LayoutInflater.from(context).inflate(layoutId(), container, false)
		return IBlockViewBinding(rootView)
	}

	/**
	 * checkAndShowTextGuide treats only this default layout as having the guide stub.
	 */
	open fun layoutId(): Int {
		return R.layout.block_fragment
	}

	/**
	 * The collectors run only once the view reaches STARTED, which happens after this method
	 * returns, so the player and handlers created below exist before any state arrives. initData
	 * comes last because it may start a load.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observerData()
		initEvents()
		bindRefreshInfoEvent(blockTrackingProxy)
		setupViews()
		initPlayer()

		initData()
	}

	/**
	 * Throws NullPointerException outside the window from onCreateView to onDestroyView. Delayed
	 * callbacks should use binding?. instead.
	 */
	@JvmName("requireBinding")
	fun getBinding(): IBlockViewBinding = binding!!

	fun gridViewContent(): IVerticalGridView? = binding?.vgvItem

	/**
	 * Home and sport detail load rows by structure id. Search also sends the ViewModel's query,
	 * type and suggest flag. VOD asks for highlights, and other types load nothing.
	 */
	fun loadContentForType() {
		when (type) {
			is Type.Home, is Type.SportDetail -> {
				viewModel.onUiEvent(BlockViewModel.UiEvent.GetBlock(type.structureId))
			}
			is Type.Search -> {
				viewModel.onUiEvent(
					BlockViewModel.UiEvent.GetBlockSearch(
						type.structureId,
						viewModel.searchQuery(),
						viewModel.searchType(),
						viewModel.ignoreSuggestSearch()
					)
				)
			}
			is Type.Vod -> {
				viewModel.onUiEvent(BlockViewModel.UiEvent.GetVodHighlight(type.structureId, "vod"))
			}
			else -> {}
		}
	}

	fun currentAdapter(): BlockAdapter = blockAdapter

	/**
	 * The page id is the type's structureId.
	 */
	fun currentPageId(): String = type.structureId

	fun getSelectedBlock(): Block? {
		return blockAdapter.item(getBinding().vgvItem.selectedPosition)
	}

	fun getSelectedBlockTypeContent(): String {
		return getSelectedBlock()?.typeContent ?: ""
	}

	open fun checkFirstRequestFocusAndSendLoadPageSuccess() {
		// Focus and the load-success broadcast happen only when the grandparent is a
		// NavigationFragment that accepts focus; the first row takes the focus only while no row has it.
		val navigationFragment = parentFragment?.parentFragment as? NavigationFragment
		if (navigationFragment?.requestFocusContent() == true) {
			blockAdapter.firstRequestFocus(binding?.vgvItem?.hasFocus() != true)
			sendLoadPageSuccess()
		}
	}

	/**
	 * Sent as a local broadcast. Nothing is sent without a context.
	 */
	fun sendLoadPageSuccess() {
		context?.let {
			LocalBroadcastManager.getInstance(it)
				.sendBroadcast(Intent("LocalBroadcastPrivateDataLoadPageSuccess"))
		}
	}

	/**
	 * Refreshes the menu rows with mode 2 only when consumeListRefreshFlag reports a pending
	 * app-list refresh.
	 */
	override fun onResume() {
		super.onResume()
		if (!consumeListRefreshFlag()) return

		viewModel.onUiEvent(BlockViewModel.UiEvent.RefreshMenuBlocks(2, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId()))
	}

	override fun onStart() {
		super.onStart()
	}

	/**
	 * Leaving the screen dismisses the interactive popup, stops the trailer while keeping
	 * currentItem, and stops tracking.
	 */
	override fun onStop() {
		super.onStop()
		dismissPopup()
		stopPlayback(false)
		blockTrackingProxy.stopAndReset()
	}

	fun dismissPopup() {
		try {
			interactiveSdk?.let {
				if (it.isPopupShowing) {
					it.dismissQuickPayDiaLog()
				}
			}
		} catch (_: Exception) {
		}
	}

	/**
	 * The grid's adapter is detached while the view still exists, because the adapter outlives it.
	 * After the binding is cleared, the player callback is removed, the UI state reset, three
	 * delay handlers dropped and playback fully stopped, which clears currentItem.
	 */
	override fun onDestroyView() {
		binding?.vgvItem?.adapter = null
		binding?.vgvItem?.isEnabled = false
		super.onDestroyView()
		binding = null
		player.removePlayerCallback(playerCallbacks)
		viewModel.resetUiState()
		delayHandler1s?.reset()
		delayHandler1s = null
		delayHandler?.reset()
		delayHandler = null
		delayHandler5s?.reset()
		delayHandler5s = null
		stopPlayback(true)
		currentHighlightViewHolder()?.apply {
			stopShowIpPlayer()
			hideLogoOverlay()
			hideStatusPlayer()
		}
	}

	/**
	 * Each call resets the handler, so only the last request within the wait fires. The load uses
	 * pageIndex 5.
	 */
	fun getHighlightItemWithDelay(position: Int, time: Long) {
		if (!::delayLoadBlockItems.isInitialized) {
			delayLoadBlockItems = IDelayHandler()
			viewLifecycleOwner.lifecycle.addObserver(delayLoadBlockItems)
		}
		delayLoadBlockItems.apply {
			reset()
			setCallback(object : IDelayHandler.Callback {
				override fun onSuccess() {
					loadBlockItems(position, 5)
				}
			})
			start(time)
		}
	}

	/**
	 * After 500 ms, loading hides, the grid shows and onShown runs. Once the 1 s handler has been
	 * dropped, nothing happens.
	 */
	fun showContentWithDelay(onShown: (() -> Unit)?) {
		delayHandler1s?.apply {
			setCallback(object : IDelayHandler.Callback {
				override fun onSuccess() {
					hideLoading()
					Utils.show(binding?.vgvItem)
					onShown?.invoke()
				}
			})
			start(500L)
		}
	}

	/**
	 * An empty page shows the empty-page row (search and home actions); blocks show the grid
	 * and take the first focus.
	 */
	fun updateEmptyView() {
		if (blockAdapter.isEmpty()) showPageError(true, false) else showLayoutOrRequestFocus(true)
	}

	open fun hideLoading() {
		Utils.hide(binding?.pbLoading)
	}

	/**
	 * If no card playback has started and a request and holder exist, the row details come back.
	 * With onlyShowStatus and timeAutoPlay set, the autoplay label is scheduled. The full-screen
	 * timer is cancelled in every case.
	 */
	fun onPlaybackStarted(onlyShowStatus: Boolean, timeAutoPlay: Boolean) {
		if (!isPlaybackStarted) {
			if (player.getRequest() != null && currentViewHolder != null) {
				currentHighlightViewHolder()?.animateShowContent()
			}
		}
		if (onlyShowStatus) {
			if (timeAutoPlay) showAutoplayStatusWithDelay()
		}
		cancelEnterHighlightDelay()
	}

	/**
	 * With autoplay and the config's DRM flag set, the sub URL is used, falling back to the main
	 * URL. Without the DRM flag, either mode uses DASH without DRM, then sub, then main.
	 * Non-autoplay with the DRM flag uses the DASH URL only, even when it is empty. For example, a
	 * non-DRM stream with empty urlDashNoDrm and urlSub plays stream.url.
	 */
	fun selectStreamUrl(
		isAutoPlay: Boolean,
		stream: Stream,
		config: BlockViewModel.StreamConfig
	): String {
		return if (isAutoPlay) {
			if (config.isVerimatrix) {
				stream.urlSub.ifEmpty { stream.url }
			} else {
				stream.urlDashNoDrm.ifEmpty { stream.urlSub.ifEmpty { stream.url } }
			}
		} else {
			if (config.isVerimatrix) {
				stream.urlDash
			} else {
				stream.urlDashNoDrm.ifEmpty { stream.urlSub.ifEmpty { stream.url } }
			}
		}
	}

	/**
	 * Shows the coming banner while the player is shown, otherwise binds the message to the highlight holder.
	 */
	fun showBannerMessage(bannerMessage: String) {
		// A started coming-soon playback is undone: the card background and title return, the
		// player leaves the container, and the date shows only if it has text. Otherwise a
		// highlight holder gets its details back along with the message.
		if (isPlaybackStarted) {
			isPlaybackStarted = false
			bindingRef?.get()?.let { itemBinding ->
				Utils.show(itemBinding.vBackground)
				val index = itemBinding.flPlayerContainer?.indexOfChild(playerView) ?: -1
				if (index >= 0) {
					itemBinding.flPlayerContainer?.removeViewAt(index)
				}
				TransitionManager.beginDelayedTransition(itemBinding.root as ViewGroup)
				// An empty or missing title image falls back to the text title.
				if (comingItem?.titleImage.isNullOrEmpty()) {
					Utils.show(itemBinding.tvComingTitle)
				} else {
					Utils.show(itemBinding.ivComingTitle)
				}
				Utils.show(itemBinding.llComingContent)
				if (itemBinding.tvComingDate?.text.isNullOrEmpty()) {
					Utils.hide(itemBinding.tvComingDate)
				} else {
					Utils.show(itemBinding.tvComingDate)
				}
				Utils.show(itemBinding.btComingContent)
			}
		} else if (currentViewHolder is BlockHighlightViewHolder) {
			// The autoplay-status handler is reset so a pending label does not appear over the
			// message.
			resetDelayHandler(false)
			(currentViewHolder as BlockHighlightViewHolder).apply {
				animateShowContent()
				bindBannerMessage(bannerMessage)
			}
		}
		cancelEnterHighlightDelay()
	}

	/**
	 * Moves the player view into the card's container so it fills it, then runs onAttached.
	 * Without a live card binding or container, nothing runs.
	 */
	fun attachPlayerView(onAttached: () -> Unit) {
		bindingRef?.get()?.let { itemBinding ->
			itemBinding.flPlayerContainer?.let { container ->
				(playerView.parent as ViewGroup?)?.removeView(playerView)
				if (container.indexOfChild(playerView) < 0) {
					playerView.layoutParams = FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT
					)
					container.addView(playerView)
				}
				onAttached.invoke()
			}
		}
	}

	/**
	 * Detaches the player from any parent and hands it to the current highlight holder, then runs
	 * onAttached. Without a highlight holder the view stays detached and nothing plays.
	 */
	fun attachPlayerViewToHighlight(onAttached: () -> Unit) {
		(playerView.parent as? ViewGroup)?.removeView(playerView)
		currentHighlightViewHolder()?.let { holder ->
			holder.addPlayerView(playerView, currentItem)
			onAttached.invoke()
		}
	}

	/**
	 * Resets any pending label and starts the handler created with 2 s, calling start() with no
	 * time argument. The label text is empty without a context.
	 */
	fun showAutoplayStatusWithDelay() {
		delayHandler2s?.apply {
			reset()
			setCallback(object : IDelayHandler.Callback {
				override fun onSuccess() {
					currentHighlightViewHolder()?.showStatusPlayer(
						context?.getString(R.string.block_highlight_text_status_autoplay_live_tv) ?: ""
					)
				}
			})
			start()
		}
	}

	fun cancelEnterHighlightDelay() {
		delayHandler5s?.reset()
	}

	/**
	 * Needs a focused item in the holder and a positive configured time in seconds. For example,
	 * 10 gives a 10,000 ms wait before DelayEnterHighlightCallback runs. Any earlier schedule is
	 * reset first.
	 */
	fun startDelayEnterHighlight(vh: BlockHighlightViewHolder, item: Item) {
		delayHandler5s?.apply {
			reset()
			// Without a focusable item there is nothing to start
			if (!vh.haveFocusItem()) return
			if (sharedPreferences.configTimeStartPlayFullscreenTvInSecond() > 0L) {
				setCallback(DelayEnterHighlightCallback(this, vh, item))
				start(TimeUnit.SECONDS.toMillis(sharedPreferences.configTimeStartPlayFullscreenTvInSecond()))
			}
		}
	}

	/**
	 * Negative positions are ignored. The request uses itemPosition 1 and a page size from
	 * configAmountItemPerPage, and pageIndex reaches requestBlockItem as orderBy.
	 */
	fun loadBlockItems(position: Int, pageIndex: Int) {
		if (position >= 0) {
			requestBlockItem(position, sharedPreferences.userId(), 1, sharedPreferences.configAmountItemPerPage(), pageIndex)
		}
	}

	fun isRenretiaStream(stream: Stream) = stream.merchant == "renretia"

	/**
	 * Streams whose merchant matches the literal in isRenretiaStream get the DRM request with a
	 * key callback. All other streams get the session-only request.
	 */
	fun selectDrm(fragment: BlockFragment, stream: Stream): IPlayer.Request.Drm {
		return if (fragment.isRenretiaStream(stream)) fragment.buildSigmaDrm(stream) else fragment.buildCastLabDrm(stream)
	}

	/**
	 * Live keys are the content id, and VOD keys append the episode. For example, content 10 with
	 * episode 3 gives 10/3.
	 */
	fun getContentKey(config: BlockViewModel.StreamConfig) =
		if (config.isLive) config.contentId else config.contentId + "/" + config.episodeId

	/**
	 * An empty offline id gives null. Otherwise the id is Base64-decoded, and Base64.decode throws
	 * IllegalArgumentException on malformed input.
	 */
	fun getDrmOffIdBytes(): ByteArray? {
		return if (viewModel.drmHelper().drmOffId().isEmpty()) null
		else Base64.decode(viewModel.drmHelper().drmOffId(), Base64.DEFAULT)
	}

	/**
	 * Builds a new SDK instance for each popup and replaces the stored one. Any failure is
	 * printed, and no popup shows.
	 */
	fun showInteractivePopup(payload: String, productId: String) {
		try {
			interactiveSdk = InteractiveCoreSDK.Builder()
				.setUserId(adsInfor.userId())
				.setUserPhone(sharedPreferences.userPhone())
				.setAdsResponse(payload)
				.setPlatform(adsInfor.platform())
				.setProductId(productId)
				.setMac(adsInfor.macAddress())
				.setIsAppProduction(!isAdsInteractiveStagingEnvironment(platformConfig))
				.setDarkMode(true)
				.setActivity(activity)
				.build()
			interactiveSdk?.showPopUpInteractive(context)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun expandMenu() {
		val navigationFragment = parentFragment?.parentFragment
		if (navigationFragment is NavigationFragment) {
			navigationFragment.navMenuExpand()
		}
	}

    /**
     * Read from preferences once per fragment instance, on first use. Config changes made after
     * that are not seen.
     */
    val vodInterval: Lazy<Long> = lazy { sharedPreferences.configTimeAutoplayHighlightVodInSecond() }

    val liveInterval: Lazy<Long> = lazy { sharedPreferences.configTimeAutoplayHighlightLiveTvInSecond() }

    /**
     * Home and sport detail request items by page id. Search also sends the ViewModel's query and
     * type and the given orderBy. Other types request nothing.
     */
    fun requestBlockItem(blockPosition: Int, query: String, itemPosition: Int, targetSpanSize: Int, orderBy: Int) {
        when (type) {
            is Type.Home,
            is Type.SportDetail -> {
                viewModel.onUiEvent(
                    BlockViewModel.UiEvent.GetBlockItem(
                        blockPosition,
                        itemPosition,
                        targetSpanSize,
                        1,
                        currentPageId()
                    )
                )
            }

            is Type.Search -> {
                viewModel.onUiEvent(
                    BlockViewModel.UiEvent.GetBlockSearchItem(
                        blockPosition,
                        itemPosition,
                        targetSpanSize,
                        1,
                        viewModel.searchQuery(),
                        viewModel.searchType(),
                        orderBy,
                        currentPageId()
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * IPTV streams play the multicast address. Others get the codec URL set built by
     * buildDrmRequest.
     */
    fun selectStreamRequest(
        config: BlockViewModel.StreamConfig,
        stream: Stream
    ): IPlayer.Request.Url = if (shouldUseIptv(config)) {
        buildIptvRequest(config)
    } else {
        buildDrmRequest(config, stream)
    }

    /**
     * Stops the trailer job and the player. With removePlayerView it also removes the player from
     * the card and clears the card, the item and the started flag. The full-screen timer is
     * cancelled either way.
     */
    fun stopTrailerPlayback(removePlayerView: Boolean) {
        viewModel.resetTrailerJob()
        player.setRequest(null)
        player.stop(true)
        if (removePlayerView) {
            bindingRef?.get()?.flPlayerContainer?.let { container ->
                val index = container.indexOfChild(playerView)
                if (index >= 0) {
                    container.removeViewAt(index)
                }
            }
            comingItem = null
            bindingRef = null
            isPlaybackStarted = false
        }
        cancelEnterHighlightDelay()
    }

    /**
     * The multicast address is the only URL in this request.
     */
    fun buildIptvRequest(config: BlockViewModel.StreamConfig): IPlayer.Request.Url {
        val multicast = getMulticast(config)

        return IPlayer.Request.Url(multicast)
    }

    /**
     * All blocks are cleared first. resetSelectedPosition runs in the refresh callback, after the
     * adapter has applied the empty list: the new first block reports its selection again, and the
     * blocks are asked again only when mVisible is set (a retry, a new search).
     */
    fun refreshBlockData(mVisible: Boolean) {
        blockAdapter.refresh(
            emptyList()
        ) {
            resetSelectedPosition(mVisible)
        }
    }

    fun notificationBroadcastReceiver(): ShowNotificationBroadcastReceiver {
        return notificationReceiver
    }

    /**
     * Each codec URL takes its DRM variant when the config's DRM flag is set, and the plain
     * variant otherwise.
     */
    fun buildDrmRequest(
        config: BlockViewModel.StreamConfig,
        stream: Stream
    ): IPlayer.Request.Url {
        val dashH265Url = if (config.isVerimatrix) {
            stream.urlDashDrmH265
        } else {
            stream.urlDashH265
        }

        val dashAv1Url = if (config.isVerimatrix) {
            stream.urlDashDrmAV1
        } else {
            stream.urlDashAV1
        }

        val dashVp9Url = if (config.isVerimatrix) {
            stream.urlDashDrmVP9
        } else {
            stream.urlDashVP9
        }

        val dashDolbyVisionUrl = if (config.isVerimatrix) {
            stream.urlDashDrmDolbyVision
        } else {
            stream.urlDashDolbyVision
        }

        val dashHdr10PlusUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HDR10Plus
        } else {
            stream.urlDashH265HDR10Plus
        }

        val dashHdrUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HDR
        } else {
            stream.urlDashH265HDR
        }

        val dashHlgUrl = if (config.isVerimatrix) {
            stream.urlDashDrmH265HLG
        } else {
            stream.urlDashH265HLG
        }

        // Live streams take the autoplay branch of selectStreamUrl, and VOD streams take the other
        // branch.
        val url = selectStreamUrl(config.isLive, stream, config)

        return IPlayer.Request.Url(
            url,
            dashH265Url,
            dashAv1Url,
            dashVp9Url,
            dashHlgUrl,
            dashHdr10PlusUrl,
            dashHdrUrl,
            dashDolbyVisionUrl
        )
    }

    /**
     * Fully stops the highlight row: trailer schedule and job, player, stream services, player
     * view and overlays, and tracking. currentItem is cleared only when shouldStopService is set,
     * which lets the same item be scheduled again.
     */
    fun stopPlayback(shouldStopService: Boolean) {
        resetTrailer()
        player.setRequest(null)
        player.stop(true)

        updatePlayerState()
        currentHighlightViewHolder()?.apply {
            removePlayerView(playerView, currentItem)
            hideLogoOverlay()
            stopShowIpPlayer()
            hideStatusPlayer()
        }

        if (shouldStopService) {
            currentItem = null
        }

        blockTrackingProxy.stopAndReset()
    }

    fun showBottomLogoNavigation(shouldShow: Boolean) {
        val navigationFragment = parentFragment?.parentFragment as? NavigationFragment
        navigationFragment?.showBottomLogo(shouldShow)
    }

    open fun showLoading() {
        Utils.show(binding?.pbLoading)
    }

    /**
     * Replaces all rows with a single error row. isNetworkError true selects the retry variant,
     * and false selects the search-and-home variant.
     */
    open fun showPageError(isVisible: Boolean, isNetworkError: Boolean) {
        checkAndShowTextGuide(false)
        blockAdapter.refresh(
            listOf(
                errorBlock(isNetworkError)
            )
        ) {
            showLayoutOrRequestFocus(isVisible)
        }
    }

    fun showPopupInteractive(): Boolean {
        return interactiveSdk?.isPopupShowing ?: false
    }

    fun notificationIntentFilter(): IntentFilter {
        return intentFilter
    }

    fun onEpgTimeChange(time: Long, first: Int, second: Int) = Unit

    fun liveIntervalSeconds(): Long {
        return liveInterval.value
    }

    fun onEpgAvailable() = Unit

    fun pageTypeName(isLive: Boolean): String {
        return if (isLive) "livetv" else "vod"
    }

    open fun updateTrackingScreenPath(item: Item, folderId: String) {
        blockTrackingProxy.updateCacheTrackingData(item, folderId)
    }

    fun vodIntervalSeconds(): Long {
        return vodInterval.value
    }

    /**
     * Stores accessToken;mac as the global token and sets SHOULD_UPDATE_TOKEN only when a
     * different, non-empty token was stored before, so the first call never sets it. A given
     * player type is used as it is. Otherwise a box-specific player is chosen only for IPTV
     * streams with drmType 3, and ExoPlayer is used in every other case.
     */
    fun switchPlayer(playerType: PlayerFacade.PlayerType?, config: BlockViewModel.StreamConfig) {
        Logger.debug("VM -> Switch Player")

        val token = "${sharedPreferences.accessToken()};${sharedPreferences.macAddress()}"
        PlayerFacade.SHOULD_UPDATE_TOKEN = token != PlayerFacade.USER_ACCESS_TOKEN && PlayerFacade.USER_ACCESS_TOKEN != ""
        PlayerFacade.USER_ACCESS_TOKEN = token

        playerType?.let { player.switchPlayer(it) }
            ?: run {
                val useVendorPlayer = shouldUseIptv(config) && isDrmTypeThree(config)
                val selectedType =
                    if (useVendorPlayer) {
                        if (Utils.isBoxHis2022(platform))
                            PlayerFacade.PlayerType.HisensePlayer
                        else if (Utils.isBoxHis2023(platform))
                            PlayerFacade.PlayerType.HisensePlayer
                        else if (Utils.isBoxSEI2022(platform))
                            PlayerFacade.PlayerType.SeiPlayer
                        else if (Utils.isBoxInno2022(platform))
                            PlayerFacade.PlayerType.InnopiaPlayer
                        else PlayerFacade.PlayerType.ExoPlayer
                    } else PlayerFacade.PlayerType.ExoPlayer

                player.switchPlayer(selectedType)
            }
    }

    /**
     * livetv and vod use their configured seconds, so 4 gives 4000 ms. Any other type gives 0,
     * which resetAndRequestTrailer treats as no trailer.
     */
    fun intervalMillis(contentType: String): Long {
        return if (contentType == "livetv") TimeUnit.SECONDS.toMillis(liveIntervalSeconds())
        else if (contentType == "vod") TimeUnit.SECONDS.toMillis(vodIntervalSeconds())
        else 0L
    }

    /**
     * Builds the PlayerHandler request from the config and preferences, chooses the URL and DRM,
     * adds the session header when there is one, and hands everything to
     * playerHandler.bindAndPlay. MQTT ping needs the stream flag, the config switch and an empty
     * urlTrailer. contentType is tv only on the channel page.
     */
    fun bindAndPlayStream(stream: Stream, config: BlockViewModel.StreamConfig) {
        val request = PlayerHandler.Request(
            isDrm = config.isVerimatrix,
            provider = config.sourceProvider,
            merchant = stream.merchant,
            screenType = if (config.isLive) PlayerHandler.ScreenType.Live else PlayerHandler.ScreenType.Vod,
            streamId = config.contentId,
            type = pageTypeName(config.isLive),
            eventId = config.contentId,
            episodeId = config.episodeId,
            bitrateId = config.autoProfile,
            autoProfile = config.autoProfile,
            isFullHd = sharedPreferences.hasSupportFullHd().toInt(),
            pingEnable = stream.pingEnable,
            pingMqttEnable = stream.pingMqtt
                    && sharedPreferences.configEnableMqtt()
                    && stream.urlTrailer.length == 0,
            pingSession = stream.pingSession,
            pingEncrypt = stream.pingEncrypt,
            userId = sharedPreferences.userId(),
            profileId = sharedPreferences.userProfileId(),
            contract = sharedPreferences.subContract(),
            contentType = if (currentPageId() == "channel") "tv" else "",
            timeWaitingToApproveMqttMode2 = sharedPreferences.configMqttMode2WaitingApprovalTime(),
            enablePingBackupMode2 = sharedPreferences.configMqttMode2EnableBackupApi(),
            maxRetryBackupMode2 = sharedPreferences.configMqttMode2MaxRetryBackupApi(),
            timePreviewMqttMode3 = sharedPreferences.configMqttMode3WaitingApprovalTime(),
            enablePingBackupMode3 = sharedPreferences.configMqttMode3EnableBackupApi(),
            maxRetryBackupMode3 = sharedPreferences.configMqttMode3MaxRetryBackupApi(),
        )

        // shouldUseIptv is evaluated here and again for isMulticast, both times against the same
        // config.
        val url = selectStreamRequest(config, stream)
        val drm = selectDrm(this, stream)

        // The stream session is sent as a header only when the stream has one
        val header: Map<String, String> = if (stream.streamSession.isNotEmpty())
            arrayMapOf("x-id" to stream.streamSession) else mapOf()

        playerHandler.bindAndPlay(
            request,
            player,
            IPlayer.Request(
                getContentKey(config),
                config.autoProfile,
                lowLatency = config.lowLatency,
                url = url,
                drm = drm,
                isMulticast = shouldUseIptv(config),
                isLive = config.isLive,
                autoStreaming = IPlayer.Request.AutoStreaming(
                    config.resolutionMaxHeight,
                    config.resolutionMaxWidth
                ),
                headerRequestProperties = header,
                preferSurroundAudio = sharedPreferences.configPreferSurroundAudio(),
                audioMode = stream.isAudio,
                customBandwidthMeter = stream.enableCustomBandwidthMeter
            ),
            stream
        )
    }

    fun hasPairsError(uiState: BlockViewModel.PairsUiState): Boolean {
        return uiState.hasError
    }

    open fun blockFocusChange(hasFocus: Boolean) = Unit

    open fun enableAutoFetchBlockWhenFirstSessionEmpty(): Boolean {
        return false
    }

    /**
     * Each subclass fixes the page kind. Its structureId drives loads, the page id and tracking.
     */
    abstract val type: Type

    open fun isMainFragment(): Boolean {
        return false
    }

    open fun processBackPressInPage(): Boolean {
        return false
    }

    open fun processBlockFocusUp(): Boolean {
        return false
    }

    open fun processCloseApp(fragment: Fragment): Boolean {
        return false
    }

    open fun processSearchSuggestKeyword(data: List<SearchSuggestKeyword>) = Unit

    /**
     * Only Home, SportDetail, Search and Vod have load branches in loadContentForType. Hbo and
     * Sport reach its empty else branch.
     */
    sealed class Type(open val structureId: String) {
        data class Hbo(override val structureId: String) : Type(structureId)
        data class Home(override val structureId: String) : Type(structureId)
        data class Sport(override val structureId: String) : Type(structureId)
        data class Vod(override val structureId: String) : Type(structureId)
        data class SportDetail(override val structureId: String) : Type(structureId)
        /**
         * Search's query is not read in this class. Search loads use viewModel.searchQuery()
         * instead.
         */
        data class Search(override val structureId: String, val query: String) : Type(structureId)
    }

    /**
     * A minimal ViewBinding over a root view. Each view is looked up by id on first access and
     * cached, and clTextGuide is filled later by setTextGuideVisible.
     */
    open class IBlockViewBinding(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView

        val vgvItem: IVerticalGridView by lazy { findVgvItem(this) }
        val vsTextGuide: ViewStub by lazy { findVsTextGuide(this) }
        val btScrollToFirst: Button by lazy { findBtScrollToFirst(this) }
        val pbLoading: ProgressBar by lazy { findPbLoading(this) }

        var clTextGuide: ConstraintLayout? = null

        companion object {
            private fun findVgvItem(binding: IBlockViewBinding) = binding.root.findViewById<IVerticalGridView>(R.id.vgv_item)
            private fun findVsTextGuide(binding: IBlockViewBinding) = binding.root.findViewById<ViewStub>(R.id.vs_text_guide)
            private fun findBtScrollToFirst(binding: IBlockViewBinding) = binding.root.findViewById<Button>(R.id.bt_scroll_to_first)
            private fun findPbLoading(binding: IBlockViewBinding) = binding.root.findViewById<ProgressBar>(R.id.pb_loading)
        }
    }
}
