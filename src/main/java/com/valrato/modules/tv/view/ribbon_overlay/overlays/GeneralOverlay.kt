/*
 * Shows a general overlay image of fixed height at one of the eight poster positions. It provides
 * layout parameters for a LinearLayout parent or a ConstraintLayout parent, and in both the width
 * wraps the content while the height is the fixed dimension. The image is loaded into the supplied
 * ImageView, and a load failure is passed to the inherited errorListener with that view.
 */
package com.valrato.modules.tv.view.ribbon_overlay.overlays

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.ribbon_overlay.models.Position

internal class GeneralOverlay(
    context: Context,
    private val overlayData: PosterOverlay,
    position: Position
): OverlayView(context, overlayData, position) {

    /**
     * Passes the width of 0 and the fixed height to the loader along with the view, and forwards a
     * failed load to the listener if one is set.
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
     * Only the height is fixed; layout width is WRAP_CONTENT, so width follows the loaded image.
     */
    override fun bindThumbWidth() = 0

    override fun bindThumbHeight() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    /**
     * No margins or anchors here, because in a LinearLayout the parent's ordering decides where
     * the overlay sits.
     */
    override fun bindLayoutLinearParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            bindThumbHeight()
        )
    }

    /**
     * Uses the same wrap-width and fixed-height sizing as the linear parameters, adding a margin
     * and parent anchors for the chosen position.
     */
    override fun bindLayoutConstraintParams(): ConstraintLayout.LayoutParams {
        val margin = context.resources.getDimensionPixelSize(R.dimen._2sdp)

        return ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            bindThumbHeight()
        ).apply {
            // Equal margins on every side keep the overlay inset from the edges it is anchored to.
            setMargins(margin, margin, margin, margin)

            // The when covers all eight sealed positions. Anchoring both start and end to the
            // parent centres it horizontally, and anchoring both top and bottom centres it
            // vertically. For example, TopCenter anchors start, end and top, so it sits centred
            // along the top edge, while BottomLeft anchors only start and bottom.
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
