/*
 * Shows notifications in a single-column grid backed by one lazily created mailbox adapter, and
 * sizes the grid to its content but never taller than the screen minus a top padding. init
 * attaches the adapter and forwards notification clicks to the request's callback. refresh resizes
 * the grid, passes the list to the adapter and, once the adapter calls back, sets whether the grid
 * can take focus. release detaches the adapter and drops the request, so later refresh calls do
 * nothing until init runs again.
 */
package com.valrato.modules.tv.features.user_control_panel.proxy

import android.view.ViewGroup
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.mailbox.adapter.MailBoxAdapter
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.fplay.log.Logger

class UserControlPanelNotificationProxy {
    private val adapterLazy = lazy { createAdapter() }
    private var request: Request? = null

    val adapter: MailBoxAdapter
        get() = adapterLazy.value

    fun init(request: Request) {
        this.request = request
        request.vgvMailBox.run {
            this.adapter = this@UserControlPanelNotificationProxy.adapter
        }

        adapter.setEventsListener(object : IEventListener<Notification> {
            override fun onClickedItem(position: Int, itemData: Notification) {
                request.onClickNotification?.onClickNotification(position, itemData)
            }
        })
    }

    fun refresh(mailBox: List<Notification>) {
        request?.let {
            it.vgvMailBox.updateGridHeight(
                mailBox.size,
                COLUMN_COUNT,
                it.vgvMailBox.context.resources.getDimensionPixelSize(
                    if (mailBox.size == 1) R.dimen.user_control_panel_group_top_mail_box_empty_height
                    else R.dimen.user_control_panel_group_top_mail_box_height
                ),
                it.vgvMailBox.context.resources.getDimensionPixelSize(
                    R.dimen.user_control_panel_group_top_mail_box_read_all_margin_top
                )
            )
            adapter.refresh(mailBox) {
                updateFocusable(it, mailBox)
            }
        }
    }

    fun release() {
        request?.vgvMailBox?.adapter = null
        request = null
    }

    private fun IVerticalGridView.updateGridHeight(
        numberOfItems: Int,
        columnCount: Int,
        itemHeight: Int,
        marginHeight: Int,
    ) {
        // With one column each notification is its own row; for example 3 items, an item height of
        // 100 px and a margin of 10 px give 3*100 + 2*10 = 320 px before the cap.
        val visualRowCount = numberOfItems / columnCount

        var calculatedHeight =
            (visualRowCount * itemHeight) + ((visualRowCount - 1) * marginHeight)

        // The cap is the display height minus the _26sdp padding; if the context or its resources
        // are unavailable, both parts fall back to zero.
        val maxHeight = context?.resources?.displayMetrics?.heightPixels ?: 0
        val topPadding = context?.resources?.getDimensionPixelSize(R.dimen._26sdp) ?: 0
        val maxAllowedHeight = maxHeight - topPadding

        Logger.debug("refreshHeight: $calculatedHeight, $maxAllowedHeight")
        if (calculatedHeight > maxAllowedHeight) {
            calculatedHeight = maxAllowedHeight
        }

        val lp = this.layoutParams
        lp.height = calculatedHeight
        this.layoutParams = lp
    }

    data class Request(
        val vgvMailBox: IVerticalGridView,
        val onClickNotification: UserControlPanelProxy.OnClickNotification?,
    )

    companion object {
        private const val COLUMN_COUNT = 1

        private fun createAdapter(): MailBoxAdapter {
            return MailBoxAdapter()
        }

        private fun updateFocusable(request: Request, list: List<Notification>) {
            val grid = request.vgvMailBox
            // indexOfFirst gives -1 when no item has the TOP_EMPTY type.
            val index = list.indexOfFirst { it.viewType == NotificationViewType.TOP_EMPTY }
            // Only when the list starts with the empty placeholder is the grid made non-focusable
            // and its children blocked from focus, so D-pad focus skips it; a placeholder at a
            // later index, or none at all, leaves the grid focusable.
            if (index == 0) {
                grid.isFocusable = false
                grid.isFocusableInTouchMode = false
                grid.isClickable = false
                grid.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            } else {
                grid.isFocusable = true
                grid.isFocusableInTouchMode = true
                grid.isClickable = true
                grid.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            }
        }
    }
}
