package com.valrato.modules.tv.handler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.features.event_trigger.EventTrigger
import com.valrato.modules.tv.features.event_trigger.EventTriggerListener
import com.valrato.modules.tv.features.event_trigger.EventTriggerNavigation
import com.valrato.modules.tv.features.event_trigger.EventTriggerTrackingProxy
import com.valrato.modules.tv.home.MenuMoreFragment
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    companion object

    var bindingRef: WeakReference<ItemViewBinding>? = null
    var comingItem: Item? = null
    var followStateObserver: Observer<BlockViewModel.FollowState?>? = null

    // Set when an app has been launched from this screen, so the app list can be refreshed on return
    var hasLaunchedApp = false

    var _binding: IBlockViewBinding? = null

    var delayHandler: IDelayHandler? = null

    private val eventTriggerTrackingProxy by lazy {
        EventTriggerTrackingProxy().apply {
            updateRefreshInforEvent(object : EventTriggerListener {
                override fun refreshEvent(event: EventTrigger) {
                    // deleteItemUi runs on the UI thread. requireActivity() throws if the fragment
                    // is detached when the event fires.
                    requireActivity().runOnUiThread {
                        viewModel.deleteItemUi(event.key)
                    }
                }
            })
        }
    }

    private val playerControlData by lazy {
        PlayerControlView.Data(null, null, null, null, null, false, false, false, false, false)
    }

    /**
     * Returns true at most once per launched app. It applies only on a Box platform, in
     * MenuMoreFragment, after an app was launched from here, and it clears hasLaunchedApp so a
     * later return does not refresh again.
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

    internal fun updateScrollToFirstButton(currentPosition: Int) {
        // The button is shown only when focus is on the last row. With 5 rows, position 4 shows it
        // and 0..3 hide it. A negative or out-of-range position, such as -1, also hides it.
        if (isScrollToFirstEnabled() && currentPosition >= 0 && currentPosition < blockAdapter.size()) {
            if (currentPosition == blockAdapter.size() - 1) {
                Utils.show(getBinding().btScrollToFirst)
            } else {
                Utils.hide(getBinding().btScrollToFirst)
            }
        } else {
            Utils.hide(getBinding().btScrollToFirst)
        }
    }

    private fun initData() {
        Logger.debug("initData: ${blockAdapter.isEmpty()}, ${blockAdapter.data()}, type: ${type.structureId}")
        // An empty adapter means a fresh load. Otherwise the cached rows are shown again and only
        // rechecked for deleted items and ended events.
        if (blockAdapter.isEmpty()) {
            // The lock screen loads without the loading indicator.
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

    private fun openBlockVod(item: Item) {
        // The block name comes from the currently selected row, not from the item. If nothing is
        // selected there, no navigation happens.
        val block = blockAdapter.item(getBinding().vgvItem.selectedPosition)
        if (block != null) {
            // Navigation uses the grandparent's NavController. If the fragment is not nested two
            // levels deep, the call does nothing.
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                NavigationFragmentDirections.actionNavigationFragmentToVodNavigationFragment(block.name, item.idToPlay)
            )
        }
    }

    private fun openLive() {
        parentFragment?.parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToLive())
    }

    private fun onFollowStateChanged(state: BlockViewModel.FollowState?) {
        if (state == null) return
        Logger.debug("Follow; $state")
        if (state.state) {
            viewModel.onUiEvent(
                BlockViewModel.UiEvent.RefreshUserBlocks(3, 1, sharedPreferences.configAmountItemPerPage(), 1, currentPageId())
            )
            // comingItem and the button are updated in place so the shown item matches the new
            // subscription without a reload.
            comingItem?.subscribed = state.subscribe
            // bindingRef is weak, so if the item view has been released, the button update is
            // skipped while refresh and tracking still run.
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
                popUpToId = R.id.home_nav,
                inclusive = true,
                isDirect = true
            )
        }
        // The observer is detached after the first non-null state, so each follow request is
        // handled only once. A null state returns early and keeps the observer attached.
        followStateObserver?.let { viewModel.followState.removeObserver(it) }
    }

    private fun createEventTriggerNavigation(): EventTriggerNavigation {
        return EventTriggerNavigation(parentFragment?.parentFragment?.findNavController())
    }

    private fun openGameElofun(item: Item) {
        if (sharedPreferences.userLogin()) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                WelcomeNavDirections.actionGlobalToGameElofun(gameId = item.id, gameName = item.titleVie)
            )
        } else {
            parentFragment?.parentFragment?.navigateToLogin(
                navigationId = R.id.game_elofun_nav,
                isDirect = true
            )
        }
    }

    private fun openGameMobi(item: Item) {
        if (sharedPreferences.userLogin()) {
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                WelcomeNavDirections.actionGlobalToGameMobi(gameId = item.id, gameName = item.titleVie)
            )
        } else {
            parentFragment?.parentFragment?.navigateToLogin(
                navigationId = R.id.game_mobi_nav,
                isDirect = true
            )
        }
    }

    private fun createEventsHandler(): EventsHandler {
        return EventsHandler()
    }

    private fun updateCacheTrackingData(data: Item, folderId: String) {
        blockTrackingProxy.updateCacheTrackingData(data, folderId)
    }

    private fun openCategory(item: Item) {
        val navigationFragment = parentFragment?.parentFragment
        if (navigationFragment is NavigationFragment) {
            // Navigation happens only if the item could not be added to the menu. Content types
            // other than "league" and "app_category" are ignored.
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

    private fun openApp(item: Item) {
        blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
        // The callback sets the flag that consumeListRefreshFlag reads and clears when the user
        // comes back.
        item.launchApp(requireContext(), sharedPreferences = sharedPreferences) {
            hasLaunchedApp = true
        }
    }

    private fun openAppStore(item: Item) {
        blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
        parentFragment?.parentFragment?.findNavController()?.navigateSafe(
            WelcomeNavDirections.actionGlobalToAppStore(id = item.id, type = item.type)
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
                navigationId = R.id.mailBoxFragment,
                isDirect = true
            )
        }
    }

    private fun createShowNotificationIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            // These action names must match the ones the senders broadcast. onReceive compares
            // against the same literals.
            addAction("LocalBroadcastShowNotification")
            addAction("LocalBroadcastShowAdsWelcome")
        }
    }

    private fun showLayoutOrRequestFocus(shouldShowLayout: Boolean) {
        if (shouldShowLayout) {
            showLayout {
                // The view may have been destroyed before the layout was shown
                if (_binding != null) {
                    checkFirstRequestFocusAndSendLoadPageSuccess()
                }
            }
        } else {
            checkFirstRequestFocusAndSendLoadPageSuccess()
        }
    }

    inner class ShowNotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A notification broadcast is ignored while the focused item is not visible.
            if (intent?.action == "LocalBroadcastShowNotification" && isFocusedItemVisible()) {
                showNotification()
            } else if (intent?.action == "LocalBroadcastShowAdsWelcome") {
                if (isFocusedItemVisible()) {
                    showNotification()
                } else {
                    // When the welcome ad arrives while the focused item is hidden, trailer
                    // playback and the pending highlight are cancelled instead.
                    resetTrailer()
                    cancelEnterHighlightDelay()
                }
            }
        }
    }
}
