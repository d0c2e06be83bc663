/*
 * Drives UserControlPanelProxy on its own, with plain views, to check how a mailbox entry expands
 * into rows and which row is left once the last mail is removed. init binds the grid and the two
 * masks before any data is sent. refreshData and removeNotification update the list later on the
 * main looper, so every check reads currentData through the polling helper types.
 */
package com.valrato.modules.tv.features.user_control_panel

import android.os.Looper
import android.widget.ImageView
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation.Type
import com.valrato.modules.tv.features.user_control_panel.proxy.UserControlPanelProxy
import com.valrato.modules.ui.tv.IVerticalGridView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserControlPanelProxyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val proxy = UserControlPanelProxy()

    /**
     * Polls up to 200 times at 10 ms intervals (about 2 s), idling the main looper each time. On a
     * match it returns the expected list; otherwise it returns the last types seen, so the
     * assertEquals failure shows the actual rows.
     */
    private fun types(expected: List<Type>): List<Type> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (proxy.currentData().map { it.type } == expected) return expected
            Thread.sleep(10)
        }
        return proxy.currentData().map { it.type }
    }

    @Test
    fun readingTheLastTopMailLeavesTheEmptyRow() {
        proxy.init(UserControlPanelProxy.Request(vgvUserControlPanel = IVerticalGridView(context),
            ivTopMask = ImageView(context), ivBottomMask = ImageView(context)))
        // A TOP notification plus a TOP_DELETE_ALL entry, which turns into the read-all row.
        val mails = listOf(Notification(id = "m1", viewType = NotificationViewType.TOP),
            Notification(id = "all", viewType = NotificationViewType.TOP_DELETE_ALL))

        // The mailbox entry is expanded into its rows.
        proxy.refreshData(listOf(UserControlPanelInformation("mails", Type.Notification, mails)))
        // The rows keep the input order: the TOP mail gives NotificationItem, and TOP_DELETE_ALL
        // gives NotificationReadAll.
        val rows = listOf(Type.NotificationItem, Type.NotificationReadAll)
        assertEquals(rows, types(rows))

        // Without mails the read-all row goes too, and the empty row takes their place.
        proxy.removeNotification(Notification(id = "m1"))
        assertEquals(listOf(Type.NotificationEmpty), types(listOf(Type.NotificationEmpty)))
    }
}
