/*
 * Wraps a function as an animator listener: the function receives the stored views when the
 * animation starts, and the end, cancel and repeat events do nothing.
 */
package com.valrato.modules.tv

import android.animation.Animator
import android.view.View

class BlockItemTextStartListener(
    private val function: (Array<out View>) -> Unit,
    private val views: Array<out View>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        function(views)
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
