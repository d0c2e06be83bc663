/*
 * Shows a row of square, rounded, bordered images loaded from URLs. Each image is shifted right by
 * a fixed overlap, so later images partly cover earlier ones. setImages rebuilds the children: it
 * removes the old views, builds one ShapeableImageView per URL, starts its load, adds it, then
 * requests a new layout. onMeasure sizes every child to the same square and the view to the width
 * of the whole fanned row, and onLayout then places child i at x = overlap * i. Image size and
 * overlap come from dimension resources and are read once, on first use.
 */
package com.valrato.modules.tv.vod.shoppertainment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.load
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils

class StackImageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // Side length in pixels of every child, used for the load request, the measure spec and the
    // layout bounds. It is 0 if resources are null.
    private val imageSize: Int by lazy { readImageSize(context) }

    private val overlap: Int by lazy { readOverlap(context) }

    // Requests the image at imageSize in both dimensions with the shop placeholder, then calls
    // Utils.show on the same view.
    fun loadImage(view: ImageView, url: String) {
        ImageProxy.load(
            context = view.context,
            url = url,
            requestWidth = imageSize,
            requestHeight = imageSize,
            view = view,
            placeHolderId = R.drawable.shop_content_image_place_holder
        )
        Utils.show(view)
    }

    // The parent's left and top are not used, so children are positioned from the view's own
    // origin. Children drawn later sit on top, so the last URL ends up frontmost.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        // Each child is shifted right by `overlap`, so the images stack on top of each other
        for (i in 0 until count) {
            val child = getChildAt(i)
            val x = overlap * i
            child.layout(x, 0, x + imageSize, imageSize)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        // The width spans the first full image plus one overlap step for each further child. For
        // example, imageSize 40 and overlap 10 with 3 children give 40 + 10 * 2 = 60. With no
        // children both sizes are 0.
        val desiredWidth = 0.takeIf { count == 0 } ?: (imageSize + overlap * (count - 1))
        val desiredHeight = 0.takeIf { count == 0 } ?: (imageSize)
        // resolveSize lets an EXACTLY parent spec win, caps the size under AT_MOST, and uses the
        // desired size when the spec is UNSPECIFIED.
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )

        // Every child is forced to exactly imageSize square, whatever its own layout params say,
        // which matches the bounds that onLayout gives it.
        for (i in 0 until count) {
            val child = getChildAt(i)
            val widthSpec = MeasureSpec.makeMeasureSpec(imageSize, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(imageSize, MeasureSpec.EXACTLY)
            child.measure(widthSpec, heightSpec)
        }
    }

    // Replaces all current images, one child per URL in list order, and duplicate URLs give
    // duplicate children. An empty list leaves the view with no children, so it measures 0 by 0.
    fun setImages(urls: List<String>) {
        removeAllViews()
        // These values are read once per call and shared by all new images.
        val radius = resources.getDimensionPixelSize(R.dimen._4sdp)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen._1sdp)
        val borderColor = ContextCompat.getColor(context, R.color.color_shop_content_image_stroke)
        urls.forEach { url ->
            val image = ShapeableImageView(context).apply {
                layoutParams = LayoutParams(imageSize, imageSize)
                scaleType = ImageView.ScaleType.FIT_XY
                shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setAllCornerSizes(radius.toFloat())
                    .build()
                this.strokeWidth = strokeWidth.toFloat()
                strokeColor = ColorStateList.valueOf(borderColor)
                setBackgroundColor(Color.WHITE)
                // Clearing the outline provider and clipping leaves the corner shape and stroke to
                // ShapeableImageView's own drawing.
                outlineProvider = null
                clipToOutline = false
            }
            loadImage(image, url)
            addView(image)
        }
        requestLayout()
    }

    companion object {

        fun readImageSize(context: Context): Int = context.resources?.getDimensionPixelSize(R.dimen._22sdp) ?: 0

        fun readOverlap(context: Context): Int = context.resources?.getDimensionPixelSize(R.dimen._4sdp) ?: 0
    }

}
