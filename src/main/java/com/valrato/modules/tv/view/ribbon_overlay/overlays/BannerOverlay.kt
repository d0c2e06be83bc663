/*
 * Shows a full-width banner image along the top or bottom of a poster. The width for image loading
 * comes from the poster size, and the image URL is the portrait one for vertical posters. When the
 * target view is a RoundedImageView, the corners on the banner's edge are rounded before loading.
 * Only ConstraintLayout placement is supported; the LinearLayout parameters are null.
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
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import com.valrato.modules.tv.view.ribbon_overlay.ui.RoundedImageView

internal class BannerOverlay(
    context: Context,
    private val overlayData: PosterOverlay,
    position: Position,
    private val posterSize: PosterSize,
): OverlayView(context, overlayData, position) {

    /**
     * Rounding is set before the load starts, and only on the side the banner touches. Middle
     * positions round nothing.
     */
    override fun applyOverlay(imageView: ImageView) {
        if (position.isTop)
            imageView.apply { if (this is RoundedImageView) withRoundTop(true) }
        else if (position.isBottom)
            imageView.apply { if (this is RoundedImageView) withRoundBottom(true) }

        ImageProxy.loadImage(
            context = imageView.context,
            imageUrl = pickImageUrl(overlayData),
            width = bindThumbWidth(),
            height = bindThumbHeight(),
            imageView = imageView,
            isCenterCrop = true,
            onLoadFailedAction = { errorListener?.invoke(imageView) }
        )
    }

    /**
     * The when covers every PosterSize value as an expression, so adding a size requires adding a
     * width here.
     */
    override fun bindThumbWidth(): Int {
        return when (posterSize) {
            PosterSize.SMALL_VERTICAL -> context.resources.getDimensionPixelSize(R.dimen._67sdp)
            PosterSize.MEDIUM_VERTICAL -> context.resources.getDimensionPixelSize(R.dimen._107sdp)
            PosterSize.LIVE_SMALL_HORIZONTAL -> context.resources.getDimensionPixelSize(R.dimen._68sdp)
            PosterSize.SMALL_HORIZONTAL -> context.resources.getDimensionPixelSize(R.dimen._107sdp)
            PosterSize.MEDIUM_HORIZONTAL -> context.resources.getDimensionPixelSize(R.dimen._146sdp)
        }
    }

    /**
     * Height is 0 and the layout height is WRAP_CONTENT, so only the width is fixed in advance.
     */
    override fun bindThumbHeight() = 0

    override fun bindLayoutLinearParams(): LinearLayout.LayoutParams? = null

    /**
     * MATCH_CONSTRAINT between parent start and parent end stretches the banner across the full
     * width with no margins. Only a top or bottom position adds a vertical anchor, so a middle
     * position gets none.
     */
    override fun bindLayoutConstraintParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            if (position.isTop)
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            else if (position.isBottom)
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Vertical sizes use urlPortrait; horizontal sizes, and any size that is neither, use url.
     */
    private fun pickImageUrl(posterOverlay: PosterOverlay): String {
        return when {
            posterSize.isVertical -> posterOverlay.urlPortrait
            posterSize.isHorizontal -> posterOverlay.url
            else -> posterOverlay.url
        }
    }
}
