/*
 * Shows an overlay with the IP and user id at a spot given as screen percentages. It hides the
 * overlay after a timeout and sends a tracking ping with the same text. Any earlier banner timer
 * is cancelled first, so only the newest countdown hides the view.
 */
package com.valrato.modules.tv.live

import android.view.View
import android.widget.TextView

import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.util.Utils

import java.util.concurrent.TimeUnit

suspend fun showIpInfoText(fragment: LiveTvFragment, ip: String, timeout: Long, x: Int, y: Int) {
    // Stores the view when the stub inflates. Otherwise the view stored earlier is used, and if
    // there is none the call returns.
    Utils.safeInflate(fragment.binding?.vtShowIp)?.let { fragment.ipInfoView = it as TextView }
    val ipInfoTextView = fragment.ipInfoView ?: return
    val value = String.format("%s - %s", ip, fragment.sharedPreferences.userId())
    ipInfoTextView.text = value
    fragment.context?.let { context ->
        val w  = context.resources.displayMetrics.widthPixels
        val h = context.resources.displayMetrics.heightPixels
        // Before its first layout the view has no size yet, so it is measured for its text.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        if (ipInfoTextView.width == 0 || ipInfoTextView.height == 0) ipInfoTextView.measure(unspecified, unspecified)
        val viewW = if (ipInfoTextView.width > 0) ipInfoTextView.width else ipInfoTextView.measuredWidth
        val viewH = if (ipInfoTextView.height > 0) ipInfoTextView.height else ipInfoTextView.measuredHeight
        // Puts the view's right edge at x percent of screen width. For example, with a 1080 px
        // screen, x = 50 and a 200 px view, posX is 340.
        var posX = w * (x / 100f) - viewW
        // Clamps to the left edge when the view is wider than its target offset.
        if (!(posX >= 0)) posX = 0f
        var posY = h * (y / 100f) - viewH
        if (!(posY >= 0)) posY = 0f
        ipInfoTextView.x = posX
        ipInfoTextView.y = posY
    } ?: run {
        ipInfoTextView.x = 0f
        ipInfoTextView.y = 0f
    }
    Utils.show(ipInfoTextView)
    fragment.bannerTimer?.cancel()
    // The timeout is in seconds, and zero means 60 seconds.
    val milliseconds = TimeUnit.SECONDS.toMillis(if (timeout == 0L) 60 else timeout)
    fragment.bannerTimer = PreviewTextCountDownTimer(ipInfoTextView, milliseconds).apply {
        this.start()
    }
    fragment.playerHandler.onEvents?.sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, value, true, "")
}
