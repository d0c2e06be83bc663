package com.valrato.modules.tv.vod

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.user.CheckFollow
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.domain.model.util.ShoppertainmentList
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadUrlImage
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.player.databinding.ShoppertainmentItemViewBinding
import com.valrato.modules.player.model.ShoppertainmentRequest
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.exo.ExoPlayerProxy
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.tv.configNoBufferMulticast
import com.valrato.modules.tv.databinding.VodDetailFragmentBinding
import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.handler.PlayerHandler
import com.valrato.modules.tv.handler.fullScreenPlayerKeys
import com.valrato.modules.tv.handler.lifecyclePlayerHandler
import com.valrato.modules.tv.features.limit_ccu.LimitCcuDialog
import com.valrato.modules.tv.model.CastRequest
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator.navigateToPayment
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.tv.vod.adapter.detail.BlockAdapterV2
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.shoppertainment.ShoppertainmentProxy
import com.valrato.modules.tv.useCronetForNetworkingExo
import com.valrato.modules.tv.vod.proxy.VodTrackingProxy
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The VOD detail screen: it keeps its arguments in VodDetailViewModel, asks for the detail (with
 * the cast's episode and position when a sender opened it) and shows its blocks (content, ads,
 * episodes, related) in the grid through BlockAdapterV2, or warns that an unknown one is not found.
 * Play, or an episode's click, plays that episode's stream; Buy, or an unpaid episode's refusal,
 * leads on to the plan's payment; Follow (or the player's favourite button) follows the VOD or stops
 * following it. While an episode plays, its chapter's shopping products show a button at their
 * times (ShoppertainmentProxy), which opens the product in ShoppertainmentDialog.
 */
@AndroidEntryPoint
class VodDetailFragment : Hilt_VodDetailFragment() {
    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var adsTrackingProxy: IAdsTracking

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    @Inject
    lateinit var pingCCUProxy: PingCCUProxy

    @Inject
    lateinit var limitCcuTrackingProxy: LimitCcuTrackingProxy

    var binding: VodDetailFragmentBinding? = null
    val viewModel: VodDetailViewModel by viewModels()
    val navArgs by navArgs<VodDetailFragmentArgs>()
    val vodTrackingProxy = VodTrackingProxy()
    val blockAdapter by lazy { BlockAdapterV2(requireContext()) }
    var autoPlayDelayHandler: IDelayHandler? = null
    var currentVodId: String = ""
    var currentEpisode: VodDetail.Episode? = null
    val userProfile: UserProfile = UserProfile()
    private var episodes: List<VodDetail.Episode> = emptyList()
    val castConnectHandler = CastConnectHandler()
    val playerControlData = PlayerControlView.Data()
    lateinit var player: IPlayer
    lateinit var playerHandler: PlayerHandler
    val shoppertainmentProxy = ShoppertainmentProxy()
    /** The shopping button over the player, added on its first show; it opens [shoppertainmentRequest]. */
    var shoppertainmentButton: ShoppertainmentItemViewBinding? = null
    var shoppertainmentRequest: ShoppertainmentRequest.Request? = null
    /** Set when the player's favourite button asked for the change: its result shows as a notice. */
    var favoriteClicked = false
    /** Set when a cast sender asked for the change: its result goes back to the sender. */
    var favoriteRefreshPending = false
    var checkFollow: CheckFollow? = null
        set(value) {
            field = value
            blockAdapter.refreshFollow(value?.isFollow == true, true)
        }

