package com.valrato.modules.tv.handler

import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder
import com.valrato.modules.tv.adapter.ItemViewBinding
import com.valrato.modules.tv.adapter.menu.BlockMenuViewHolder
import com.valrato.modules.tv.features.category.toRemoveItemContext
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.util.AdsEventsListener
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    /**
     * This is null while the view is not created, which is why listeners read it with safe calls.
     */
    var _binding: IBlockViewBinding? = null
    lateinit var player: PlayerFacade

    var comingBlock = false
    private var comingItem: Item? = null
    private var bindingRef: WeakReference<ItemViewBinding>? = null
    var delayHandler: IDelayHandler? = null
    private var currentViewHolder: RecyclerView.ViewHolder? = null

    companion object

    private fun initEvents() {
        getBinding().vgvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only an idle scroll away from the first block fetches a highlight. A missing
                    // binding gives -1.
                    if (_binding?.vgvItem?.selectedPosition != 0) {
                        getHighlightItemWithDelay(_binding?.vgvItem?.selectedPosition ?: -1)
                    }
                }
            }
        })
        getBinding().vgvItem.setEventsListener(object : IEventListener<Void> {
            override fun onSelectedItemNoDelayNoCached(position: Int, `object`: Void?, vh: RecyclerView.ViewHolder?) {}

            override fun onSelectedItem(position: Int) {
                Logger.debug("scroll: $position, ${getBinding().vgvItem.scrollState}")
                updateScrollToFirstButton(_binding?.vgvItem?.selectedPosition ?: -1)
                // Reaching block 0 reloads its items. Search screens request type 2 and every
                // other screen requests type 5.
                if (position == 0) {
                    loadBlockItems(blockId = position, type = if (this@BlockFragment.getType() is Type.Search) 2 else 5)
                }
                onBlockSelected()
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Pressing up on the first block is handed to processBlockFocusUp,
                            // which decides whether the key is consumed.
                            if (_binding?.vgvItem?.selectedPosition == 0) return processBlockFocusUp()
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // From the last block, move focus to the visible "scroll to first" button
                            if (_binding?.vgvItem?.selectedPosition == getBlockAdapter().size()
                                    .minus(1) && _binding?.btScrollToFirst?.isVisible == true
                            ) {
                                _binding?.btScrollToFirst?.requestFocus()
                                return true
                            }
                        }
                    }
                }
                // Keys not handled above fall back to the listener's default handling.
                return super.dispatchKeyEvents(event)
            }
        })

        getBlockAdapter().setItemEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(index: Int, `object`: Item, v: View) {
                when (`object`.id) {
                    "BlockItemErrorActionRetry" -> refreshBlockData()

                    "BlockItemErrorActionGoToHome" -> {
                        // Navigation uses the grandparent's controller, which is where the global
                        // home action is resolved.
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigate(WelcomeNavDirections.actionGlobalToHome())
                    }

                    "BlockItemErrorActionGoToSearch" -> {
                        (parentFragment?.parentFragment as? NavigationFragment)?.requestFocusSearchNavMenu()
                    }
                }
            }

            override fun onClickedItem(position: Int, obj: Item) {
                handleItemClick(position, obj)
            }

            override fun onFocusChangeNoneFilter(v: View, hasFocus: Boolean, obj: Any?) {
                Logger.debug("BlockFragment onFocusChangeNoneFilter - $hasFocus, ${obj is Item}")
                if (hasFocus && obj is Item) {
                    checkAndShowTextGuide(show = obj.hasLongClickFeature && obj.id != "view-all")
                }
            }

            override fun onFocusChange(v: View, hasFocus: Boolean) {
                blockFocusChange(hasFocus = hasFocus)
            }

            override fun onExpandView(vb: ViewBinding?, data: Item?) {
                // Any pending trailer and the current playback are stopped before the newly
                // expanded item is handled, so two trailers never overlap.
                viewModel.resetTrailerJob()
                player.stop(true)
                data?.let {
                    if (vb is ItemViewBinding) {
                        // The binding is held weakly so this fragment does not keep a recycled
                        // item view alive.
                        bindingRef = WeakReference(vb)
                        comingItem = it
                        if (it.enableTrailer) {
                            postTrailerHighlight(
                                item = it,
                                expand = true
                            )
                        }
                    }
                }
                // The expand event is posted even when data is null, with an empty id.
                blockTrackingProxy.postEventMovieComingExpandByFocusItem(data?.id ?: "")
            }

            override fun onCollapseView(vb: ViewBinding?, data: Item?) {
                if (vb is ItemViewBinding) {
                    bindingRef = WeakReference(vb)
                }
                // comingItem is overwritten even with null, so a collapse always clears the
                // previous item.
                comingItem = data
                onComingItemCollapsed()
            }

            override fun canExpandMenu() {
                (parentFragment?.parentFragment as? NavigationFragment)?.navMenuExpand()
            }

            override fun onLongClickedItem(position: Int, obj: Item) {
                // The block comes from the current selection because typeContent belongs to the
                // block, not the item. With no block there, a long click does nothing.
                val block: Block? =
                    getBlockAdapter().item(getBinding().vgvItem.selectedPosition) as Block?
                if (block != null) {
                    // This is the same rule the focus handler uses to show the long-click guide,
                    // so the guide appears only where the dialog can open.
                    if (obj.hasLongClickFeature && obj.id != "view-all") {
                        parentFragment?.parentFragment?.findNavController()
                            .navigateSafe(
                                WelcomeNavDirections.actionGlobalToRemoveContentDialog(
                                    obj.removeContext.map { it.toRemoveItemContext() }
                                        .toTypedArray(),
                                    obj.horizontalTitleImage ?: "",
                                    obj.titleVie,
                                    block.typeContent,
                                    obj.id
                                )
                            )
                    }
                }
            }
        })

        getBlockAdapter().setHighlightEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(index: Int, `object`: Item) {
                handleItemClick(index, `object`)
            }

            override fun onSelectedItem(
                position: Int,
                `object`: Item?,
                vh: RecyclerView.ViewHolder?,
                extraObj: Any?
            ) {
                Logger.debug("BlockFragment onSelectedItem with extraObject - ${`object`?.hasLongClickFeature}, ${extraObj is Item}")
            }

            override fun onFocusChange(v: View, hasFocus: Boolean, obj: List<Any?>?) {
                Logger.debug("Trailer -> OnFocusChange -> $hasFocus")
                if (hasFocus) {
                    // Expected payload: [item, highlight view holder]
                    val item = obj?.get(0) as Item?
                    val vh = obj?.get(1) as BlockHighlightViewHolder?
                    if (item != null && vh != null) {
                        // This holder is kept so that left and right presses know a highlight has
                        // had focus.
                        currentViewHolder = vh
                        resetAndRequestTrailer(vh, item)
                    }
                } else {
                    // Losing focus stops and resets block tracking.
                    blockTrackingProxy.stopAndReset()
                }
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // On the first item, up returns early, so the touch wheel is not
                            // shown.
                            if (isFirstItemFocused()) return false
                            onHighlightFocusMoved(
                                showTouchWheel = true
                            )
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> onHighlightFocusMoved(
                            showTouchWheel = true
                        )

                        KeyEvent.KEYCODE_DPAD_RIGHT,
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Content is animated in only outside a coming block, with a player
                            // request, and after a highlight holder has been focused. The trailer
                            // is paused on every left or right press.
                            if (!comingBlock &&
                                player.request != null &&
                                currentViewHolder != null
                            ) findHighlightViewHolder()?.animateShowContent()
                            onPlaybackStarted(showControllerPlayer = false, pauseTrailer = true)
                        }
                    }
                }
                // Always returning false leaves the key to the view's own focus handling.
                return false
            }

            override fun dispatchKeyEvents(event: KeyEvent, position: Int): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            if (isFirstItemFocused()) return false
                            onHighlightFocusMoved(
                                showTouchWheel = true
                            )
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> onHighlightFocusMoved(
                            showTouchWheel = true
                        )

                        KeyEvent.KEYCODE_DPAD_RIGHT,
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (!comingBlock &&
                                player.request != null &&
                                currentViewHolder != null
                            ) findHighlightViewHolder()?.animateShowContent()
                            onPlaybackStarted(
                                showControllerPlayer = position == 0 && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT,
                                pauseTrailer = true
                            )
                        }
                    }
                }
                return false
            }

            override fun canExpandMenu() {
                expandMenu()
            }

            override fun onFocusChangeNoneFilter(v: View, hasFocus: Boolean, obj: Any?) {
                Logger.debug("BlockFragment onFocusChangeNoneFilter - $hasFocus, ${obj is Item}")

                if (hasFocus && obj is Item) {
                    checkAndShowTextGuide(show = obj.hasLongClickFeature && obj.id != "view-all")
                }
            }
        })

        getBlockAdapter().setAdsEventsListener(object : AdsEventsListener {
            override fun onClickBanner(url: String, blockStyle: String) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // Every screen field carries blockStyle.
                    trackingProxy.getTrackingProcessor(this).post(
                        Event.EventAdsClick(
                            blockStyle = blockStyle,
                            click_link = url,
                            screen_ads = blockStyle,
                            screen_label = blockStyle,
                            screen_name = blockStyle
                        )
                    )
                }
            }

            override fun onClickInteractive(hashTag: String?) {
                // A null or empty hashtag opens nothing.
                if (hashTag.isNullOrEmpty()) return
                openInteractive(hashTag)
            }

            override fun onCloseBanner(index: Int, uniqueId: String) {
                // Closing a banner and a banner error both remove the ad block by its uniqueId.
                viewModel.onUiEvent(BlockViewModel.UiEvent.RemoveAdsBlocks(uniqueId))
            }

            override fun onErrorBanner(uniqueId: String) {
                viewModel.onUiEvent(BlockViewModel.UiEvent.RemoveAdsBlocks(uniqueId))
            }

            override fun onSuccessBanner(uniqueId: String) {
                viewLifecycleOwner.lifecycleScope.launch {
                }
            }
        })

        getBlockAdapter().setBlockMenuEventsListener(object : BlockMenuViewHolder.OnEventsListener {
            override fun pressRightWhenLastItem() {
                if (_binding != null) {
                    _binding?.vgvItem?.let {
                        // The selection moves only while the next index stays inside 0 until size,
                        // so on the last block nothing happens.
                        if ((it.selectedPosition + 1) in 0 until getBlockAdapter().size()) {
                            it.selectedPosition = (it.selectedPosition + 1)
                        }
                    }
                }
            }

            override fun pressLeftWhenFirstItem() {
                if (_binding != null) {
                    _binding?.vgvItem?.let {
                        // The selection moves back only when the previous index is still at least
                        // 0.
                        if ((it.selectedPosition - 1) in 0 until getBlockAdapter().size()) {
                            it.selectedPosition = (it.selectedPosition - 1)
                        }
                    }
                }
            }

            override fun pressLeftWhenFirstColumn() {
                (parentFragment?.parentFragment as? NavigationFragment)?.navMenuExpand()
            }
        })
        // Results are listened for through the grandparent fragment. When there is no grandparent,
        // none of these keys is handled here.
        parentFragment?.parentFragment?.setFragmentResultListener("FragmentRefreshUserBlockKey") { requestKey, bundle ->
            onRefreshUserBlockResult(
                fragment = this,
                requestKey = requestKey,
                bundle = bundle
            )
        }
        parentFragment?.parentFragment?.setFragmentResultListener("RemoveItemDialog") { requestKey, bundle ->
            onBlockMenuResult(
                fragment = this,
                requestKey = requestKey,
                bundle = bundle
            )
        }
        parentFragment?.parentFragment?.setFragmentResultListener("LoginSuccessToUnlockItem") { requestKey, bundle ->
            onUnlockItemLoginResult(
                fragment = this,
                requestKey = requestKey,
                bundle = bundle
            )
        }
        parentFragment?.parentFragment?.setFragmentResultListener("LoginSuccessToNavigateRenreTiaShop") { requestKey, bundle ->
            onFptShopLoginResult(
                fragment = this,
                requestKey = requestKey,
                bundle = bundle
            )
        }
        parentFragment?.parentFragment?.setFragmentResultListener("FragmentProcessEventTriggerFinish") { requestKey, bundle ->
            onEventTriggerFinished(
                fragment = this,
                requestKey = requestKey,
                bundle = bundle
            )
        }

        // The callback is bound to this fragment's lifecycle and starts enabled. It is passed to
        // onBackPressed2 so that handler can act on the callback itself.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) { onBackPressed2(fragment = this@BlockFragment, onBack = this) }
    }

}
