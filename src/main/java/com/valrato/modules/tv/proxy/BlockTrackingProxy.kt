/*
 * Turns block-screen events into AppInfor records and sends them through the TrackingProxy of the
 * registered RefreshInforEvent. Until updateRefreshInforEvent is called, every post is dropped.
 * Each post gives an event name plus an item id and name, and screenPath, set by
 * updateCacheTrackingData, fills the screen field. A per-block string cache lets callers compare
 * highlight data before posting it. behaviorStartPlayMiniView and stopAndReset bracket a mini view
 * play and report its length in seconds.
 */
package com.valrato.modules.tv.proxy

import android.content.Context
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.ping_ccu.PingCCUProxy
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.handler.BlockViewModel
import com.valrato.modules.tv.proxy.limit_ccu.LimitCcuTrackingProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import java.lang.ref.WeakReference

/**
 * The block screen's tracking: each event goes out as an AppInfor through the TrackingProxy of
 * the RefreshInforEvent last registered (nothing is sent before one is). The highlight items
 * already sent are cached per block, so an unchanged block is not sent again.
 */
class BlockTrackingProxy(
    private val context: WeakReference<Context?>,
    private val viewModel: BlockViewModel,
    private val sharedPreferences: SharedPreferences,
    private val pingCCUProxy: PingCCUProxy,
    private val platform: Platform,
    private val limitCcuTrackingProxy: LimitCcuTrackingProxy,
) {
    /**
     * The tracking infor and proxy are read from this object at each send, so registering a new
     * one changes all later sends.
     */
    interface RefreshInforEvent {
        fun blockData(): List<Block>
        fun currentStream(): Stream?
        fun highlightItem(): Item?
        fun trackingInfor(): Infor
        fun trackingProxy(): TrackingProxy
    }

    private var refreshInforEvent: RefreshInforEvent? = null

    /**
     * Keyed by block id, and a later push for the same id replaces the stored string.
     */
    private val highlightItemsCache = HashMap<String, String>()

    private var screenPath: String = ""

    private var miniViewStartMillis: Long = 0L

    fun updateRefreshInforEvent(event: RefreshInforEvent) {
        refreshInforEvent = event
    }

    fun cacheHighlightItemById(blockId: String): String? = highlightItemsCache[blockId]

    fun pushValueHighlightItem(blockId: String, data: String) {
        highlightItemsCache[blockId] = data
    }

    fun postBlockHighlightItemData(data: String, blockName: String, blockId: String) {
        send("HighlightItems", blockId, blockName, data)
    }

    fun postBlockData(data: String) {
        send("BlockData", "", "", data)
    }

    fun postEventMovieComingExpandByFocusItem(id: String) {
        send("ComingExpand", id, "")
    }

    fun postEventHomeByEnterCategory(id: String, title: String) {
        send("EnterCategory", id, title)
    }

    fun postEventViewAllItem(blockType: String, blockName: String) {
        send("ViewAll", blockType, blockName)
    }

    fun postEventAppByEnterModule(id: String, title: String, fromHome: Boolean, appId: String) {
        // The detail is "home" when entered from home and appId otherwise. It reaches AppInfor
        // only as the itemName when title is empty.
        send("EnterModule", id, title, if (fromHome) "home" else appId)
    }

    fun postEventAppByEnterSubModule(item: Item, prevId: String, onEntered: (Item, String) -> Unit) {
        // onEntered runs before the send and still runs when no RefreshInforEvent is registered.
        onEntered(item, prevId)
        send("EnterSubModule", item.id, item.titleVie, prevId)
    }

    fun postTrackingFollow(item: Item?, subscribe: Boolean) {
        send(if (subscribe) "Follow" else "Unfollow", item?.id ?: "", item?.titleVie ?: "")
    }

    fun updateCacheTrackingData(item: Item, folderId: String) {
        // For example, folderId "f1" and item id "42" give "f1/42".
        screenPath = "$folderId/${item.id}"
    }

    fun updateCacheTrackingData(id: String, name: String, type: String, blockName: String, folderId: String) {
        // For example, folderId "f1", blockName "Top" and id "42" give "f1/Top/42".
        screenPath = "$folderId/$blockName/$id"
    }

    /** The mini view's play starts now; stopAndReset sends how long it played. */
    fun behaviorStartPlayMiniView() {
        miniViewStartMillis = System.currentTimeMillis()
    }

    fun stopAndReset() {
        // Zero means no play was started. Resetting afterwards makes a repeat call without a new
        // start send nothing. For example, a start at 10000 ms and a stop at 73500 ms sends "63",
        // because integer division truncates.
        if (miniViewStartMillis > 0L) {
            val item = refreshInforEvent?.highlightItem()
            val seconds = (System.currentTimeMillis() - miniViewStartMillis) / 1000
            send("StopMiniView", item?.id ?: "", item?.titleVie ?: "", seconds.toString())
        }
        miniViewStartMillis = 0L
    }

    private fun send(event: String, itemId: String, itemName: String, detail: String = "") {
        // Returns silently when no RefreshInforEvent has been registered.
        val self = refreshInforEvent ?: return
        val proxy = self.trackingProxy()
        // An empty screenPath is sent as "Block", and an empty itemName is replaced by the detail.
        // For example, postBlockData sends its data string as itemName.
        proxy.sendEvent(
            AppInfor(
                self.trackingInfor(),
                "Block",
                proxy.moduleId(),
                proxy.moduleName(),
                screenPath.ifEmpty { "Block" },
                event,
                itemId = itemId,
                itemName = itemName.ifEmpty { detail },
            )
        )
    }
}
