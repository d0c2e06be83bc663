package com.valrato.modules.ui.tv

import android.view.animation.Interpolator

/**
 * BaseGridView.SmoothScrollByBehavior of leanback 1.1, which the grid views set; leanback 1.0.0 (the one
 * served) lacks it, so the grid views apply it themselves in smoothScrollBy.
 */
interface SmoothScrollByBehavior {
    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator?
    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int
}
