package com.valrato.modules.tv.handler

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.R_2
import com.valrato.modules.tv.isAdsInteractiveStagingEnvironment
import com.valrato.modules.tv.adapter.BlockAdapter
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.features.event_trigger.EventTriggerNavigation
import com.valrato.modules.tv.proxy.BlockTrackingProxy
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {
	val viewModel by lazy { ViewModelProvider(this)[BlockViewModel::class.java] }
	val adapter by lazy { BlockAdapter(context) { viewModel.drmHelper().drmOffId() } }
	val eventsHandler by lazy { EventsHandler(WeakReference(this), adapter, viewModel) }
	val deleteItemHandler by lazy { DeleteItemHandler(this, adapter, viewModel) }
	val blockTrackingProxy by lazy {
		BlockTrackingProxy(
			WeakReference(context),
			viewModel,
			sharedPreferences,
			pingCCUProxy,
			platform,
			limitCcuTrackingProxy
		)
	}
	val eventTriggerNavigation by lazy {
		EventTriggerNavigation(
			context,
			sharedPreferences,
			adsInfor
		)
	}

	lateinit var playerView: SPlayerView
	lateinit var player: PlayerFacade

	@Inject
	lateinit var installAppHandler: UpgradeAppHandler

	@Inject
	lateinit var pingCCUProxy: PingCCUProxy

	@Inject
	lateinit var platform: Platform

	@Inject
	lateinit var platformConfig: PlatformConfig

	@Inject
	lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

	@Inject
	lateinit var videoCodecConfigManager: VideoCodecConfigManager

	private lateinit var playerCallbacks: IPlayer.IPlayerCallback
	private var isPlaybackStarted = false
	private var binding: IBlockViewBinding? = null
	private var bindingRef: WeakReference<ItemViewBinding>? = null

	private lateinit var delayLoadBlockItems: IDelayHandler
	private var delayHandler1s: IDelayHandler? = null  // Shows the content after loading
	private var delayHandler: IDelayHandler? = null

	private var delayHandler5s: IDelayHandler? = null // Delays entering the highlight
	private var delayHandler2s: IDelayHandler? = null  // Shows the autoplay status
	private var currentViewHolder: RecyclerView.ViewHolder? = null
	private var currentItem: Item? = null
	private var comingItem: Item? = null

	var interactiveSdk: InteractiveCoreSDK? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = blockViewBinding(container)
		return getBinding().root
	}

	open fun blockViewBinding(container: ViewGroup?): IBlockViewBinding? {
		val rootView: View =
			LayoutInflater.from(context).inflate(layoutId(), container, false)
		return IBlockViewBinding(rootView)
	}

	open fun layoutId(): Int {
		return R_2.layout.block_fragment
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observerData()
		initAdapterListeners()
		initTrackingProxy()
		initViews()

		initData()
	}

	/**
	 * This throws outside the span from onCreateView to onDestroyView.
	 */
	fun getBinding(): IBlockViewBinding = binding!!

	fun gridViewContent(): IVerticalGridView? = binding?.vgvItem

	fun loadContentForType() {
		when (getType()) {
			is Type.Home, is Type.SportDetail -> {
				viewModel.onUiEvent(BlockViewModel.UiEvent.GetBlock(getType().structureId))
			}
			is Type.Search -> {
				viewModel.onUiEvent(
					BlockViewModel.UiEvent.GetBlockSearch(
						getType().structureId,
						viewModel.searchQuery(),
						viewModel.searchType(),
						viewModel.ignoreSuggestSearch()
					)
				)
			}
			is Type.Vod -> {
				viewModel.onUiEvent(BlockViewModel.UiEvent.GetVodHighlight(getType().structureId, "vod"))
			}
			else -> {}
		}
	}

	fun currentAdapter(): BlockAdapter = adapter

	fun currentPageId(): String = getType().structureId

	fun getSelectedBlock(): Block? {
		return adapter.item(getBinding().vgvItem.selectedPosition)
	}

	fun getSelectedBlockTypeContent(): String {
		return getSelectedBlock()?.typeContent ?: ""
	}

	open fun checkFirstRequestFocusAndSendLoadPageSuccess() {
		// Focus and the load-success broadcast happen only when the grandparent is a
		// NavigationFragment that accepts focus.
		val navigationFragment = parentFragment?.parentFragment as? NavigationFragment
		if (navigationFragment?.requestFocusContent() == true) {
			adapter.firstRequestFocus(true)
			sendLoadPageSuccess()
		}
	}

	fun sendLoadPageSuccess() {
		// When the fragment is detached, context is null and no broadcast is sent.
		context?.let {
			LocalBroadcastManager.getInstance(it)
				.sendBroadcast(Intent("LocalBroadcastPrivateDataLoadPageSuccess"))
		}
	}

	override fun onResume() {
		super.onResume()
		if (!shouldRefreshMenuBlocks()) return

		viewModel.onUiEvent(BlockViewModel.UiEvent.RefreshMenuBlocks(2, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId()))
	}

	override fun onStart() {
		super.onStart()
		preparePlayer()
	}

	override fun onStop() {
		super.onStop()
		dismissPopup()
		releaseHighlightPlayer()
		blockTrackingProxy.stopAndReset()
	}

	fun dismissPopup() {
		// Exceptions are swallowed so that onStop still releases the player and resets tracking.
		try {
			interactiveSdk?.let {
				if (it.isPopupShowing()) {
					it.dismissQuickPayDiaLog()
				}
			}
		} catch (_: Exception) {
		}
	}

	/**
	 * The adapter is a fragment-level lazy that outlives the view, so it is detached first to drop
	 * the grid's link to it.
	 */
	override fun onDestroyView() {
		binding?.vgvItem?.adapter = null
		binding?.vgvItem?.isEnabled = false
		super.onDestroyView()
		// From here getBinding() throws and gridViewContent() returns null until onCreateView runs
		// again.
		binding = null
		player.removePlayerCallback(playerCallbacks)
		viewModel.resetUiState()
		delayHandler1s?.reset()
		delayHandler1s = null
		delayHandler?.reset()
		delayHandler = null
		delayHandler5s?.reset()
		delayHandler5s = null
		stopPlayer(true)
		getBlockHighlightViewHolder()?.apply {
			stopShowIpPlayer()
			hideLogoOverlay()
			hideStatusPlayer()
		}
	}

	/**
	 * Resetting first cancels a pending load, so only the last position requested within the delay
	 * gets loaded.
	 */
	fun getHighlightItemWithDelay(position: Int, time: Long) {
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
	 * This does nothing once delayHandler1s is null after onDestroyView.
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

	open fun hideLoading() {
		Utils.hide(binding?.pbLoading)
	}

	fun onPlaybackStarted(onlyShowStatus: Boolean, timeAutoPlay: Boolean) {
		// The content animation needs a pending player request and a current view holder. The
		// enter-highlight delay is cancelled in every case.
		if (!isPlaybackStarted) {
			if (player.request != null && currentViewHolder != null) {
				getBlockHighlightViewHolder()?.animateShowContent()
			}
		}
		if (onlyShowStatus) {
			showPlayerStatus(timeAutoPlay)
		}
		cancelEnterHighlightDelay()
	}

	fun selectStreamUrl(
		isAutoPlay: Boolean,
		stream: Stream,
		config: BlockViewModel.StreamConfig
	): String {
		// Autoplay with Verimatrix prefers urlSub and falls back to url. Manual play with
		// Verimatrix returns urlDash as is. Without Verimatrix, both modes try urlDashNoDrm, then
		// urlSub, then url, so empty urlDashNoDrm and urlSub give url.
		return if (isAutoPlay) {
			if (config.isVerimatrix()) {
				stream.urlSub.ifEmpty { stream.url }
			} else {
				stream.urlDashNoDrm.ifEmpty { stream.urlSub.ifEmpty { stream.url } }
			}
		} else {
			if (config.isVerimatrix()) {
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
		if (isPlaybackStarted) {
			bindingRef?.get()?.let { itemBinding ->
				Utils.show(itemBinding.vBackground)
				// An index of -1 covers both a missing container and a player view that is not in
				// it, so removeViewAt only gets a valid index.
				val index = itemBinding.flPlayerContainer?.indexOfChild(playerView) ?: -1
				if (index >= 0) {
					itemBinding.flPlayerContainer?.removeViewAt(index)
				}
				// The transition must begin before the visibility changes below so that they are
				// animated.
				TransitionManager.beginDelayedTransition(itemBinding.root as ViewGroup)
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
			updateAutoplayStatus()
			(currentViewHolder as BlockHighlightViewHolder).apply {
				animateShowContent()
				bindBannerMessage(bannerMessage)
			}
		}
		cancelEnterHighlightDelay()
	}

	fun attachPlayerView(onAttached: () -> Unit) {
		// A View can have only one parent, so the player view is taken from its previous container
		// before addView. onAttached runs only while the item binding is still referenced and has
		// a player container.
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

	fun attachPlayerViewToHighlight(onAttached: () -> Unit) {
		(playerView.parent as? ViewGroup)?.removeView(playerView)
		getBlockHighlightViewHolder()?.let { holder ->
			holder.addPlayerView(playerView, currentItem)
			onAttached.invoke()
		}
	}

	fun showAutoplayStatusWithDelay() {
		delayHandler2s?.apply {
			reset()
			setCallback(object : IDelayHandler.Callback {
				override fun onSuccess() {
					// When the fragment is detached, the status text is empty.
					getBlockHighlightViewHolder()?.showStatusPlayer(
						context?.getString(R_2.string.block_highlight_text_status_autoplay_live_tv) ?: ""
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
	 * The pending timer is reset first, so an earlier request is cancelled even when this call
	 * returns early. A highlightDelaySeconds() of 5 starts a 5000 ms timer, and zero or less never
	 * starts one.
	 */
	fun startDelayEnterHighlight(vh: BlockHighlightViewHolder, item: Item) {
		delayHandler5s?.apply {
			reset()
			// Without a focusable item there is nothing to start
			if (!vh.haveFocusItem()) return
			if (highlightDelaySeconds() > 0L) {
				setCallback(bindCallback(this, vh, item))
				start(TimeUnit.SECONDS.toMillis(highlightDelaySeconds()))
			}
		}
	}

	fun loadBlockItems(position: Int, pageIndex: Int) {
		// Negative positions, such as RecyclerView.NO_POSITION, load nothing.
		if (position >= 0) {
			loadMoreItems(position, sharedPreferences.userId(), 1, sharedPreferences.configAmountItemPerPage(), pageIndex)
		}
	}

	fun isRenretiaStream(stream: Stream) = stream.merchant == "renretia"

	/**
	 * The merchant match is exact and case-sensitive.
	 */
	fun selectDrm(fragment: BlockFragment, stream: Stream): IPlayer.Request.Drm {
		return if (fragment.isRenretiaStream(stream)) fragment.createRenreTiaDrm(stream) else fragment.createDrm(stream)
	}

	fun getContentKey(config: BlockViewModel.StreamConfig) =
		if (config.isLive) config.contentId else config.contentId + "/" + config.episodeId

	fun getDrmOffIdBytes(): ByteArray? {
		// An empty id gives null rather than an empty array. Base64.decode throws
		// IllegalArgumentException for text that is not valid Base64.
		return if (viewModel.drmHelper().drmOffId().isEmpty()) null
		else Base64.decode(viewModel.drmHelper().drmOffId(), Base64.DEFAULT)
	}

	fun showInteractivePopup(payload: String, productId: String) {
		try {
			// Each call builds a new SDK instance. If building throws, interactiveSdk keeps its
			// previous value.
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
}
