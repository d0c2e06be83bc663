/*
 * Places a square 24sdp ribbon image at one of the poster positions inside a ConstraintLayout and
 * loads its picture from the overlay URL. bindLayoutConstraintParams sets the size, pulls the
 * ribbon half a 3sdp step outward on the edges its position touches, and anchors it to the parent.
 * applyOverlay then loads the image at the same size and forwards a failure to the listener
 * inherited from OverlayView. No linear params are provided.
 */
package com.valrato.modules.tv.view.ribbon_overlay.overlays

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.ribbon_overlay.models.Position

class RibbonOverlay(context: Context, private val overlayData: PosterOverlay, position: Position) : OverlayView(context, overlayData, position) {
    override fun bindLayoutConstraintParams(): ConstraintLayout.LayoutParams {
        // The negative margin pulls the ribbon past the parent edge, and integer division
        // truncates: a 5px dimension gives -(5/2) = -2.
        val offset = -(context.resources.getDimensionPixelSize(R.dimen._3sdp) / 2)
        val offsetDefault = 0
        // Every side starts at zero and only the edges the position touches get the offset, so a
        // centered axis stays flush.
        val margins  = mutableMapOf<String, Int?>(
            Pair(KEY_LEFT, offsetDefault),
            Pair(KEY_RIGHT, offsetDefault),
            Pair(KEY_TOP, offsetDefault),
            Pair(KEY_BOTTOM, offsetDefault)
        )
        // Width and height come from the same bind methods that applyOverlay uses, so the layout
        // size and the requested image size match.
        val lp = ConstraintLayout.LayoutParams(bindThumbWidth(),
            bindThumbHeight())
        // Each corner position shifts on two edges, while each center or middle position shifts on
        // one.
        when(position) {
            Position.TopLeft -> {
                margins[KEY_LEFT] = offset
                margins[KEY_TOP] = offset
            }
            Position.TopRight -> {
                margins[KEY_RIGHT] = offset
                margins[KEY_TOP] = offset
            }
            Position.TopCenter -> {
                margins[KEY_TOP] = offset
            }
            Position.BottomLeft -> {
                margins[KEY_LEFT] = offset
                margins[KEY_BOTTOM] = offset
            }
            Position.BottomRight -> {
                margins[KEY_RIGHT] = offset
                margins[KEY_BOTTOM] = offset
            }
            Position.BottomCenter -> {
                margins[KEY_BOTTOM] = offset
            }
            Position.MiddleLeft -> {
                margins[KEY_LEFT] = offset
            }
            Position.MiddleRight -> {
                margins[KEY_RIGHT] = offset
            }
        }
        // The map values are nullable, so each side falls back to 0.
        lp.setMargins(
            margins[KEY_LEFT] ?: 0,
            margins[KEY_TOP] ?: 0,
            margins[KEY_RIGHT] ?: 0,
            margins[KEY_BOTTOM] ?: 0
        )
        // Left takes precedence over right. Centering constrains both start and end, and a
        // position that is none of these gets no horizontal constraint.
        if (position.isLeft) {
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (position.isRight) {
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            if (position.isCenterHorizontal) {
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        // The same rule applies vertically: top is checked before bottom, centering constrains
        // both, and otherwise no vertical constraint is set.
        if (position.isTop) {
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (position.isBottom) {
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            if (position.isCenterVertical) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
        return lp
    }

    /**
     * Returns null, so this overlay supplies only ConstraintLayout params.
     */
    override fun bindLayoutLinearParams(): LinearLayout.LayoutParams? {
        return null
    }

    override fun bindThumbWidth(): Int {
        return context.resources.getDimensionPixelSize(R.dimen._24sdp)
    }

    override fun bindThumbHeight(): Int {
        return context.resources.getDimensionPixelSize(R.dimen._24sdp)
    }

    override fun applyOverlay(imageView: ImageView) {
        // The image is requested at the thumb dimensions, and the trailing lambda routes to
        // onImageLoadError.
        ImageProxy.loadImage(imageView.context, overlayData.url, bindThumbWidth(), bindThumbHeight(), imageView) {
            onImageLoadError(imageView)
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun onImageLoadError(view: ImageView) {
        errorListener?.invoke(view)
    }

    /**
     * These keys are used only for the local margin map.
     */
    companion object {
        const val KEY_LEFT = "left"
        const val KEY_RIGHT = "right"
        const val KEY_TOP = "top"
        const val KEY_BOTTOM = "bottom"
    }
}
