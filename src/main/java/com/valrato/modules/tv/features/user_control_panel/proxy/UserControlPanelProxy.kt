/*
 * Binds a control panel grid to one lazily created adapter and keeps it in step with refreshed
 * lists, notification removals and network status changes. It also shows or hides top and bottom
 * fade masks as the list scrolls. init must run first: it stores the Request, attaches the shared
 * scroll listener and adapter, and hands over the click callbacks; release detaches them and
 * forgets the request. Each refresh passes the adapter a completion block that may reset selection
 * to position 0 and then recomputes the masks. Mask work runs as a coroutine in the request's
 * lifecycle scope, and each new run cancels the previous one.
 */
package com.valrato.modules.tv.features.user_control_panel.proxy

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.features.user_control_panel.adapter.UserControlPanelInformationAdapter
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation.Type
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class UserControlPanelProxy {

    /**
     * Set by init and cleared by release; most public methods do nothing while it is null.
     */
    private var currentRequest: Request? = null
    /**
     * Captured only from scroll callbacks, so until the list first scrolls, a mask update finds it
     * null and hides both masks.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the one pending mask update. Cancelling it before launching another means only the
     * latest position drives the masks, which matters because each run waits 100 ms partway
     * through.
     */
    private var scrollJob: Job? = null
    /**
     * One adapter for the proxy's whole life, kept across release and a later init together with
     * its data.
     */
    private val adapter by lazy { UserControlPanelInformationAdapter() }

    /**
     * Holds the views and callbacks for one binding; a null viewLifecycleOwner means no mask
     * update is ever launched.
     */
    data class Request(
        val viewLifecycleOwner: LifecycleOwner? = null,
        val vgvUserControlPanel: IVerticalGridView,
        val ivTopMask: ImageView,
        val ivBottomMask: ImageView,
        val onClickMenuAction: OnClickMenuAction? = null,
        val onClickUserProfile: OnClickUserProfile? = null,
        val onClickNotification: OnClickNotification? = null
    )

    /**
     * Single-method callbacks forwarded to the adapter in init; each receives the row position and
     * the row's model.
     */
    fun interface OnClickUserProfile {
        fun onClickUserProfile(position: Int, item: UserProfile)
    }

    fun interface OnClickMenuAction {
        fun onClickMenuAction(position: Int, item: MenuOption)
    }

    fun interface OnClickNotification {
        fun onClickNotification(position: Int, item: Notification)
    }

    // Create a shared scroll listener that can be reused
    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            this@UserControlPanelProxy.recyclerView = recyclerView
            Logger.debug("Orin: onScrollStateChanged: $newState")
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.debug("Orin: onScrolled: $dx, $dy")
            this@UserControlPanelProxy.recyclerView = recyclerView
            // Scroll events before init or after release only record the view and leave the masks
            // alone.
            val request = currentRequest ?: return
            updateScrollMasks(request)
        }
    }

    // Add scroll listener to a vertical grid view
    fun addScrollListener(view: IVerticalGridView) {
        view.addOnScrollListener(scrollListener)
    }

    /**
     * True only when the incoming list has a Profile row and the adapter shows none yet, meaning a
     * profile row is about to appear; refreshData then moves selection back to 0.
     */
    private fun needsProfileAdded(notifications: List<UserControlPanelInformation>): Boolean {
        val hasProfileInAdapter = adapter.data().any { it.type == Type.Profile }
        if (hasProfileInAdapter) return false
        return notifications.any { it.type == Type.Profile }
    }

    /**
     * Only the first Notification entry is expanded; its data is read as a list, and the resulting
     * rows are appended at the end, not at its old place. For example, [Profile, Notification(3),
     * MenuAction] becomes [Profile, MenuAction, n1, n2, n3].
     */
    fun List<UserControlPanelInformation>.convertToNotification(): List<UserControlPanelInformation> {
        val notificationsCopy = toMutableList()
        val notification =
            notificationsCopy.find { it.type == Type.Notification }
        notification?.let { original ->
            notificationsCopy.remove(original)
            notificationsCopy.addAll((original.data as List<Any?>).convertToItemNotification())
        }
        return notificationsCopy
    }

    /**
     * Non-Notification elements are skipped; TOP, TOP_EMPTY and TOP_DELETE_ALL map to their own
     * row types, and any other view type falls back to Type.Notification.
     */
    fun List<Any?>.convertToItemNotification(): List<UserControlPanelInformation> {
        val items = mutableListOf<UserControlPanelInformation>()
        for (item in this) {
            if (item !is Notification) continue
            // Without an id the current time in milliseconds is used, so two such items built in
            // the same millisecond share an id.
            val id = item.id ?: System.currentTimeMillis().toString()
            val type = when (item.viewType) {
                NotificationViewType.TOP -> {
                    Type.NotificationItem
                }

                NotificationViewType.TOP_EMPTY -> {
                    Type.NotificationEmpty
                }

                NotificationViewType.TOP_DELETE_ALL -> {
                    Type.NotificationReadAll
                }

                else -> {
                    Type.Notification
                }
            }
            val information = UserControlPanelInformation(
                id = id,
                type = type,
                data = item,
            )
            items.add(information)
        }

        return items
    }

    /**
     * When no empty placeholder exists, index is -1, so this is true only if the grid also reports
     * -1 as its selection.
     */
    private fun isEmptyNotificationSelected(
        notifications: List<UserControlPanelInformation>,
        request: Request
    ): Boolean {
        val position = request.vgvUserControlPanel.getSelectedPosition()
        val index =
            notifications.indexOfFirst { it.type == Type.NotificationEmpty }
        return position == index
    }

    fun currentData(): List<UserControlPanelInformation> {
        return adapter.data()
    }

    /**
     * Does nothing when no request is stored; the adapter keeps its data for a later init.
     */
    fun release() {
        currentRequest?.vgvUserControlPanel?.let { view ->
            removeScrollListener(view)
            recyclerView = null
            currentRequest?.vgvUserControlPanel?.adapter = null
        }
        currentRequest = null
    }

    fun init(request: Request) {
        currentRequest = request
        // Stops the RecyclerView from restoring saved scroll state until the adapter has items to
        // restore it onto.
        adapter.setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        request.vgvUserControlPanel.let { view ->
            addScrollListener(view)
            view.adapter = adapter
            adapter.setOnClickNotification(request.onClickNotification)
            adapter.setOnClickUserProfile(request.onClickUserProfile)
            adapter.setOnClickMenuAction(request.onClickMenuAction)
        }
    }

    fun removeScrollListener(view: IVerticalGridView) {
        view.removeOnScrollListener(scrollListener)
    }

    private fun updateScrollMasks(request: Request) {
        try {
            scrollJob?.cancel()
        } catch (_: CancellationException) {
        }
        // Without a lifecycle owner this yields null, so no mask changes at all happen for that
        // update.
        scrollJob = currentRequest?.viewLifecycleOwner?.lifecycleScope?.launch {
            recyclerView?.let { recyclerView ->
                // Check if we're at the top by looking at the first visible item
                val firstVisibleView = recyclerView.getChildAt(0)
                val firstVisibleItemPosition =
                    firstVisibleView?.let { recyclerView.getChildAdapterPosition(it) } ?: -1

                // We're at top when no item or position 0 is the first visible one
                val isAtTop = firstVisibleItemPosition <= 0
                if (isAtTop) {
                    Utils.hide(request.ivTopMask)
                } else {
                    Utils.show(request.ivTopMask)
                }

                // Show bottom mask only when not at bottom
                // We're at bottom when the last visible item is the last position
                val childCount = recyclerView.childCount
                // Lets layout settle before the last child is looked up; the child count taken
                // before the pause picks which child that is.
                delay(100L)
                val lastChild = if (childCount > 0) recyclerView.getChildAt(childCount - 1) else null
                Logger.debug("Orin: firstVisibleItemPosition: $firstVisibleItemPosition, childCount: $childCount, lastChild: $lastChild")
                val lastVisibleItemPosition = lastChild?.let { recyclerView.getChildAdapterPosition(it) } ?: -1

                val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                Logger.debug("Orin: firstVisibleItemPosition: $firstVisibleItemPosition, lastVisibleItemPosition: $lastVisibleItemPosition, totalItemCount: $totalItemCount")
                // Check if we're at the bottom by comparing last visible item
                if (lastVisibleItemPosition != -1) {
                    val isAtBottom = lastVisibleItemPosition >= totalItemCount - 1
                    if (isAtBottom) {
                        Utils.hide(request.ivBottomMask)
                    } else {
                        Utils.show(request.ivBottomMask)
                    }
                }
            } ?: run {
                Utils.hide(request.ivTopMask)
                Utils.hide(request.ivBottomMask)
            }
        }
    }

    fun updateMasksIfAttached(request: Request?) {
        request ?: return
        updateScrollMasks(request)
    }

    /**
     * Ignored before init. Selection checks compare the incoming list with what the adapter shows
     * now, before the swap. Focus is requested right after the list is handed over, without
     * waiting for the completion block.
     */
    fun refreshData(data: List<UserControlPanelInformation>) {
        currentRequest?.let {
            // Computed before the adapter refresh, checking the selection the view currently holds
            // against the list the adapter currently shows.
            val needClearSelection = needsProfileAdded(data) || isEmptyNotificationSelected(adapter.data(), it)
            val converted = data.convertToNotification()
            adapter.refresh(converted) {
                Logger.debug("Orin: refreshData")
                if (needClearSelection) {
                    it.vgvUserControlPanel.setSelectedPosition(0)
                }
                updateMasksIfAttached(currentRequest)
            }
            it.vgvUserControlPanel.requestFocus()
        }
    }

    /**
     * Rows are matched by id against the adapter's current list; no match means no change. If no
     * NotificationItem rows remain, the read-all row is dropped, an empty placeholder is appended
     * at the end and selection returns to 0.
     */
    fun removeNotification(notificationRemove: Notification) {
        val request = currentRequest ?: return
        val index = adapter.data().indexOfFirst { it.id == notificationRemove.id }
        var needsClearSelection = false
        if (index != -1) {
            val newData = adapter.data().toMutableList()
            newData.removeAt(index)

            val others = newData.filter { it.type == Type.NotificationItem }
            if (others.isEmpty()) {
                val removeAll = newData.indexOfFirst { it.type == Type.NotificationReadAll }
                if (removeAll != -1) {
                    newData.removeAt(removeAll)
                }
                val notification = Notification(
                    viewType = NotificationViewType.TOP_EMPTY
                )
                newData.add(
                    UserControlPanelInformation(
                        id = System.currentTimeMillis().toString(),
                        data = notification,
                        type = Type.NotificationEmpty
                    )
                )
                needsClearSelection = true
            }
            adapter.refresh(newData) {
                if (needsClearSelection) {
                    request.vgvUserControlPanel.setSelectedPosition(0)
                }
                Logger.debug("Orin: removeNotification")
                updateMasksIfAttached(request)
            }
        }
    }

    /**
     * Removes every empty, item and read-all row but keeps plain Notification rows, appends a
     * fresh empty placeholder and always resets selection to 0.
     */
    fun refreshDataEmptyNotification() {
        currentRequest?.let {
            val newData = currentData().filter {
                it.type != Type.NotificationEmpty && it.type != Type.NotificationItem && it.type != Type.NotificationReadAll
            }.toMutableList()
            val notification = Notification(
                viewType = NotificationViewType.TOP_EMPTY
            )
            newData.add(
                UserControlPanelInformation(
                    id = System.currentTimeMillis().toString(),
                    data = notification,
                    type = Type.NotificationEmpty
                )
            )
            adapter.refresh(newData) {
                it.vgvUserControlPanel.setSelectedPosition(0)
                Logger.debug("Orin: refreshDataEmptyNotification")
                updateMasksIfAttached(currentRequest)
            }
        }
    }

    /**
     * Posted to the grid's message queue so it runs on the view's thread after pending work. Only
     * the first MenuAction row is notified, with the payload "UpdateNetworkStatus" so the adapter
     * can rebind just that part; any exception is swallowed.
     */
    fun refreshActionButtonNetwork() {
        try {
            currentRequest?.let { request ->
                request.vgvUserControlPanel.post {
                    val willUpdateAt =
                        adapter.data().indexOfFirst { it.type == Type.MenuAction }
                    if (willUpdateAt != -1) {
                        try {
                            adapter.notifyItemChanged(
                                willUpdateAt,
                                "UpdateNetworkStatus"
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
