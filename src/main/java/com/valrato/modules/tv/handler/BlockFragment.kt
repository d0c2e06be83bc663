package com.valrato.modules.tv.handler

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockAdapter
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
abstract class BlockFragment :
    Hilt_BlockFragment() {
    companion object {
        const val AMOUNT_BLOCK_TO_FETCH_FIRST_SESSION_SEARCH_PAGE = 2
        const val AMOUNT_BLOCK_TO_FETCH_DEFAULT = 5
    }

    private var binding: IBlockViewBinding? = null
    private lateinit var playerFacade: PlayerFacade
    protected lateinit var playerView: SPlayerView
    private val viewModel by viewModels<BlockViewModel>()

    protected open lateinit var playerCallback: IPlayer.IPlayerCallback
    protected open lateinit var playerHandler: PlayerHandler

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

    private var delayHandler2s: IDelayHandler? = null

    protected val adapter: BlockAdapter by lazy {
        BlockAdapter(
            spotlightLayer = sharedPreferences.navMenuSpotlightLayer()
        )
    }

    private var currentViewHolder: RecyclerView.ViewHolder? = null
    private var currentItem: Item? = null
    private var isLoading = false
    private var stream: Stream? = null
    protected var streamConfig: BlockViewModel.StreamConfig? = null
    private var bindingRef: WeakReference<ItemViewBinding>? = null
    private var followStateObserver: Observer<BlockViewModel.FollowState>? = null
    private lateinit var delayHandler500: IDelayHandler
    private var delayHandler1s: IDelayHandler? = null
    private var delayHandler: IDelayHandler? = null
    private var delayHandler5s: IDelayHandler? = null
    private var comingBlock: Boolean = false
    protected var comingItem: Item? = null
    protected var interactiveSdk: InteractiveCoreSDK? = null

    private val defaultPlayerControlData by lazy { createDefaultPlayerData() }
    protected open val playerControlCallback by lazy { createPlayerControlCallback() }

    protected val eventsHandler by lazy { createEventsHandler() }
    protected open val deleteItemHandler by lazy { createDeleteItemHandler() }
    private val userPassManager by lazy { createUserPassManagementProvider(this) }
    protected open val blockTrackingProxy by lazy { createBlockTrackingProxy(this) }
    private val eventTriggerTrackingProxy by lazy { createEventTriggerTrackingProxy(this) }
    private val fetchIntervalMillis by lazy { computeFetchIntervalMillis(this) }
    private val pingIntervalMillis by lazy { computePingIntervalMillis(this) }
    private val retryIntervalMillis by lazy { computeRetryIntervalMillis(this) }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val eventTriggerNavigation by lazy { createEventTriggerNavigation(this) }

    protected val handler = Handler(Looper.getMainLooper())

    private val notificationReceiver by lazy { createShowNotificationReceiver(this) }
    protected val intentFilter by lazy { createNotificationIntentFilter() }

    private var isVisible: Boolean = false
    private var backPressPending: Boolean = false

    private fun bindScrollButton() {
        val binding = getBinding()
        // Only a left D-pad press is consumed, and it opens the menu. Every other key returns
        // false so normal focus movement still works.
        binding.btScrollToFirst.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    expandMenu()
                    return@setOnKeyListener true
                }
            }
            false
        }
        binding.btScrollToFirst.setOnClickListener { view ->
            if (canScrollToFirst()) {
                binding.vgvItem.setSelectedPosition(0)
                Utils.hide(binding.btScrollToFirst)
            }
        }
    }

    private fun saveNotificationReminder(item: Item) {
        // Only for programs that have not started yet
        if (Utils.statusBetweenStartAndEndTime(
                item.startTime,
                item.endTime
            ) == 1
        ) {
            try {
                val startDate = Calendar.getInstance()
                // The item's startTime is in seconds, while Calendar takes milliseconds.
                startDate.timeInMillis = TimeUnit.SECONDS.toMillis(item.startTime)
                val dateNow = Calendar.getInstance()
                dateNow.timeInMillis = System.currentTimeMillis()
                // Today's programs show only the start time ("%02d:%02d", e.g. 20:05). Programs on
                // any other day also get the date, so a viewer can tell them apart from today's.
                val timeLabel = if ((dateNow[Calendar.DAY_OF_MONTH] == startDate[Calendar.DAY_OF_MONTH]) && (dateNow[Calendar.MONTH] == startDate[Calendar.MONTH]) && (dateNow[Calendar.YEAR] == startDate[Calendar.YEAR])) {
                    String.format(
                        "%02d:%02d",
                        startDate[Calendar.HOUR_OF_DAY],
                        startDate[Calendar.MINUTE]
                    )
                } else {
                    // Calendar.MONTH is zero-based, hence the +1. January (index 0) prints as
                    // "01".
                    String.format(
                        "%02d:%02d %02d/%02d/%s",
                        startDate[Calendar.HOUR_OF_DAY],
                        startDate[Calendar.MINUTE],
                        startDate[Calendar.DAY_OF_MONTH],
                        startDate[Calendar.MONTH] + 1,
                        startDate[Calendar.YEAR]
                    )
                }
                // A missing horizontal image is stored as an empty string, since the saved
                // notification is built with a non-null value there.
                sharedPreferences.saveNotificationLocal(context, SharedPreferences.NotificationLocal(item.horizontalImage ?: "", item.titleVie, getString(R.string.text_program_not_arise, timeLabel)))
            } catch (e: Exception) {

            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupViews() {
        viewLifecycleOwner.lifecycle.addObserver(eventsHandler)
        viewLifecycleOwner.lifecycle.addObserver(deleteItemHandler)
        // Each delay handler is created again for every view and observes that view's lifecycle.
        // It runs only while the view exists, and delayHandler500 must not be used before this
        // point.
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
        // RecyclerView throws if stable ids are changed while the adapter has observers. The lazy
        // adapter outlives the view, so it may still be attached when the views are set up again.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true)
        }

        // The adapter lives as long as the fragment but follows the current view lifecycle. It is
        // rebound each time the views are created.
        adapter.lifecycle = viewLifecycleOwner.lifecycle
        // Saved scroll state is held back until the adapter has items. Restoring into an empty
        // list would lose the position.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        getBinding().vgvItem.apply {
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            // With no item animator, item updates redraw in place without animation.
            itemAnimator = null
            itemViewCacheSize = 30
            saveChildrenPolicy = 2
            smoothScrollSpeedFactor = 3f
            smoothScrollMaxPendingMoves = 1
            windowAlignment = 1
        }
        getBinding().vgvItem.adapter = adapter
        applyTopAlignPadding()
        bindScrollButton()
    }

    private fun sendOmniShopBroadcast() {
        val context = context
        // When the fragment is not attached there is no context, and the broadcast is skipped.
        if (context == null) return
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("LocalBroadcastBoxAppOMNIShop"))
    }
}
