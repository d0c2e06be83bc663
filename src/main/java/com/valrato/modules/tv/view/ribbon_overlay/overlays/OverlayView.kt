/*
 * Defines the common contract for a poster overlay. Subclasses supply layout params for a
 * constraint or linear parent, the thumbnail size, and how to load the overlay into an ImageView.
 * Load failures are reported through one shared listener.
 */
package com.valrato.modules.tv.view.ribbon_overlay.overlays

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.tv.view.ribbon_overlay.models.Position

abstract class OverlayView(val context: Context, val overlay: PosterOverlay, val position: Position) {
    abstract fun bindLayoutConstraintParams(): ConstraintLayout.LayoutParams?
    abstract fun bindLayoutLinearParams(): LinearLayout.LayoutParams?
    abstract fun bindThumbWidth(): Int
    abstract fun bindThumbHeight(): Int
    abstract fun applyOverlay(view: ImageView)
    /**
     * Null until setOnImageLoadErrorListener is called, and each call replaces the previous
     * listener.
     */
    var errorListener: ((ImageView) -> Unit)? = null
    fun setOnImageLoadErrorListener(listener: (ImageView) -> Unit) {
        errorListener = listener
    }
}
