/*
 * Renders the same icon, name and optional description row. Its backdrop is a rounded, bordered
 * GradientDrawable on the layout itself, set once at construction along with horizontal padding.
 * refresh first adds the children and fixes the icon's size. bindViews then clones the layout into
 * the shared ConstraintSet, wires the whole row through applyConstraints and applies it in one
 * pass, with image loading and text set last.
 */
package com.valrato.modules.tv.view.rating

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R

class RatingConstraintLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RatingView(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs property initializers and init in declaration order. Keeping these delegates
     * above init lets init read paddingStartEnd, cornerRadius and customBorderWidth.
     */
    private val marginEndIcon by lazy { resolveIconMarginEnd(context) }
    private val marginEndRate by lazy { resolveRateMarginEnd(context) }
    private val iconHeight by lazy { resolveIconHeight(context) }
    private val paddingStartEnd by lazy { resolveBackgroundPaddingStartEnd(context) }
    private val constraintSet by lazy { createConstraintSet() }
    private val cornerRadius by lazy { resolveCornerRadius(context) }
    private val customBorderWidth by lazy { resolveCustomBorderWidth(context) }

    init {
        bindComponents()
    }

    private fun bindComponents() {
        setPadding(paddingStartEnd, 0, paddingStartEnd, 0)
        applyRoundedBackground()
    }

    private fun createIconView(content: Content) = if (content.icon.isNotEmpty())
        ImageView(context).apply {
            id = generateViewId()
        }
    else null

    private fun createNameView(content: Content) = if (content.name.isNotEmpty())
        TextView(ContextThemeWrapper(context, R.style.Content_Vod_Rating), null, R.style.Content_Vod_Rating).apply {
            id = generateViewId()
        }
    else null

    private fun createDescriptionView(content: Content) = if (content.description.isNotEmpty())
        TextView(ContextThemeWrapper(context, R.style.Content_Vod_Rating_Des), null, R.style.Content_Vod_Rating_Des).apply {
            id = generateViewId()
        }
    else null

    /**
     * Every view must already be a child, because clone(this) copies the current children's layout
     * parameters, including the icon's height, and applyTo writes them back.
     */
    private fun bindViews(icon: ImageView, name: TextView, description: TextView?) {
        constraintSet.clone(this)
        applyConstraints(
            view = icon,
            startToStart = ConstraintSet.PARENT_ID,
            topToTop = ConstraintSet.PARENT_ID,
            endToStart = name.id,
            bottomToBottom = ConstraintSet.PARENT_ID,
            endMargin = marginEndIcon
        )
        constraintSet.setHorizontalChainStyle(icon.id, ConstraintSet.CHAIN_PACKED)

        // With a description this is (description id, marginEndRate), and the name's right side
        // meets the description's left. Without one it is (PARENT_ID, 0), and the name meets the
        // parent's right edge. takeIf gives the id to either endToStart or endToEnd and leaves the
        // other null.
        val rightParams = description?.let {
            Pair(it.id, marginEndRate)
        } ?: paramsFromParent

        applyConstraints(
            view = name,
            startToEnd = icon.id,
            topToTop = ConstraintSet.PARENT_ID,
            endToStart = rightParams.first.takeIf { description != null },
            endToEnd = rightParams.first.takeIf { description == null },
            bottomToBottom = ConstraintSet.PARENT_ID,
            endMargin = rightParams.second
        )

        description?.let {
            applyConstraints(
                view = it,
                startToEnd = name.id,
                topToTop = ConstraintSet.PARENT_ID,
                endToEnd = ConstraintSet.PARENT_ID,
                bottomToBottom = ConstraintSet.PARENT_ID
            )
        }
        constraintSet.applyTo(this)
    }

    /**
     * Each non-null anchor becomes one connect call, and the start and end arguments map to the
     * LEFT and RIGHT sides. A later connect on the same side replaces an earlier one, so passing
     * both startToStart and startToEnd leaves startToEnd in effect.
     */
    private fun applyConstraints(
        view: View,
        startToStart: Int? = null,
        startToEnd: Int? = null,
        topToTop: Int? = null,
        topToBottom: Int? = null,
        endToStart: Int? = null,
        endToEnd: Int? = null,
        bottomToTop: Int? = null,
        bottomToBottom: Int? = null,
        startMargin: Int = 0,
        topMargin: Int = 0,
        endMargin: Int = 0,
        bottomMargin: Int = 0,
    ) {
        startToStart?.let {
            constraintSet.connect(view.id, ConstraintSet.LEFT, it, ConstraintSet.LEFT, startMargin)
        }
        startToEnd?.let {
            constraintSet.connect(view.id, ConstraintSet.LEFT, it, ConstraintSet.RIGHT, startMargin)
        }

        topToTop?.let {
            constraintSet.connect(view.id, ConstraintSet.TOP, it, ConstraintSet.TOP, topMargin)
        }
        topToBottom?.let {
            constraintSet.connect(view.id, ConstraintSet.TOP, it, ConstraintSet.BOTTOM, topMargin)
        }
        endToStart?.let {
            constraintSet.connect(view.id, ConstraintSet.RIGHT, it, ConstraintSet.LEFT, endMargin)
        }

        endToEnd?.let {
            constraintSet.connect(view.id, ConstraintSet.RIGHT, it, ConstraintSet.RIGHT, endMargin)
        }

        bottomToTop?.let {
            constraintSet.connect(view.id, ConstraintSet.BOTTOM, it, ConstraintSet.TOP, bottomMargin)
        }

        bottomToBottom?.let {
            constraintSet.connect(view.id, ConstraintSet.BOTTOM, it, ConstraintSet.BOTTOM, bottomMargin)
        }
    }

    private fun applyRoundedBackground() {
        try {
            // GradientDrawable takes an x and a y radius for each corner, clockwise from top-left,
            // hence eight equal values.
            val roundCorner = floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
            val colorBorder = ContextCompat.getColor(context, R.color.color_white_10)
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadii = roundCorner
            background.setColor(Color.parseColor("#CC1F1F20"))
            background.setStroke(customBorderWidth, colorBorder)
            this.background = background
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    /**
     * The icon's layout params are set after addView but before bindViews, so the clone picks up
     * its height. Assigning new params after applyTo would drop the constraints stored in the old
     * ones. Returns true only when icon and name are both non-empty.
     */
    override fun refresh(content: Content): Boolean {
        var completed = false
        removeAllViews()

        val icon = createIconView(content)
        val name = createNameView(content)

        if (icon != null && name != null) {
            val description = createDescriptionView(content)
            addView(icon)
            addView(name)
            description?.let(::addView)

            icon.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                iconHeight
            )
            icon.scaleType = ImageView.ScaleType.FIT_START

            bindViews(icon, name, description)

            ImageProxy.loadImage(
                context,
                content.icon,
                0,
                0,
                icon,
                requiresCenterCrop = true
            )
            name.text = content.name
            description?.text = content.description

            completed = true
        }
        return completed
    }

    companion object {
        private val paramsFromParent = Pair(ConstraintSet.PARENT_ID, 0)
        private fun resolveIconMarginEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_icon_margin_end)

        private fun resolveRateMarginEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_rate_margin_end)

        private fun resolveIconHeight(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_height_icon)

        private fun resolveBackgroundPaddingStartEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_background_padding_start_end)

        private fun createConstraintSet() = ConstraintSet()

        private fun resolveCornerRadius(context: Context) = context.resources.getDimensionPixelSize(R.dimen._2sdp).toFloat()

        /**
         * Integer division truncates: 4 px gives a 1 px stroke, 2 px gives 0.
         */
        private fun resolveCustomBorderWidth(context: Context) = context.resources.getDimensionPixelSize(R.dimen._1sdp) / 3
    }
}
