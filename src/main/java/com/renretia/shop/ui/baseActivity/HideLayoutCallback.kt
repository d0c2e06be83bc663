/*
 * Sets the wrapped FrameLayout to View.GONE in onSuccess, so it leaves the layout rather than only
 * turning invisible.
 */
package com.renretia.shop.ui.baseActivity

import android.view.View
import android.widget.FrameLayout
import com.renretia.shop.util.IDelayHandler

/**
 * Callback that hides the given layout.
 */
class HideLayoutCallback(private val layout: FrameLayout) :
    IDelayHandler.Callback {
    override fun onSuccess() {
        layout.visibility = View.GONE
    }
}
