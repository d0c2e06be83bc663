/*
 * When an animation ends, makes the view invisible, which keeps its layout space, then runs the
 * optional callback; start and repeat events do nothing.
 */
package com.valrato.modules.tv.vod

import android.view.View
import android.view.animation.Animation

private class HideAnimationListener(private val view: View?, private val onEnd: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.INVISIBLE
        onEnd?.invoke()
    }
}
