/*
 * Builds a rating badge from a Content at runtime: an icon image, a name label, an optional
 * description label and an optional tinted background, all in one horizontal row inside this
 * ConstraintLayout. refresh removes the old children and creates views only for non-empty fields.
 * When both icon and name exist, it runs the bind steps in a fixed order: background, icon, name,
 * description. Each step adds its views, clones the current layout into the one shared
 * ConstraintSet, connects the new views and applies the set back, so constraints from earlier
 * steps are kept.
 */
package com.valrato.modules.tv.view.rating

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R

class RatingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RatingView(context, attrs, defStyleAttr) {
    /**
     * Dimension resources are read once, on first use, from this view's context and stay fixed for
     * the life of the instance.
     */
    private val marginEndIcon by lazy { resolveIconMarginEnd(context) }
    private val marginEndRate by lazy { resolveRateMarginEnd(context) }
    private val iconHeight by lazy { resolveIconHeight(context) }
    private val backgroundPaddingStartEnd by lazy { resolveBackgroundPaddingStartEnd(context) }
    private val backgroundPaddingTopBottom by lazy { resolveBackgroundPaddingTopBottom(context) }
    /**
     * Every add and bind step reuses this set. Each step clones the layout before editing, so only
     * constraints already applied to children carry over from one step to the next.
     */
    private val constraintSet by lazy { createConstraintSet() }

    /**
     * Adds an invisible Space whose right edge touches view's left edge. Its width,
     * backgroundPaddingStartEnd, becomes the background's left padding. The Space is added before
     * the clone so the clone includes it, and view is referred to only by its id.
     */
    private fun addStartSpacer(view: View) = Space(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(backgroundPaddingStartEnd, LayoutParams.WRAP_CONTENT)
        addView(this)
        constraintSet.clone(this@RatingConstraintLayout)
        constraintSet.connect(id, ConstraintSet.RIGHT, view.id, ConstraintSet.LEFT, 0)
        constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.applyTo(this@RatingConstraintLayout)
    }

    /**
     * Mirror of addStartSpacer: sits just right of view and gives the background its right
     * padding.
     */
    private fun addEndSpacer(view: View) = Space(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(backgroundPaddingStartEnd, LayoutParams.WRAP_CONTENT)
        addView(this)
        constraintSet.clone(this@RatingConstraintLayout)
        constraintSet.connect(id, ConstraintSet.LEFT, view.id, ConstraintSet.RIGHT, 0)
        constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.applyTo(this@RatingConstraintLayout)
    }

