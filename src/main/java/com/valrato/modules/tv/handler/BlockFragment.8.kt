package com.valrato.modules.tv.handler

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R_2
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.home.MainFragment
import com.valrato.modules.tv.itmTrackingFlow
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.toStructureTypeNavigationFragment
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint

/**
 * Routes a click on a block item to its screen. Dispatch order matters: the item's convertObject
 * type is checked first, then the "view-all" id, and only then the item type. So a sport item
 * whose id is "view-all" still goes down the sport path.
 */
@AndroidEntryPoint
abstract class BlockFragment : Hilt_BlockFragment() {

    /**
     * Must be set before a "vod_playlist" click with the trailer enabled, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: PlayerFacade
    /**
     * Holds the one follow observer attached by the latest "coming_soon" click, so the next click
     * can detach it.
     */
    var followStateObserver: Observer<BlockViewModel.FollowState>? = null
    var delayHandler: IDelayHandler? = null

    /**
     * position is used for tracking and is passed to VOD detail as a string. checkLock is only
     * passed on to the unlock-check helpers.
     */
    fun handleItemClick(position: Int, item: Item, checkLock: Boolean) {
        // Items with an empty id are ignored: nothing is cached, tracked or opened.
        if (item.id.isEmpty()) {
            return
        }
        // Cached before any branch, so every path, including ones that end up not navigating,
        // leaves the block position recorded.
        getBlockAdapter().cachedBlockPosition(binding.vgvItem.selectedPosition)
        if (item.convertObject is SportScheduleOrResult) {
            val data = item.convertObject as SportScheduleOrResult
            // Only event highlights with a non-empty highlightId open; any other sport schedule
            // item does nothing on click.
            if ((data.typeHighlight == "eventtv" || data.typeHighlight == "event") && data.highlightId.isNotEmpty()) {
                // Only these three schedule types open event detail. Result items fall through
                // silently.
                if (data.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT || data.type == SportScheduleOrResult.Type.BLOCK_ITEM_SCHEDULE_CONTENT || data.type == SportScheduleOrResult.Type.SCHEDULE_CONTENT_FOOTER) {
                    // Navigation runs on the grandparent fragment's controller. If this fragment
                    // isn't nested two levels deep, the chain yields null and the click does
                    // nothing.
                    val eventComingNavController = parentFragment?.parentFragment?.findNavController()
                    eventComingNavController?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToEventDetail(data.highlightId, data.typeHighlight, item.blockType)
                    )
                }
            }
        } else if (item.convertObject is SportGroup) {
            // mode keeps ordinals 0 and 1 and maps any higher ordinal to 0, e.g. 0→0, 1→1, 2→0.
            // blockType comes from the selected block, or "" when the adapter has no item at that
            // position.
            val data = item.convertObject as SportGroup
            parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        HomeNavDirections.actionGlobalToSportTournament(
                            generalId = data.generalId,
                            pageId = currentPageId(),
                            generalTitle = data.generalTitle,
                            generalType = data.generalType,
                            blockType = getBlockAdapter().item(binding.vgvItem.selectedPosition)?.convertTypeToString() ?: "",
                            mode = if (data.type.ordinal > 1) 0 else data.type.ordinal
                        )
                    )
        } else if (item.id == "view-all") {
            // The view-all event is posted before routing, so it is recorded even when no
            // navigation follows.
            blockTrackingProxy.postEventViewAllItem(item.blockType, item.blockName)
            when (item.type) {
                "category_highlight", "category_vod" -> {
                    // Title, type and customData come from the block at the selected position,
                    // i.e. the block holding the view-all tile, not from the tile itself.
                    getBlockAdapter().item(binding.vgvItem.selectedPosition)?.also { data ->
                        Logger.debug("BlockFragment viewAll data: $data")
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigateSafe(
                                HomeNavDirections.actionGlobalToCategoryNavigation(
                                    title = data.name,
                                    idToPlay = item.idToPlay,
                                    structureType = item.type.toStructureTypeNavigationFragment(),
                                    typeId = item.type,
                                    type = data.convertTypeToString(),
                                    pageId = currentPageId(),
                                    customData = data.customData
                                )
                            )
                    }
                }

                "list-channel" -> launchViewAllUnlockCheck(item, position, checkLock) {
                        navigateToLive()
                    }

                "app" -> openAppItem(item, position, checkLock)
                "page" -> launchViewAllUnlockCheck(item, position, checkLock) {
                        navigateToVodFromBlock(item)
                    }

                else -> {
                    // Unknown view-all types open the whole block: the block's own id becomes
                    // idToPlay and structureType is fixed to "block_item".
                    getBlockAdapter().item(binding.vgvItem.selectedPosition)?.also { data ->
                        Logger.debug("BlockFragment else data: $data --- currentPage: ${currentPageId()}")
                        val eventNavController = parentFragment?.parentFragment?.findNavController()
                        eventNavController?.navigateSafe(
                            HomeNavDirections.actionGlobalToCategoryNavigation(
                                title = data.name,
                                idToPlay = data.id,
                                structureType = "block_item",
                                typeId = data.typeContent,
                                type = data.convertTypeToString(),
                                pageId = currentPageId(),
                                customData = data.customData
                            )
                        )
                    }
                }
            }
        } else {
            // Tracking runs before the type switch, so unsupported types and event triggers are
            // tracked as well.
            trackItemClick(position, item)
            itmTrackingFlow(trackingInfor, sharedPreferences, item.itm)
            when (item.type) {
                "livetv" -> {
                    updateTrackingScreenPath(item, currentFolderId())
                    val isRealtime = item.commentType.isNotEmpty() && item.commentType == "realtime"
                    // The highlight id is sent as commentType only for realtime comments;
                    // otherwise it is "".
                    val commentType = if (isRealtime) item.highlightId else ""
                    // The reminder is saved before navigating away.
                    saveNotificationReminder(item)
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToLive(
                            idToPlay = item.idToPlay,
                            title = item.titleVie,
                            isRealtime = isRealtime,
                            commentType = commentType,
                            liveEvent = item.endTime,
                            blockType = item.blockType
                        )
                    )
                }

                "eventtv", "event" -> {
                    updateTrackingScreenPath(item, currentFolderId())
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToEventDetail(
                            eventId = item.highlightId,
                            typeEvent = item.type,
                            blockType = item.blockType
                        )
                    )
                }

                "event_trigger" -> {
                    // Only BlockEventTriggerData with id "skip" or "control" acts. Anything else
                    // is ignored, and no screen path is updated here.
                    when (val data = item.convertObject) {
                        is BlockEventTriggerData -> {
                            when (item.id) {
                                "skip" -> {
                                    onSkipEventTriggerClicked(
                                        blockId = item.blockId,
                                        data = data
                                    )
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
                    updateTrackingScreenPath(item, currentFolderId())
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(
                            idToPlay = item.idToPlay,
                            isPlayDirect = (item.playDirect == 1),
                            trailerId = if (item.enableTrailer) item.idTrailer else "",
                            position = position.toString(),
                            seasonPosition = binding.vgvItem.selectedPosition,
                            blockType = item.blockType
                        )
                    )
                }

                "coming_soon" -> {
                    val typeVideo = if (item.type == "livetv" || item.type == "event") {
                        "livetv"
                    } else {
                        "vod"
                    }
                    // Detaching the old observer and resetting the state first keeps the new
                    // observer from receiving the previous click's follow result. A LiveData
                    // observer is handed the current value as soon as it is attached.
                    followStateObserver?.let {
                        viewModel.followState.removeObserver(it)
                        viewModel.resetFollowState()
                    }

                    followStateObserver = Observer<BlockViewModel.FollowState> { state ->
                        handleFollowState(state)
                    }.also {
                        // Bound to viewLifecycleOwner, so the observer is dropped when the view is
                        // destroyed.
                        viewModel.followState.observe(viewLifecycleOwner, it)
                    }

                    // Acts as a toggle: an item that is already subscribed is unfollowed, any
                    // other is followed.
                    if (item.isSubscribed) {
                        viewModel.onUiEvent(BlockViewModel.UiEvent.DeleteFollow(typeVideo, item.idToPlay))
                    } else {
                        viewModel.onUiEvent(BlockViewModel.UiEvent.AddFollow(typeVideo, item.idToPlay))
                    }
                    Logger.debug("Follow; $item")
                }

                "vod_playlist" -> {
                    updateTrackingScreenPath(item, currentFolderId())
                    parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(
                            idToPlay = item.idToPlay,
                            type = item.type,
                            isPlayDirect = item.playDirect == 1,
                            trailerId = if (item.enableTrailer) item.idTrailer else "",
                            timeOffset = if (item.enableTrailer) player.currentDuration() else 0,
                            position = position.toString(),
                            seasonPosition = binding.vgvItem.selectedPosition,
                            blockType = item.blockType
                        )
                    )
                }

                "page" -> launchUnlockCheck(item, position, checkLock) {
                        openItemFromMenu(item)
                    }

                "fptplayshop" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    navigateToFptShop(id = item.id)
                }

                "account" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    // Settings open only for a logged-in user. Otherwise login opens, and the user
                    // is taken on to account_nav afterwards.
                    if (sharedPreferences.userLogin()) parentFragment?.parentFragment?.findNavController()
                        ?.navigateSafe(HomeNavDirections.actionGlobalToSettingNav())
                    else parentFragment?.parentFragment?.let { fragment ->
                        fragment.navigateToLogin(destinationNavId = R_2.id.account_nav, navigateAfterLogin = true)
                    }
                }

                "game" -> {
                    blockTrackingProxy.postEventHomeByEnterCategory(item.id, item.titleVie)
                    blockTrackingProxy.postEventAppByEnterModule(item.idToPlay, item.titleVie, this is MainFragment, item.appId)
                    // Matched by either referStructureType or id. Game ids other than these three
                    // only post tracking.
                    if (item.referStructureType == "game_playorshare" || item.id == "game_playorshare") {
                        if (sharedPreferences.userLogin())
                            parentFragment?.parentFragment?.findNavController()
                                ?.navigateSafe(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
                        else parentFragment?.parentFragment?.let { fragment ->
                            fragment.navigateToLogin(destinationNavId = R_2.id.game_play_or_share_nav, navigateAfterLogin = true)
                        }
                    } else if (item.id == "game_elofun") {
                        launchUnlockCheck(item, position, checkLock) {
                            navigateToGameElofun(item)
                        }
                    } else if (item.id == "game_mobi") {
                        launchUnlockCheck(item, position, checkLock) {
                            navigateToGameMobi(item)
                        }
                    }
                }

                "app" -> openAppItem(item, position, checkLock)

                "partner" -> openAppItem(item, position, checkLock)

                "chplay-store-app" -> launchUnlockCheck(item, position, checkLock) {
                    launchAppFromCategory(item)
                }

                "mailbox" -> launchUnlockCheck(item, position, checkLock) {
                    navigateToMailBox()
                }

                "app_store" -> launchUnlockCheck(item, position, checkLock) {
                    navigateToAppStore(item)
                }

                "category_highlight", "category_vod" -> {
                    // Falls back to the current folder id when the item has no idToPlay.
                    val prevId = item.idToPlay.ifEmpty {
                        currentFolderId()
                    }
                    // The callback stores the item in entrySubModuleCache under the previous id.
                    blockTrackingProxy.postEventAppByEnterSubModule(item , prevId) { thisItem, iPrevId ->
                        trackingInfor.itm.setItmItem(thisItem)
                        entrySubModuleCache[iPrevId] = thisItem
                    }
                    // The title comes from the item itself; the selected block supplies only
                    // customData. Nothing opens if the adapter has no item at the selected
                    // position.
                    getBlockAdapter().item(binding.vgvItem.selectedPosition)?.also { data ->
                        parentFragment?.parentFragment?.findNavController()
                            ?.navigateSafe(
                                HomeNavDirections.actionGlobalToCategoryNavigation(
                                    title = item.titleVie,
                                    idToPlay = item.idToPlay,
                                    structureType = item.type.toStructureTypeNavigationFragment(),
                                    typeId = item.type,
                                    pageId = currentPageId(),
                                    customData = data.customData,
                                )
                            )
                    }
                }
                else -> {
                    // Unsupported types show a local notification instead of navigating. The
                    // configured title and message win, and the built-in texts are used only when
                    // the config value is empty.
                    sharedPreferences.configDialogFeatureNotSupportedTitle().ifEmpty {
                        "Tính năng không được hỗ trợ"
                    }.let {
                        saveNotificationLocal(
                            sharedPreferences,
                            context,
                            SharedPreferences.NotificationLocal(
                                title = it,
                                description = sharedPreferences.configDialogFeatureNotSupportedMsg()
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

    companion object

}
