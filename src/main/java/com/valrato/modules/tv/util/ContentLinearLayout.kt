/*
 * Builds a horizontal row of child views from a list of Content items, and rebuilds it from
 * scratch on each renderContents call. Each item's type picks a view: a styled TextView for each
 * text colour, an ImageView filled through ImageProxy for payment images, a RatingView for
 * ratings, and nothing for Age and New images. Every child after the first gets a start margin.
 * Text and rating items other than the last are followed by a separator drawable looked up from
 * the concatType string. Spacing sizes come from dimension resources that are read lazily on first
 * use.
 */
package com.valrato.modules.tv.util

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import extensions.getConcatDrawable
import widget.RatingView

/**
 * Only the two-argument constructor exists, which is the one used when inflating from XML, and
 * defStyleAttr is passed as 0.
 */
class ContentLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(
    context,
    attrs,
    0
) {
    /**
     * The dimension is resolved on first render rather than at construction. getDimension returns
     * pixels as a float, and toInt truncates it, so 7.5px becomes 7.
     */
    private val marginBetweenItems by lazy {
        context.resources.getDimension(R.dimen.layout_spacingHorizontal_height4).toInt()
    }

    private val marginBetweenRatingItems by lazy {
        context.resources.getDimension(R.dimen.layout_spacingHorizontal_height2).toInt()
    }

    private val ribbonPaymentHeight by lazy {
        context.resources.getDimension(R.dimen.ribbonPayment_height).toInt()
    }

    /**
     * DEFAULT_VALUE acts as the index of the first item, and comparing against it decides which
     * children skip the leading margin.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        setOrientation(HORIZONTAL)
        isFocusable = false
        isFocusableInTouchMode = false
    }

    fun renderContents(concatType: String, contents: List<Content>) {
        // Clearing first makes each call replace the row instead of appending to it, and an empty
        // list leaves the row empty.
        removeAllViews()
        // i is the position in contents, not among the views actually added. When an earlier item
        // adds nothing, a later item still gets a margin: for [Age, Grey], the Grey text has index
        // 1 and so gets marginStart.
        contents.forEachIndexed { i, item ->
            val contentView: View? = when (item.type) {
                is Content.Type.Image.Age, is Content.Type.Image.New -> {
                    // A null view matches none of the branches of the following when, so these
                    // items add nothing to the row.
                    null
                }
                is Content.Type.Image.Payment -> {
                    ImageView(context)
                }
                is Content.Type.Text.Grey -> {
                    // Each text colour uses its own style resource, which is given both as the
                    // wrapper theme and as the third constructor argument.
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.ColorTextViewStyle_Small_ColorGrey
                        ), null, R.style.ColorTextViewStyle_Small_ColorGrey
                    )
                }
                is Content.Type.Text.Red -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.ColorTextViewStyle_Small_ColorRed
                        ), null, R.style.ColorTextViewStyle_Small_ColorRed
                    )
                }
                is Content.Type.Text.White -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.ColorTextViewStyle_Small_ColorWhite
                        ), null, R.style.ColorTextViewStyle_Small_ColorWhite
                    )
                }
                is Content.Type.Rating -> {
                    RatingView(context)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            when (contentView) {
                is TextView -> {
                    val view = contentView.apply {
                        // One spacing value serves two purposes: the gap between the text and its
                        // trailing separator, and the margin before every item except index 0.
                        compoundDrawablePadding = marginBetweenItems
                        gravity = Gravity.CENTER
                        text = item.name
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            if (i != DEFAULT_VALUE) {
                                marginStart = marginBetweenItems
                            }
                            gravity = Gravity.CENTER
                        }
                    }

                    // The item at lastIndex gets no separator, so three text items show two
                    // separators.
                    if (i != contents.lastIndex) {
                        // When getConcatDrawable returns null for this concatType, the text is
                        // shown with no separator. The relative setter puts the drawable on the
                        // end side, so it follows the text in right-to-left layouts too.
                        context.getConcatDrawable(concatType)?.let { drawable ->
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                drawable,
                                null
                            )
                        }
                    }

                    addView(view)
                }
                is ImageView -> {
                    val view = contentView.apply {
                        // Width wraps while height is fixed to ribbonPaymentHeight. FIT_START
                        // scales the image within that box while keeping its aspect ratio and
                        // aligns it to the start.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ribbonPaymentHeight
                        ).apply {
                            if (i != DEFAULT_VALUE) {
                                marginStart = marginBetweenItems
                            }
                            gravity = Gravity.CENTER
                        }

                        scaleType = ImageView.ScaleType.FIT_START
                    }

                    // The view is attached before the load starts. Here item.name is passed as the
                    // content to load, not as text to display.
                    addView(view)

                    ImageProxy.loadImage(
                        context = context,
                        content = item.name,
                        width = 0,
                        height = 0,
                        iv = view,
                        keepOriginalSize = true
                    )
                }
                is RatingView -> {
                    // The Boolean from bindContent decides whether the rating appears at all. When
                    // it is false, neither the rating nor a separator after it is added.
                    if (contentView.bindContent(item)) {
                        val view = contentView.apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (i != DEFAULT_VALUE) {
                                    // Ratings use the smaller marginBetweenRatingItems instead of
                                    // marginBetweenItems.
                                    marginStart = marginBetweenRatingItems
                                }
                                gravity = Gravity.CENTER
                            }
                        }

                        addView(view)

                        // Unlike text items, a rating's separator is a separate ImageView child
                        // placed after it, with the rating margin before it.
                        if (i != contents.lastIndex) {
                            context.getConcatDrawable(concatType)?.let { drawable ->
                                val miniIconView = ImageView(context).apply {
                                    setImageDrawable(drawable)
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        marginStart = marginBetweenRatingItems
                                        gravity = Gravity.CENTER
                                    }
                                }

                                addView(miniIconView)
                            }
                        }
                    }
                }
            }
        }
    }
}