    /**
     * Sits directly above view, backgroundPaddingTopBottom tall and centered between the parent's
     * sides. Its top edge becomes the background's top.
     */
    private fun addTopSpacer(view: View) = Space(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, backgroundPaddingTopBottom)
        addView(this)
        constraintSet.clone(this@RatingConstraintLayout)
        constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP, 0)
        constraintSet.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(this@RatingConstraintLayout)
    }

    /**
     * Counterpart below view; its bottom edge becomes the background's bottom.
     */
    private fun addBottomSpacer(view: View) = Space(context).apply {
        id = generateViewId()
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, backgroundPaddingTopBottom)
        addView(this)
        constraintSet.clone(this@RatingConstraintLayout)
        constraintSet.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(this@RatingConstraintLayout)
    }

    /**
     * Returns null when content.background is empty, so no background is drawn. The fresh id lets
     * the constraints refer to the view.
     */
    private fun createBackgroundView(content: Content) = if (content.background.isNotEmpty())
        ImageView(context).apply {
            id = generateViewId()
        }
    else null

    private fun createIconView(content: Content) = if (content.icon.isNotEmpty())
        ImageView(context).apply {
            id = generateViewId()
        }
    else null

    private fun createNameView(content: Content) = if (content.name.isNotEmpty())
        TextView(ContextThemeWrapper(context, R.style.Content_Rating_Text), null, R.style.Content_Rating_Text).apply {
            id = generateViewId()
        }
    else null

    private fun createDescriptionView(content: Content) = if (content.description.isNotEmpty())
        TextView(ContextThemeWrapper(context, R.style.Content_Rating_Description), null, R.style.Content_Rating_Description).apply {
            id = generateViewId()
        }
    else null

    /**
     * Returns true only when icon and name are both non-empty. Otherwise the layout stays empty,
     * because removeAllViews has already run. Example: icon set and name empty gives no children
     * and false. The results of the bind steps are ignored.
     */
    override fun refresh(content: Content): Boolean {
        var completed = false
        removeAllViews()
        createIconView(content)?.let { icon ->
            createNameView(content)?.let { name ->
                val background = createBackgroundView(content)
                val description = createDescriptionView(content)

                // Background goes first, so its spacers and image are added before the icon, name
                // and description and draw beneath them.
                bindBackground(icon, background, name, description, content)
                bindIcon(icon, name, content)
                bindName(name, content, icon, description)
                bindDescription(description, content, name)

                completed = true
            }
        }
        return completed
    }

    /**
     * Returns true only when a background view exists and its string parses as a color. For
     * example, "#ff0000" is upper-cased to "#FF0000" and parsed. A malformed value throws, the
     * exception is swallowed, and the row shows without a background.
     */
    private fun bindBackground(icon: ImageView, background: ImageView?, name: TextView, description: TextView?, content: Content): Boolean {
        var completed = false
        background?.let { view ->
            var color: Int? = null
            try {
                color = Color.parseColor(content.background.uppercase())
            } catch (_: Exception) {
            }
            color?.let { bgColor ->
                val spacerBottom = addBottomSpacer(icon)
                val spacerTop = addTopSpacer(icon)
                val spacerStart = addStartSpacer(icon)
                // The end spacer follows the last item in the row: the description when present,
                // else the name.
                val spacerEnd = addEndSpacer(description ?: name)

                // A 0 size means match constraints, so the image stretches between the outer edges
                // of the four spacers. FIT_XY makes its content fill that box.
                view.layoutParams = LayoutParams(0, 0)
                view.scaleType = ImageView.ScaleType.FIT_XY
                addView(view)
                constraintSet.clone(this)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, spacerBottom.id, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(view.id, ConstraintSet.RIGHT, spacerEnd.id, ConstraintSet.RIGHT, 0)
                constraintSet.connect(view.id, ConstraintSet.LEFT, spacerStart.id, ConstraintSet.LEFT, 0)
                constraintSet.connect(view.id, ConstraintSet.TOP, spacerTop.id, ConstraintSet.TOP, 0)
                constraintSet.applyTo(this)

                // SRC_ATOP tints the drawable with the parsed color while keeping its alpha. If
                // the drawable can't be loaded, the image stays blank but the method still returns
                // true.
                ContextCompat.getDrawable(context, R.drawable.rating_background_content)?.let { drawable ->
                    view.background = drawable
                    view.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bgColor, BlendModeCompat.SRC_ATOP)
                }
                completed = true
            }
        }
        return completed
    }

    /**
     * Places the icon at the parent's left, centered vertically, with its right edge linked to the
     * name by marginEndIcon. With the name's link back, the icon heads a horizontal chain, and
     * CHAIN_PACKED keeps icon, name and description together as one group.
     */
    private fun bindIcon(icon: ImageView, name: TextView, content: Content): Boolean {
        icon.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconHeight)
        icon.scaleType = ImageView.ScaleType.FIT_START
        addView(icon)
        constraintSet.clone(this)
        constraintSet.connect(icon.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(icon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(icon.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(icon.id, ConstraintSet.RIGHT, name.id, ConstraintSet.LEFT, marginEndIcon)
        constraintSet.setHorizontalChainStyle(icon.id, ConstraintSet.CHAIN_PACKED)
        constraintSet.applyTo(this)

        ImageProxy.loadImage(
            context,
            content.icon,
            0,
            0,
            icon,
            requiresCenterCrop = true
        )

        return true
    }

    /**
     * Adds the description at the row's right end, linked back to the name. Returns false and adds
     * nothing when there is no description.
     */
    private fun bindDescription(description: TextView?, content: Content, name: TextView): Boolean {
        var completed = false
        description?.let { view ->
            view.text = content.description
            addView(view)
            constraintSet.clone(this)
            constraintSet.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            constraintSet.connect(view.id, ConstraintSet.LEFT, name.id, ConstraintSet.RIGHT, 0)
            constraintSet.applyTo(this)
            completed = true
        }
        return completed
    }

    /**
     * The name's left side meets the icon. Its right side meets either the description,
     * marginEndRate apart, or the parent's right edge, so the name is a middle link of the chain.
     */
    private fun bindName(name: TextView, content: Content, icon: ImageView, description: TextView?): Boolean {
        name.text = content.name
        addView(name)
        constraintSet.clone(this)
        constraintSet.connect(name.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(name.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(name.id, ConstraintSet.LEFT, icon.id, ConstraintSet.RIGHT, 0)

        description?.let {
            constraintSet.connect(name.id, ConstraintSet.RIGHT, it.id, ConstraintSet.LEFT, marginEndRate)
        } ?: also {
            constraintSet.connect(name.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        }
        constraintSet.applyTo(this)
        return true
    }

    companion object {
        private fun resolveIconMarginEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_icon_margin_end)

        private fun resolveRateMarginEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_rate_margin_end)

        private fun resolveIconHeight(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_height_icon)

        private fun resolveBackgroundPaddingStartEnd(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_background_padding_start_end)

        private fun resolveBackgroundPaddingTopBottom(context: Context) = context.resources.getDimensionPixelSize(R.dimen.rating_background_padding_top_bottom)

        private fun createConstraintSet() = ConstraintSet()
    }
}
