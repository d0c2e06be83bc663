package com.valrato.modules.tv.handler

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tv.ResourceIds
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.features.sport.SportDetailNavigationFragment
import com.valrato.modules.tv.proxy.BlockTrackingProxy
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    var stream: Stream? = null
    var binding: IBlockViewBinding? = null
    var streamConfig: BlockViewModel.StreamConfig? = null
    var delayHandler2s: IDelayHandler? = null

    val playerControlCallback: Lazy<PlayerControlCallback>
    val userPassManager: Lazy<UserPassManagementProvider>

    /**
     * Each flow is collected in its own coroutine because a collect suspends until cancelled.
     * Collection stops below STARTED, resumes on the next start, and ends with the view.
     */
    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                HighlightItemsFlowJob()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeleteItemFlowJob()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EndEventsFlowJob()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OtherUiStateCollectJob()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UiStateCollectJob()
            }
        }
    }

    private fun playerControl() = playerControlCallback.value

    internal fun sendClearManualEvent(type: String) {
        trackingProxy.sendEvent(
            appInfor = AppInfor(
                trackingInfor,
                "602",
                trackingProxy.moduleId(),
                trackingProxy.moduleName(),
                contentType = "ClearManual",
                errorMessage = type,
            )
        )
    }

    internal val userPassManagementProvider: UserPassManagementProvider
        get() = userPassManager.value

    fun currentStructureId(): String {
        // Types other than SportDetail and Home, or Home with no selected block, give an empty id.
        return when (type) {
            is Type.SportDetail -> trackingProxy.folderId()
            is Type.Home -> (selectedBlock?.id).orEmpty()
            else -> ""
        }
    }

    fun handleRemovePersonalContent(state: BlockViewModel.RemovePersonalContentUiState) {
        hideLoading()
        // Empty server text falls back to local strings, and the notification is stored before the
        // refresh is requested.
        val title = state.data.title.ifEmpty { getString(ResourceIds.string.title_text_warning_general) }
        val content = state.data.content.ifEmpty { "Nội dung đã bị xoá khỏi thư viện của bạn" }
        sharedPreferences.saveNotificationLocal(
            context,
            SharedPreferences.NotificationLocal(title = title, content = content),
        )
        // A "follow" type refreshes with mode 2, anything else with mode 1; the list reloads one
        // page from the start.
        val mode = if (state.type == "follow") 2 else 1
        viewModel.onUiEvent(
            BlockViewModel.UiEvent.RefreshUserBlocks(
                mode = mode,
                from = 1,
                length = sharedPreferences.configAmountItemPerPage(),
                fid = 1,
                pageId = currentPageId(),
            )
        )
    }

    fun unregisterNotificationReceiver() {
        try {
            // With no context nothing is unregistered, and any exception is swallowed so cleanup
            // never breaks the caller.
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(showNotificationReceiver) }
        } catch (_: Exception) {
            // failures while unregistering are ignored
        }
    }

    fun updateSportHeaderVisibility() {
        val grandparent = parentFragment?.parentFragment
        // The header is toggled only when this fragment sits exactly two levels under
        // SportDetailNavigationFragment.
        if (grandparent !is SportDetailNavigationFragment) return
        // A missing binding or grid yields -1, which hides the header; it is shown only while the
        // first row is selected.
        val selectedPosition = binding?.vgvItem?.selectedPosition ?: -1
        if (selectedPosition == 0) grandparent.showHeader() else grandparent.hideHeader()
    }

    fun handleItemSelection(item: Item, position: Int, needsLock: Boolean) {
        // A "view-all" item is swapped for a copy whose id is idToPlay, so the shop check below
        // tests idToPlay. A view-all item that does not resolve to the shop id matches neither
        // branch and does nothing.
        val isViewAll = item.id == "view-all"
        val effectiveItem = if (isViewAll) item.copy(id = item.idToPlay) else item

        when {
            effectiveItem.id == "fptplayshop" -> {
                // Only Box and Tv are handled; on any other platform the shop item is ignored.
                when (platform) {
                    is Box -> {
                        checkLockAndRun(effectiveItem, position, needsLock) {
                            sendOmniShopBroadcast()
                        }
                    }
                    is Tv -> {
                        checkLockAndRun(effectiveItem, position, needsLock) {
                            navigateShop()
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
        playerControlData.setLive(live)
    }

    fun currentHighlightViewHolder(): BlockHighlightViewHolder? {
        return currentViewHolder as? BlockHighlightViewHolder
    }

    fun bindRefreshInfoEvent(blockTrackingProxy: BlockTrackingProxy) {
        // Each override reads the fragment's fields at call time, so later changes to stream or
        // currentItem are seen.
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

    fun errorBlock(isError: Boolean): Block {
        return Block(
            type = Block.Type.Error,
            message = errorMessageText(isError),
            items = buildErrorActions(isError)
        )
    }

    fun errorMessageText(isError: Boolean): String {
        // Returns an empty message while the fragment has no context.
        val context = context ?: return ""
        return if (isError) {
            context.getString(ResourceIds.string.text_error_message_page_block_items_error)
        } else {
            context.getString(ResourceIds.string.text_error_message_page_items_empty)
        }
    }

    fun isBlockListLong(): Boolean {
        // Six or more blocks count as long.
        return blockAdapter.size() > 5
    }

    @Inject lateinit var platform: Platform

    var currentViewHolder: RecyclerView.ViewHolder? = null
    var currentItem: Item? = null

    fun resetDelayHandler(removeLast: Boolean) {
        delayHandler2s?.reset()
        // Passing true also drops the handler, so later resets do nothing until a new one is set.
        if (removeLast) delayHandler2s = null
    }

    fun doNothing() {}

    fun launchHighlightItems(items: List<Block>) {
        // viewLifecycleOwner throws if there is no view, so this may only be called between view
        // creation and destruction.
        viewLifecycleOwner.lifecycleScope.launch {
            highlightItems.emit(items)
        }
    }
}
