package com.valrato.modules.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The watched-progress bar along the bottom of a poster (block_item_progress): the item adapters set the
 * watched percentage (0..100) and tell it when the poster gains or loses focus.
 */
class BottomProgressLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setProgress(progress: Float) {
        progressBar.progress = progress.toInt()
    }

    /** The bar shows the poster's focus through its selected state. */
    fun processFocus(hasFocus: Boolean) {
        progressBar.isSelected = hasFocus
    }
}
