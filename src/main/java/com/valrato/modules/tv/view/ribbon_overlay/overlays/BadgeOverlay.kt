/*
 * Shows a small square badge image at one of the eight poster positions. It supplies a fixed
 * square size and builds layout parameters for either a LinearLayout or a ConstraintLayout parent,
 * so the caller picks whichever suits its container. The image is loaded into the given ImageView
 * at the same size, and a load failure is passed to the inherited errorListener.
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

internal class BadgeOverlay(
    context: Context,
    private val overlayData: PosterOverlay,
    position: Position
): OverlayView(context, overlayData, position) {

    /**
     * Loads the badge URL at the same width and height used by the layout parameters, so the image
     * and its view agree on size; on failure the listener, if set, receives the same ImageView.
     */
    override fun applyOverlay(imageView: ImageView) {
        ImageProxy.loadImage(
            context = imageView.context,
            imageUrl = overlayData.url,
            width = bindThumbWidth(),
            height = bindThumbHeight(),
            imageView = imageView,
            onLoadFailedAction = { errorListener?.invoke(imageView) }
        )
    }

    /**
     * Width and height read the same dimension, which keeps the badge square.
     */
    override fun bindThumbWidth() = context.resources.getDimensionPixelSize(R.dimen._11sdp)

    override fun bindThumbHeight() = context.resources.getDimensionPixelSize(R.dimen._11sdp)

    /**
     * Sets no margins or anchors, since the placement is left to the LinearLayout's own ordering.
     */
    override fun bindLayoutLinearParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            bindThumbWidth(),
            bindThumbHeight()
        )
    }

    override fun bindLayoutConstraintParams(): ConstraintLayout.LayoutParams {
        val margin = context.resources.getDimensionPixelSize(R.dimen._2sdp)

        return ConstraintLayout.LayoutParams(
            bindThumbWidth(),
            bindThumbHeight()
        ).apply {
            // The same margin on all four sides keeps the badge inset from whichever edges it is
            // anchored to.
            setMargins(margin, margin, margin, margin)

            // The when is exhaustive over the sealed positions, so every position gets anchors.
            // Tying both start and end to the parent centres the badge horizontally, and tying
            // both top and bottom centres it vertically. For example, MiddleRight anchors top,
            // bottom and end, which places it halfway down the right edge.
            when (position) {
                is Position.TopLeft -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.TopCenter -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.TopRight -> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.BottomLeft -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.BottomCenter -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.BottomRight -> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.MiddleRight -> {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                is Position.MiddleLeft -> {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
    }
}
