package com.valrato.modules.tv.handler

import android.os.Bundle
import android.os.Handler
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigationFptShop
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.itemToUnlock
import com.valrato.modules.tv.proxy.BlockTrackingProxy
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    companion object

    var backPressPending = false
    private val handler = Handler()

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    lateinit var playerView: SPlayerView

    var hasOpenedExternalApp: Boolean = false

    var _binding: IBlockViewBinding? = null

    var delayHandler: IDelayHandler? = null

    private var trackingProxy: BlockTrackingProxy? = null

    fun getBlockTrackingProxy(): BlockTrackingProxy {
        // The proxy is created and attached once, on first use. Later calls return the same
        // instance.
        if (trackingProxy == null) trackingProxy = BlockTrackingProxy().also { attachTrackingProxy(it) }
        return trackingProxy!!
    }

    private fun openPartnerApp(item: Item) {
        // Missing launch fields are passed as empty strings, never null.
        val launchParams = UpgradeAppHandler.AppLaunchParams(
            packageName = item.packageNameAndroid ?: "",
            intentUrl = item.intentUrl ?: "",
            deeplinkAction = item.deeplinkAction ?: "",
            deeplinkData = item.deeplinkData ?: ""
        )

        installAppHandler.launchApp(
            launchParams = launchParams,
            activity = requireActivity(),
            context = requireContext(),
            fragment = this
        )
    }

    open fun navigateFptShop() {
        if (sharedPreferences.userLogin()) {
            val activity = requireActivity()
            activity.navigationFptShop(sharedPreferences)
        } else {
            // Login is requested through the grandparent. Its request key matches the one read in
            // onFptShopLoginResult. With no grandparent, nothing happens.
            val parentFragment = parentFragment?.parentFragment
            if (parentFragment != null) {
                parentFragment.navigateToLogin(
                    shouldSetFragmentResult = true,
                    requestKey = "LoginSuccessToNavigateRenreTiaShop"
                )
            }
        }
    }

    private fun navigateToCheckedModeUI() {
        val selectedItem =
            blockAdapter.item(binding.vgvItem.selectedPosition) ?: return
        val parentFragment = parentFragment?.parentFragment
        if (parentFragment != null) {
           parentFragment.findNavController()?.navigateSafe(
                HomeNavDirections.actionGlobalToCategoryNavigation(
                    title = selectedItem.name,
                    collectionId = selectedItem.id,
                    collectionName = "block_item",
                    typeContent = selectedItem.typeContent,
                    convertType = selectedItem.convertTypeToString(),
                    pageId = currentPageId(),
                    currentBlockId = selectedItem.customData,
                    isChecked = true
                )
            )
        }
    }

    /**
     * Back always stops the remote preview first. Menu handling then applies only when the
     * grandparent is a NavigationFragment whose menu is not hidden.
     */
    fun onBackPressed2(callback: OnBackPressedCallback) {
        updatePlayerState(isStopRemotePreview = true)
        //Cho menu navigation hiện lên ngay lập tức khi nhấn back
        val grandParentFragment = parentFragment?.parentFragment
        val navigationFragment = grandParentFragment as? NavigationFragment
        if (navigationFragment != null && !navigationFragment.hideMenu()) {
            // The page gets the first chance to consume back before any menu or exit handling.
            if (processBackPressInPage()) return
            // On a Box, the main fragment never exits on back. Each press only toggles the
            // navigation menu.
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
                // If the close-app handling consumes the press, the activity back press is
                // skipped.
                if (processCloseApp(navigationFragment)) return

                // The callback is disabled before the activity back press is forwarded. Otherwise
                // the dispatcher would hand the press back to this callback and loop.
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
                // The flag clears 500 ms after the first press. A second press inside that window
                // leaves the page; a later one only toggles the menu again.
                handler.postDelayed({ backPressPending = false }, 500)
            }
        } else {
            // On a Box with the menu hidden, back on the main fragment is swallowed.
            if (platform is Box && isMainFragment()) return
            if (grandParentFragment != null && processCloseApp(grandParentFragment)) return

            // The callback is disabled first so the forwarded back press reaches the next handler
            // instead of this one.
            if (callback.isEnabled) {
                callback.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    protected open fun onTrailerStateChanged(state: BlockViewModel.TrailerState) {
        // The ExoPlayer is prepared before the stream starts. The poster overlay is hidden only
        // after setup.
        preparePlayer(PlayerFacade.PlayerType.ExoPlayer, state.streamConfig)
        playStream(state.data)
        applyStreamConfig(state.streamConfig)
        setLiveMode(state.streamConfig.isLive)
        setupPlayer(state.data, state.streamConfig)
        playerView.posterOverlay()?.let { Utils.hide(it) }
    }

    open fun onRefreshUserBlockResult(requestKey: String, result: Bundle) {
        Logger.debug("Fragment Result, $requestKey, ${result.getString("FragmentRefreshUserBlockKey", "")}")
        // Type 0, 1 and 2 refresh All, History and Follow. Each restarts at page 1 with sort 1.
        // Any other value, including the empty default, is ignored.
        when(result.getString("FragmentRefreshUserBlockKey", "")) {
            "FragmentRefreshUserBlockAll" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(
                    type = 0,
                    sort = 1,
                    itemsPerPage = sharedPreferences.configAmountItemPerPage(),
                    page = 1,
                    currentPageId = currentPageId()
                )
            )
            "FragmentRefreshUserBlockHistory" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(
                    type = 1,
                    sort = 1,
                    itemsPerPage = sharedPreferences.configAmountItemPerPage(),
                    page = 1,
                    currentPageId = currentPageId()
                )
            )
            "FragmentRefreshUserBlockFollow" -> viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(
                    type = 2,
                    sort = 1,
                    itemsPerPage = sharedPreferences.configAmountItemPerPage(),
                    page = 1,
                    currentPageId = currentPageId()
                )
            )
        }
    }

    open fun launchItemApp(item: Item) {
        getBlockTrackingProxy().postEventHomeByEnterCategory(item.id, item.titleVie)
        if (platform is Box) {
            installAppHandler.processItemApp(
                item = item,
                lifecycleOwner = viewLifecycleOwner,
                onOpenPartnerApp = ::openPartnerApp
            ) {
                // This runs only once the external app has been opened.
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

    open fun onBlockMenuResult(requestKey: String, result: Bundle) {
        Logger.debug("NAVIGATE_TO_CHECKED_MODE_UI, $requestKey, ${result.getString("RemoveItemDialog", "")}")
        val resultValue = result.getString("RemoveItemDialog", "")
        when (resultValue) {
            "NavigateToCheckedModeUI" -> navigateToCheckedModeUI()
            "RemoveAll" -> {
                // Missing keys fall back to empty strings. The removed item is always sent with
                // type "vod".
                val itemId = result.getString("IdItemRemove", "")
                val type = result.getString("TypeItemRemove", "")
                val item = blockAdapter.item(binding.vgvItem.selectedPosition)
                // Removal is sent only while an item is selected, because its name becomes the
                // source name.
                if (item != null) viewModel.onUiEvent(
                    BlockViewModel.UiEvent.RemovePersonalContent(
                        type = type,
                        uid = sharedPreferences.userProfileId(),
                        items = listOf(Items(itemId, "vod")),
                        sourceName = item.name,
                    )
                )
            }
        }
    }


    open fun onUnlockItemLoginResult(requestKey: String, result: Bundle) {
        val isFromUnlockItemResult = result.getBoolean("LoginSuccessToUnlockItem", false)
        if (isFromUnlockItemResult) {
            // With no pending item, the login result is ignored. Otherwise the click is replayed
            // with the unlock flag set.
            val itemToUnlock: Pair<Int, Item> = itemToUnlock ?: return
            handleItemClick(itemToUnlock.first, itemToUnlock.second, true)
        }
    }

    open fun onFptShopLoginResult(requestKey: String, result: Bundle) {
        val isFromFptShopResult = result.getBoolean("LoginSuccessToNavigateRenreTiaShop", false)
        if (isFromFptShopResult) {
            val activity = requireActivity()
            activity.navigationFptShop(sharedPreferences)
        }
    }

    private fun setTextGuideVisible(isVisible: Boolean) {
        // Once the view binding is gone, this is a no-op.
        val binding = _binding ?: return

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
                if (!getEventTriggerNavigation().processPageDeeplink(this, deepLink) {
                        onEventTriggerItemClicked(it)
                    }) {
                    deeplinkFromUrl(
                        sharedPreferences = sharedPreferences,
                        platform = platform,
                        fragment = this,
                        deeplink = deepLink
                    )
                }
            }
            // The trigger is removed whenever it came from the home block, whatever its type, and
            // even if the type is empty.
            if (launchFromBlockHome) viewModel.onUiEvent(
                BlockViewModel.UiEvent.RemoveBlockEventTrigger(type)
            )
        }
    }


    open fun onEventTriggerItemClicked(item: Item) {
        // Event-trigger items have no adapter position, so 0 is passed.
        handleItemClick(0, item)
    }

    protected open fun createUserPassManagementProvider(): UserPassManagementProviderImp {
        return UserPassManagementProviderImp(
            UserPassManagementProvider.Screen.MENU_MORE,
            sharedPreferences,
            true,
        )
    }

}
