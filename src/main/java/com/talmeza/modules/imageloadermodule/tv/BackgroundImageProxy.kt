/*
 * Sets a Leanback activity background through BackgroundManager. Construction attaches the manager
 * to the activity window and reads the display metrics. The nested ChangeBackground classes then
 * pass a drawable to the proxy and to the manager. Without an activity, the manager is null and
 * every call on it is skipped.
 */
package com.talmeza.modules.imageloadermodule.tv

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.leanback.app.BackgroundManager
import com.bumptech.glide.request.transition.Transition

class BackgroundImageProxy(activity: Activity? = null) {
    val backgroundManager: BackgroundManager? = activity?.let { BackgroundManager.getInstance(it) }
    private val displayMetrics = DisplayMetrics()

    class ChangeBackground1 {

        // Must be assigned before changeBackground is called, or the lateinit access throws.
        lateinit var proxy: BackgroundImageProxy

        fun changeBackground(drawable: Drawable, transition: Transition<in Drawable>?) {
            proxy.setBackgroundDrawable(drawable)
            proxy.backgroundManager?.drawable = drawable
        }
    }

    class ChangeBackground2 {

        lateinit var proxy: BackgroundImageProxy

        fun changeBackground(drawable: Drawable, transition: Transition<in Drawable>?) {
            proxy.setBackgroundDrawable(drawable)
            proxy.backgroundManager?.drawable = drawable
        }
    }

    init {

        backgroundManager?.attach(activity?.window)
        // The manager keeps its resources when the activity stops.
        backgroundManager?.setAutoReleaseOnStop(false)

        activity
            ?.windowManager
            ?.defaultDisplay
            ?.getMetrics(displayMetrics)
    }

    fun setBackgroundDrawable(drawable: Drawable?) {
    }
}
