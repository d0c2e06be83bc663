package com.valrato.modules.tv.handler

import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.handler.BlockViewModel.StreamConfig
import com.valrato.modules.tv.handler.BlockViewModel.TrailerState
import com.valrato.modules.tv.isTDMStagingEnvironment
import com.valrato.modules.tv.itemToUnlock
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.PlatformConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    var binding: IBlockViewBinding? = null
    var stream: Stream? = null
    var streamConfig: StreamConfig? = null
    var comingBlock = false
    /**
     * The item the trailer delay was last started for. It prevents restarting the delay for the
     * same item.
     */
    var currentItem: Item? = null

    var delayHandler: IDelayHandler? = null

    /**
     * Must be assigned before resetAndRequestTrailer, which uses it unconditionally.
     */
    lateinit var player: PlayerFacade


    /**
     * buildSigmaDrm checks isInitialized before reading this, so debugDrm is false until injection
     * has run.
     */
    @Inject
    lateinit var platformConfig: PlatformConfig

    // CastLab DRM request for the given stream
    fun buildCastLabDrm(stream: Stream): IPlayer.Request.Drm =
        IPlayer.Request.Drm(
            drmUrl = stream.sessionId,
            drmToken = sharedPreferences.userId(),
            merchantId = stream.merchant,
            drmType = IPlayer.DrmType.CAST_LAB,
        )

    // Sigma DRM request; received keys are stored through insertDrmKey

    fun buildSigmaDrm(stream: Stream): IPlayer.Request.Drm =
        IPlayer.Request.Drm(
            drmUrl = stream.sessionId,
            drmToken = sharedPreferences.userId(),
            merchantId = stream.merchant,
            upfData = "sigma",
            drmType = IPlayer.DrmType.SIGMA,
            drmKey = IPlayer.Request.Drm.DrmKey(
                drmCallback = object : IPlayer.DrmCallback {
                    override fun onDrmCallback(data: ByteArray) {
                        this@BlockFragment.insertDrmKey(data)
                    }
                },
                drmIdBytes = getDrmOffIdBytes(),
            ),
            enableDrmOffLine = sharedPreferences.configEnableDrmOffLine(),
            debugDrm = ::platformConfig.isInitialized && isTDMStagingEnvironment(platformConfig, false),
        )

    fun getMulticast(streamConfig: StreamConfig): String {
        return streamConfig.multicast
    }

    /**
     * Does nothing when the view is gone or data is null. The coroutine is tied to the view
     * lifecycle, and streamConfig is read when it runs, so a null config stores nothing.
     */
    fun insertDrmKey(data: ByteArray?) {
        if (binding != null && data != null)
            viewLifecycleOwner.lifecycleScope.launch {
                streamConfig?.let {
                    if (it.isLive) {
                        // Live keys carry no episodeId, while VOD keys do.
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

    fun checkAndShowTextGuide(hasRemoveFeature: Boolean) {
        Logger.debug("BlockFragment checkAndShowTextGuide layoutId: ${layoutId() != R.layout.block_fragment} - hasRemoveFeature: $hasRemoveFeature")
        // Only the block_fragment layout has a text guide.
        if (layoutId() != R.layout.block_fragment) return
        binding?.root?.let {
            // Runs 50 ms later on the root view. Nothing is scheduled without a binding.
            it.postDelayed({
                setTextGuideVisible(hasRemoveFeature)
            }, 50L)
        }
    }

    fun handleTrailerState(state: TrailerState) {
        // Default data is the placeholder state and never changes the view.
        if (state.defaultData) return
        // The coming-block branch never shows login, VIP or error banners.
        if (state.isComingBlock == true) {
            comingBlock = true
            if (state.data?.url?.isNotEmpty() == true) {
                attachPlayerView { onTrailerStateChanged(state) }
            } else {
                updateComingBlockView(false)
            }
        } else {
            comingBlock = false
            if (state.isRequiredLogin) {
                showBannerMessage(state.errorMessage)
            } else if (state.isRequiredVip) {
                // A missing VIP description shows an empty banner message.
                val upgradeMsg = state.requiredVip?.requireVipDescription ?: ""
                showBannerMessage(upgradeMsg)
            } else if (state.data?.errorCode == 45 ||
                state.data?.errorCode == 46
            ) {
                showBannerMessage(state.data?.message)
            } else {
                val multiProfileFragment =
                    (parentFragment?.parentFragment as? NavigationFragment)
                val currentDestination =
                    multiProfileFragment?.findNavController()?.currentDestination
                // A trailer plays only with a non-empty url, a grandparent NavigationFragment
                // whose menu is not focused, and a destination that is unknown or a navigation
                // destination. Otherwise the default highlight is shown.
                if (state.data?.url?.isNotEmpty() == true
                    && multiProfileFragment != null
                    && !multiProfileFragment.isFocusedMenu()
                    && (currentDestination == null || isNavigationDestination(currentDestination.id))
                ) {
                    attachPlayerToHolder { applyTrailerState(state) }
                } else {
                    showDefaultHighlight()
                }
            }
        }
    }

    fun autoFetchIfEmpty(itemEmpty: Boolean) {
        if (itemEmpty && enableAutoFetchBlockWhenFirstSessionEmpty()) {
            // -1 marks a missing binding or an empty selection, and no load is made.
            val selectedPosition = binding?.vgvItem?.selectedPosition ?: -1
            if (selectedPosition >= 0) loadBlockItems(selectedPosition, 5)
        }
    }

    fun requestFirstFocus() {
        val parentFrg = parentFragment?.parentFragment
        if (parentFrg is NavigationFragment) {
            // The menu state from hideMenu decides how the adapter takes first focus. Without a
            // NavigationFragment grandparent nothing is requested.
            if (parentFrg.hideMenu()) {
                getBlockAdapter().firstRequestFocus(true)
            } else getBlockAdapter().firstRequestFocus(false)
        }
    }

    fun isFirstItemFocused(): Boolean {
        return findHighlightViewHolder()?.haveFocusItem() == true && isItemAtPositionFocused(0)
    }

    fun postTrailerHighlight(item: Item, isCUClick: Boolean) {
        binding?.root?.post {
            playTrailerItem(item, isCUClick)
        }
    }

    /**
     * Unlocked items and navigation run block at once. A logged-in user gets fresh result
     * listeners so only this block reacts to the result. A logged-out user's position and item are
     * kept in itemToUnlock for after login.
     */
    fun checkLockAndRun(item: Item, position: Int, isNavigation: Boolean, block: () -> Unit) {
        if (item.isLock) {
            if (isNavigation) {
                block()
            } else {
                if (sharedPreferences.userLogin()) {
                    // Cleared before being set so an earlier pending block is not run for this
                    // result.
                    parentFragment?.parentFragment?.clearFragmentResultListener("ConfirmPasswordDialog")
                    parentFragment?.parentFragment?.setFragmentResultListener("ConfirmPasswordDialog") { requestKey, bundle ->
                        invokeOnResult(block, requestKey, bundle)
                    }
                    // This key is only cleared here and is not listened for again.
                    parentFragment?.parentFragment?.clearFragmentResultListener("SETTING_VERIFY_OTP_V2_RESULT_KEY")
                    parentFragment?.parentFragment?.clearFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY")
                    parentFragment?.parentFragment?.setFragmentResultListener("CREATE_USER_PASS_MANAGEMENT_RESULT_KEY") { requestKey, bundle ->
                        onCreateUserPassResult(block, requestKey, bundle)
                    }
                    viewModel.onUiEvent(BlockViewModel.UiEvent.UserPassManagementCheck)
                } else {
                    itemToUnlock = Pair(position, item)
                    parentFragment?.parentFragment?.let {
                        navigateToLogin(it, isUnlockItem = true, loginLabelRes = "LoginSuccessToUnlockItem")
                    }
                }
            }
        } else block()
    }

    fun isFocusedItemVisible(): Boolean {
        val holder = findHighlightViewHolder()
        // No binding gives -1, which equals RecyclerView.NO_POSITION, so the result is false.
        return holder?.haveFocusItem() == true && isItemAtPositionFocused(binding?.vgvItem?.selectedPosition?:-1)
    }

    fun isItemAtPositionFocused(position: Int): Boolean {
        val focusedBlock = findHighlightViewHolder() ?: return false
        // A failed lookup counts as not focused rather than being thrown.
        val targetViewHolder = if (position != RecyclerView.NO_POSITION) {
            try {
                binding?.vgvItem?.findViewHolderForAdapterPosition(position)
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }
        // Null never equals the non-null highlight holder, so an unfound position gives false.
        return targetViewHolder == focusedBlock
    }

    /**
     * All four conditions must hold, so VOD or Wi-Fi always takes the non-IPTV path.
     */
    fun shouldUseIptv(streamConfig: StreamConfig): Boolean {
        val rs = isEthernetConnection() && sharedPreferences.isIptvMode(Utils.isSupportIPTVMode(platform)) && getMulticast(streamConfig).isNotEmpty() && streamConfig.isLive
        return rs
    }

    fun isDrmTypeThree(streamConfig: StreamConfig): Boolean {
        // A string comparison, so a null drmType is never type three.
        return streamConfig.drmType == "3"
    }

    fun applyTopAlignPadding() {
        binding?.vgvItem?.setPadding(0, if (viewModel.topAlign()) resources.getDimensionPixelSize(R.dimen._22sdp) else 0, 0, 0)
    }

    /**
     * Without a context nothing is registered. Registration failures are ignored.
     */
    fun registerLocalReceiver() {
        try {
            context?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(notificationReceiver(), notificationIntentFilter())
            }
        } catch (_: Exception) {
        }
    }

    fun launchUnlockCheck(item: Item, position: Int, isPending: Boolean, block: () -> Unit) {
        // Cancelled together with the fragment's view.
        viewLifecycleOwner.lifecycleScope.launch {
            UnlockItemCoroutine(lockItem = item, context = this@BlockFragment, isPending = isPending, block = block, position = position)
        }
    }

    fun onSkipEventTriggerClicked(eventTriggerId: String, triggerData: BlockEventTriggerData) {

        viewModel.onUiEvent(BlockViewModel.UiEvent.UpdateSkipEventTrigger(triggerData.eventId, eventTriggerId))
        getEventTriggerTrackingProxy().sendLogOnClickedEventTrigger(
            triggerData.eventId, triggerData.type, triggerData.surveyId, "Back", "", "Block"
        )
    }

    fun resetTrailer() {
        delayHandler?.reset()
        viewModel.resetTrailerJob()
        viewModel.resetTrailerState()
    }

    /**
     * Everything is stopped before the focus check, so an unfocused holder still loses any running
     * trailer. The delay restarts only when the item differs from currentItem, which is updated
     * even when trailerDelay is 0 or less and nothing gets scheduled.
     */
    fun resetAndRequestTrailer(holder: BlockHighlightViewHolder, item: Item) {
        cancelEnterHighlightDelay()
        hideHighlightPlayer()
        findHighlightViewHolder()?.apply {
            hideLogoOverlay()
            stopShowIpPlayer()
            hideStatusPlayer()
        }
        delayHandler?.reset()
        viewModel.resetTrailerJob()
        player.setRequest(null)
        player.stop(true)
        if (!holder.haveFocusItem()) return
        if( currentItem != item) {
            currentItem =  item
            delayHandler?.let { delay ->
                delay.reset()
                val delayTime = trailerDelay(item.type)
                if (delayTime > 0) {
                    delay.setCallback(
                        RequestTrailerHighlightCallback(
                            item = item,
                            context = this@BlockFragment
                        )
                    )
                    delay.start(delayTime)
                }
            }
        }
    }

    fun handleEventTriggerClick(triggerData: BlockEventTriggerData) {
        try {
            // Kid profiles are neither logged nor navigated.
            if (this.sharedPreferences.isUserProfileKid()) return
            getEventTriggerTrackingProxy().sendLogOnClickedEventTrigger(triggerData.eventId, triggerData.type, triggerData.surveyId, "ActiveButton", triggerData.buttons.firstOrNull()?.deeplink?:"", "Block")
            // Types other than survey and interact are logged but lead nowhere.
            when(triggerData.type) {
                "survey" -> {
                    getEventTriggerNavigation().navigationToSurveyFromBlockHome(triggerData)
                }
                "interact" -> {
                    getEventTriggerNavigation().navigationToInteractFromBlockHome(triggerData)
                }
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed so a click never crashes the screen.
            println(e.message)
        }
    }

    /**
     * Retry gives one action, otherwise search and home. Titles are empty when the fragment is
     * detached.
     */
    fun buildErrorActions(isShowRetry: Boolean): List<Item> {
        return if (isShowRetry) {
            listOf(
                Item(
                    id = "BlockItemErrorActionRetry",
                    title = context?.getString(R.string.text_retry).orEmpty(),
                    type = "BlockItemErrorActionRetry"
                )
            )
        } else {
            listOf(
                Item(
                    id = "BlockItemErrorActionGoToSearch",
                    title = context?.getString(R.string.text_search_).orEmpty(),
                    type = "BlockItemErrorActionGoToSearch"
                ),
                Item(
                    id = "BlockItemErrorActionGoToHome",
                    title = context?.getString(R.string.payment__text_go_to_home).orEmpty(),
                    type = "BlockItemErrorActionGoToHome"
                )
            )
        }
    }


    // Destinations on which the block trailer may start playing
    fun isNavigationDestination(currentDestinationID: Int): Boolean {
        return currentDestinationID == R.id.navigationFragment || currentDestinationID == R.id.vodNavigationFragment || currentDestinationID == R.id.sportDetailNavigationFragment
    }


}