    val isVodPlaylist: Boolean
        get() = viewModel.type() == "vod_playlist"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VodDetailFragmentBinding.inflate(inflater, container, false)
        binding!!.vgvItem.adapter = blockAdapter
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        shoppertainmentButton = null
        endCastSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.save(navArgs)
        currentVodId = navArgs.id
        castConnectHandler.setSyncSenderInformation(SyncSenderIdCallback(castConnectHandler, this))
        pairingServiceHandler.setOnStatusEventsListener(SyncsMediaManagerToPlayerLifecycleOnStatusEventListener1(castConnectHandler, this))
        pairingServiceHandler.setOnPlaybackEventsListener(PlaybackEventsCastListener(this))
        syncCastRequest()
        initPlayer()
        vodTrackingProxy.bind(trackingProxy, trackingInfor)
        blockAdapter.clickedContentListener = View.OnClickListener {
            when (it.id) {
                R.id.bt_play -> playEpisode(episodes.indexOf(currentEpisode).coerceAtLeast(0))
                R.id.bt_follow -> toggleFollow()
                R.id.bt_buy_package -> findNavController().navigateToPayment(paymentPlan)
            }
        }
        blockAdapter.clickedEpisodeListener = object : IEventListener<VodDetail.Episode> {
            override fun onClickedItem(position: Int, data: VodDetail.Episode) = runInUI(ClickedEpisodeRunnable(this@VodDetailFragment, position))
        }
        setFragmentResultListener("PVD") { _, result ->
            if (result.getString("PVD_ACTION_RESULT") == "PVD_ACTION_POSITIVE_RESULT") findNavController().navigateToPayment(paymentPlan)
        }
        // the CCU limit's "Thử lại" plays the episode again
        setFragmentResultListener(LimitCcuDialog.TAG) { _, result ->
            if (result.getString(LimitCcuDialog.ACTION_RESULT) == LimitCcuDialog.ACTION_POSITIVE_RESULT) playEpisode(episodes.indexOf(currentEpisode).coerceAtLeast(0))
        }
        // the not-found warning's button goes back, as the event detail does
        setFragmentResultListener("DialogRequestKey") { _, result ->
            if (result.getBoolean("DialogResult") && result.getString("DialogRequestKey") == "dialog_item_not_found") findNavController().navigateUp()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UiStateCollector(this@VodDetailFragment, this))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeOtherUiState() }
        }
        viewModel.onUiEvent(VodDetailViewModel.UiEvent.CheckFollow(id = navArgs.id))
        val cast = if (navArgs.fromCast) VodDetailViewModel.Cast(navArgs.episodeId, navArgs.currentDuration) else null
        viewModel.onUiEvent(VodDetailViewModel.UiEvent.GetVodDetail(navArgs.id, cast, navArgs.dataType))
    }

    fun bindVodDetail(state: VodDetailViewModel.VodDetailUiState) {
        binding?.pbLoading?.root?.isVisible = state.loading
        if (state.itemNotFound) {
            navigateToWarning(message = state.errorMessage, titlePosition = getString(R.string.all__text_understood),
                requestKey = "dialog_item_not_found", oneButton = true)
            return
        }
        val vodDetail = state.vodDetail ?: return
        if (state.loading) return
        episodes = vodDetail.blockEpisode.episodes
        paymentPlan = vodDetail.blockContent.payment?.id.orEmpty()
        // the content block's buttons (Play) read the detail
        blockAdapter.updateDetails(vodDetail)
        // the detail opens with the focus on Play (BlockAdapterV2.focusButtonPlay), once its row is laid out
        val firstShow = blockAdapter.size() == 0
        blockAdapter.refresh(vodDetail.allBlocks) { if (firstShow) binding?.vgvItem?.post { blockAdapter.focusButtonPlay() } }
    }

    /** An episode picked in the episode block (ClickedEpisodeRunnable) or by its number plays. */
    fun selectEpisode(index: Int) = playEpisode(index)

    /**
     * Marks the episode at index as the current one, shows it picked in the episode block, and asks
     * for its shopping products, then, once they are answered (askPendingStream), its stream in the
     * episode's bitrate, which bindVodStream plays: the products are bound before it plays, as the
     * proxy places them when playback starts.
     */
    fun playEpisode(index: Int) {
        val episode = episodes.getOrNull(index) ?: return
        currentEpisode = episode
        blockAdapter.refreshInitEpisodeIndexInEpisodeBlock(index)
        blockAdapter.refreshEpisodeSelectedPosition()
        // the profile's bitrate among the episode's, else their first (DrmKeyInserter reads it from the profile)
        val bitrates = episode.bitratesDefault.ifEmpty { episode.bitrates }
        userProfile.updateBitrateId((bitrates.firstOrNull { it.id == userProfile.getBitrateId() } ?: bitrates.firstOrNull())?.id ?: episode.autoProfile)
        pendingStream = VodDetailViewModel.UiEvent.GetVodStream(currentVodId, episode.id, userProfile.getBitrateId(), false, false, dataType = navArgs.dataType)
        viewModel.onUiEvent(VodDetailViewModel.UiEvent.GetShoppertainmentList(currentVodId, episode.id))
    }

    private var pendingStream: VodDetailViewModel.UiEvent? = null

    /** Asks for the stream that playEpisode holds back until the episode's products are answered. */
    fun askPendingStream() {
        pendingStream?.let { pendingStream = null; viewModel.onUiEvent(it) }
    }

    /** The plan that Buy and a preview's reminder lead on to the payment of: the detail's, or the one a refusal named. */
    var paymentPlan = ""

    /**
     * Plays the episode's stream; an unpaid VIP episode plays the refusal's preview where it enables
     * one (its reminder shows), else the plan's required-VIP warning leads on to its payment.
     */
    fun bindVodStream(state: VodDetailViewModel.VodStreamUiState) {
        val vip = state.requiredData?.takeIf { state.requiredVip }
        if (vip != null && !vip.enablePreview) {
            playerHandler.onEvents?.navigateToRequiredVip(vip.requireVipPlan, "play", currentVodId, vip.requireVipTitle,
                vip.requireVipDescription, vip.requireVipImage, vip.requireVipBtnActive, vip.requireVipBtnSkip)
            return
        }
        val stream = vip?.stream ?: state.stream ?: return
        val episode = currentEpisode ?: return
        blockAdapter.updateIsPreviewVideo(vip != null)
        if (vip != null) {
            paymentPlan = vip.requireVipPlan
            findNavController().navigateSafe(VodDetailFragmentDirections.actionVodDetailFragmentToPreviewVideoNav(
                sharedPreferences.configMessageBuyPackage(), sharedPreferences.configTextButtonBuyPackage()))
        }
        val request = PlayerHandler.Request(
            isDrm = episode.isVerimatrix,
            merchant = stream.merchant,
            screenType = PlayerHandler.ScreenType.Vod,
            streamId = currentVodId,
            type = "vod",
            eventId = currentVodId,
            bitrateId = userProfile.getBitrateId(),
            autoProfile = episode.autoProfile,
            blockType = navArgs.dataType,
            episodeId = episode.id,
            pingEnable = stream.pingEnable,
            pingMqttEnable = stream.pingMqtt && sharedPreferences.configEnableMqtt(),
            pingSession = stream.pingSession,
            pingEncrypt = stream.pingEncrypt,
            userId = sharedPreferences.userId(),
            profileId = sharedPreferences.userProfileId(),
            refItemId = episode.refItemId
        )
        val playerRequest = IPlayer.Request(
            id = currentVodId,
            streamId = userProfile.getBitrateId(),
            url = IPlayer.Request.Url(url = stream.url)
        )
        playerHandler.bindAndPlay(request, player, playerRequest, stream)
        playFullScreen(true)
    }

    /**
     * The episode that plays fills the screen over the hidden grid, with the player's controls; BACK on it while they are
     * hidden (fullScreenPlayerKeys) comes back to the grid.
     */
    fun playFullScreen(full: Boolean) {
        val playerView = binding?.epvPlayer?.takeIf { it.isFullScreen() != full } ?: return
        setGridVisibilityDefaults(!full)
        if (full) playerView.fullScreen() else { playerView.resetScreen(); blockAdapter.focusButtonPlay() }
    }

    /** The chapter's products become the proxy's requests, each shown from its start to its end second. */
    fun bindShoppertainmentList(list: ShoppertainmentList) {
        shoppertainmentProxy.bindData(list.data.map {
            ShoppertainmentRequest.Request(it.id, it.title, it.chapterId, it.description, it.productImages, it.imageQrCode,
                it.fromTime.toLongOrNull() ?: 0L, it.toTime.toLongOrNull() ?: 0L)
        })
        list.listProductForDisplay?.let { shoppertainmentProxy.saveListProductForDisplay(it) }
    }

    fun showShoppertainmentButton(animate: Boolean, image: String) {
        val root = binding?.root ?: return
        val button = shoppertainmentButton ?: ShoppertainmentItemViewBinding.inflate(layoutInflater, root, false).also {
            // at the screen's right, clear of the controls; BACK on it leaves full screen as on the player
            root.addView(it.root, RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { addRule(RelativeLayout.ALIGN_PARENT_END); addRule(RelativeLayout.CENTER_VERTICAL) })
            it.root.isFocusable = true
            it.root.setOnClickListener { openShoppertainmentDialog() }
            it.root.setOnKeyListener { _, code, event -> code == KeyEvent.KEYCODE_BACK && binding?.epvPlayer?.getEventListener()?.onKey(event) == true }
            shoppertainmentButton = it
        }
        val iconSize = resources.getDimensionPixelSize(R.dimen._87sdp)
        ImageProxy.loadUrlImage(requireContext(), image, iconSize, iconSize, button.ivIcon)
        button.root.alpha = if (animate) 0f else 1f
        button.root.isVisible = true
        button.root.animate().alpha(1f)
    }

    fun hideShoppertainmentButton() {
        shoppertainmentButton?.root?.isVisible = false
    }

    fun updateShoppertainmentRequest(request: ShoppertainmentRequest.Request) {
        shoppertainmentRequest = request
        shoppertainmentButton?.tvDes?.text = request.title
    }

    /** The overlays that would cover the shopping button: classify content, situational warning, instruction. */
    fun hidePlayerOverlays() {
        binding?.epvPlayer?.run { hideClassifyContent(); hideSituationalWarning(); hideInstructionSnackBar() }
    }

    fun resetPlayerOverlays() {
        binding?.epvPlayer?.resetClassifyContent()
    }

    /** The shopping button opens its product: image, title, description and the QR code of its page. */
    fun openShoppertainmentDialog() {
        val request = shoppertainmentRequest ?: return
        vodTrackingProxy.postEventShoppertainmentOnClick(trackingProxy, trackingInfor, request.id, request.chapterId, currentVodId)
        findNavController().navigate(VodDetailFragmentDirections.actionVodDetailFragmentToShoppertainmentDialog(false, null,
            request.title, request.des, request.image, request.url))
    }

    /** Follows the VOD, or stops following it when it is followed. */
    fun toggleFollow() {
        val id = viewModel.id()
        viewModel.onUiEvent(if (blockAdapter.isFollow()) VodDetailViewModel.UiEvent.DeleteFollow(id = id) else VodDetailViewModel.UiEvent.AddFollow(id = id))
    }

    /** A follow change a cast sender asked for goes back to it, and the player's favourite follows it. */
    fun updateFavoriteState(handler: CastConnectHandler, follow: Boolean) {
        if (handler.isPairingByCode || pairingServiceHandler.isConnected()) {
            if (follow) pairingServiceHandler.sendAddFollow() else pairingServiceHandler.sendRemoveFollow()
        }
        playerControlData.setVodFavorite(follow)
    }

    fun showNotificationDefaults(message: String) {
        sharedPreferences.saveNotificationLocal(context, SharedPreferences.NotificationLocal(title = getString(R.string.title_text_warning_general), des = message))
    }

    /**
     * The request a phone's cast hands on, as the event detail screen syncs it: a cast-started session commits the
     * sender's user (tracked as the cast user) for the screen's life, so the session's listeners act.
     */
    private fun syncCastRequest() {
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
        castConnectHandler.syncCastRequest(
            request = CastRequest.CastRequestVod(navArgs.id, navArgs.fromCast, navArgs.userInfor, navArgs.isPairingByCode, navArgs.episodeId, navArgs.currentDuration),
            sharedPreferences = sharedPreferences,
            isSmartSpeaker = pairingServiceHandler::isSmartSpeaker
        )
        if (castConnectHandler.isPairingByGoogleCast) {
            chromeCastServiceHandler.registerChromeCastMessageReceive()
        }
    }

    /** The session ends with the screen: the sender is told playback stopped and its user rolled back, as on the event detail screen. */
    private fun endCastSession() {
        castConnectHandler.isProcessEndSession(true)
        if (castConnectHandler.isPairingByCode || pairingServiceHandler.isConnected()) {
            if (pairingServiceHandler.sendStopPlaybackStatusWatching(isFromDetail = true)) castConnectHandler.rollbackUser(sharedPreferences)
        } else if (!chromeCastServiceHandler.preventSendStopPlayback()) {
            castConnectHandler.rollbackUser(sharedPreferences)
        }
        castConnectHandler.clearCastRequest()
    }

    private fun initPlayer() {
        val exoPlayer = ExoPlayerProxy(
            requireContext(),
            binding!!.epvPlayer,
            useCronetForNetworking = useCronetForNetworkingExo(platform),
            configNoBufferMulticast = configNoBufferMulticast(platform),
            requireMinimumResolutionH265 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265),
            requireMinimumResolutionAV1 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.AV1),
            requireMinimumResolutionVP9 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.VP9),
            requireMinimumResolutionDolbyVision = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.DOLBY_VISION),
            requireMinimumResolutionHDR = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265_HDR)
        )
        exoPlayer.addDataPlayerControl(playerControlData)
        exoPlayer.addPlayerControlCallback(object : PlayerControlCallback {
            override fun onClickedFavorite() {
                favoriteClicked = true
                toggleFollow()
            }
        })
        // The controls' report button opens the issue report for the episode playing.
        binding!!.epvPlayer.addPlayerViewPlayerControlCallback(object : PlayerControlCallback {
            override fun onShowReportError() {
                val episode = currentEpisode ?: return
                findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToReportPlayerDialog(id = currentVodId,
                    videoId = currentVodId, chapterId = episode.id, refId = episode.refItemId, chapterRefId = episode.refEpisodeId,
                    appId = episode.appId, typeContent = episode.reportContentType))
            }

            // the full-screen player keeps the keys once its controls hide
            override fun hide(withoutNextPrevious: Boolean) {
                binding?.epvPlayer?.requestFocus()
            }
        })
        binding!!.epvPlayer.setEventListener(fullScreenPlayerKeys(binding!!.epvPlayer, { binding?.epvPlayer?.isFullScreen() == true }) { playFullScreen(false) })
        exoPlayer.addPlayerCallback(object : IPlayer.IPlayerCallback {
            override fun onErrorCodec(code: Int, message: String, data: String, errorType: Int, isFatal: Boolean, codecType: IPlayer.CodecType) {
                UpdateBlackListCodecCoroutine(true, codecType)
            }
        })
        viewLifecycleOwner.lifecycle.addObserver(exoPlayer)
        player = exoPlayer
        playerHandler = lifecyclePlayerHandler(viewModel, platform, pingCCUProxy, limitCcuTrackingProxy)
        shoppertainmentProxy.setValidShowShoppertainment(ShoppertainmentValidShow(this))
        shoppertainmentProxy.setShoppertainmentButtonAction(ShoppertainmentButtonCallback(this))
        shoppertainmentProxy.bindPlayer(exoPlayer)
        // A cast sender's media commands (a cast-started session only): an inserted episode plays, play or pause hides
        // the grid (full-screen play); the player view's start on resume is in no form (Lambda199 stays out).
        castConnectHandler.syncsMediaManagerToPlayerLifecycle(activity, exoPlayer, playerControlData.tracks,
            selectEpisodeProcess = { runInUI(SyncsMediaManagerToPlayerLifecycleLambda195RunInUI1(this, it)) },
            hidePlayerControlProcess = { runInUI(SyncsMediaManagerToPlayerLifecycleLambda197RunInUI1(this)) },
            playerControlCallback = null)
    }

    /** Runs a cast event's work on the UI thread, queued on the grid (dropped once the view is gone). */
    fun runInUI(runnable: Runnable) {
        binding?.vgvItem?.post(runnable)
    }

    fun setGridVisibilityDefaults(visible: Boolean) {
        binding?.vgvItem?.isVisible = visible
    }

    fun isSkipIntroShowing(): Boolean = binding?.epvPlayer?.isSkipIntroShowing() == true

    /** True while an episode follows the current one, so the next one would play on its own. */
    fun shouldAutoPlayNext(): Boolean = episodes.indexOf(currentEpisode).let { it >= 0 && it < episodes.lastIndex }
}
