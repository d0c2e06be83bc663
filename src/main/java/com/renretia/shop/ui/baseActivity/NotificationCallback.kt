/*
 * Fills a notification layout with title and description, shows its container raised by elevation
 * 20, then gives the activity's delay handler a HideLayoutCallback and a 10000 ms delay so the
 * container is hidden afterwards; an empty description does nothing at all.
 */
package com.renretia.shop.ui.baseActivity

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renretia.shop.R
import com.renretia.shop.util.IDelayHandler

/**
 * Callback that shows a short notification then hides it.
 */
class NotificationCallback(
    private val description: String,
    private val notificationContainer: FrameLayout,
    private val inflateTarget: FrameLayout,
    private val title: String,
    private val activity: BaseActivity
) : IDelayHandler.Callback {
    override fun onSuccess() {
        if (description.isNotEmpty()) {
            // Clears whatever the container held before the new layout is inflated.
            notificationContainer.removeAllViews()
            // Inflating with a parent attaches the layout to inflateTarget and returns
            // inflateTarget, so the lookups below search that parent.
            val rootNotification = LayoutInflater.from(inflateTarget.context)
                .inflate(R.layout.shop_notification_item_logo, inflateTarget)
            val tvTitle = rootNotification.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = title
            val tvDes = rootNotification.findViewById<TextView>(R.id.tv_des)
            tvDes.text = description
            notificationContainer.elevation = 20f
            notificationContainer.visibility = View.VISIBLE

            // The handler belongs to the activity, so reset is called before the new callback and
            // start.
            val handler = activity.delayHandler
            handler.reset()
            handler.callback = HideLayoutCallback(notificationContainer)
            handler.start(10000)
        }
    }
}
