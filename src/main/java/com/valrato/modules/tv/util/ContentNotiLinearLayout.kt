/*
 * Renders a list of Content items as one horizontal row of child views, rebuilt from scratch on
 * each refresh call. Each item's type decides what it becomes: a styled TextView, an ImageView
 * loaded from the item's name, a RatingConstraintLayout, or nothing at all. Items after the first
 * get a start margin. Every item except the last may be followed by a separator drawable chosen by
 * concatType, placed inside a TextView or added as its own ImageView after a rating. The row is
 * never focusable, so focus passes to other views.
 */
package com.valrato.modules.tv.util

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.contentGetConcatImage
import com.valrato.modules.tv.view.rating.RatingConstraintLayout

/**
 * JvmOverloads produces the one-, two- and three-argument constructors, so the view can be built
 * in code or inflated from XML.
 */
class ContentNotiLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The dimensions are lazy, so resources are read only on first use during refresh, after the
     * context is ready.
     */
    private val marginBetweenItems by lazy {
        context.resources.getDimensionPixelSize(R.dimen._4sdp)
    }
    private val marginBetweenRatingItems by lazy {
        context.resources.getDimensionPixelSize(R.dimen._5sdp)
    }
    private val ribbonPaymentHeight by lazy {
        context.resources.getDimensionPixelSize(R.dimen.block_height_ribbon)
    }

    /**
     * Focus and orientation are set at construction, so a view inflated from XML starts with these
     * settings too.
     */
    init {
        configure()
    }

    fun configure() {
        orientation = HORIZONTAL
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * Clears and rebuilds every child on each call, so calling it twice with the same list still
     * gives one copy of each view. For example, [White text, Red text, Rating] with "dash" gives:
     * the white text with no start margin and a trailing separator, the red text with
     * marginBetweenItems and a separator, then the rating with marginBetweenRatingItems and no
     * separator, because it is last.
     */
    fun refresh(contents: List<Content>, concatType: String = "dash") {
        removeAllViews()
        contents.forEachIndexed { index, content ->
            val view = when (content.type) {
                is Content.Type.Text.White -> {
                    // The style is applied by wrapping the context in a ContextThemeWrapper, so
                    // the text colour and size come from the chosen Content_Text style.
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Content_Text
                        ), null, R.style.Content_Text
                    )
                }
                is Content.Type.Text.Red -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Content_Text_Red
                        ), null, R.style.Content_Text_Red
                    )
                }
                is Content.Type.Text.Grey -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Content_Text_Grey
                        ), null, R.style.Content_Text_Grey
                    )
                }
                is Content.Type.Text.GreyVersion2 -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Content_Text_Grey
                        ), null, R.style.Content_Text_Grey
                    )
                }
                is Content.Type.AI -> {
                    TextView(
                        ContextThemeWrapper(
                            context,
                            R.style.Content_AI
                        ), null, R.style.Content_AI
                    )
                }
                is Content.Type.Image.Age -> {
                    // Age and New items map to null, so they match no branch below and add no
                    // child.
                    null
                }
                is Content.Type.Image.New -> {
                    null
                }
                is Content.Type.Image.Payment -> {
                    ImageView(context)
                }
                is Content.Type.Rating -> {
                    RatingConstraintLayout(context)
                }
            }

            when (view) {
                is TextView -> {
                    view.compoundDrawablePadding = marginBetweenItems
                    view.gravity = Gravity.CENTER
                    view.text = content.name
                    view.layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        if (index != 0) {
                            marginStart = marginBetweenItems
                        }
                        gravity = Gravity.CENTER
                    }

                    // The last-item check uses the index in the input list, not the row. If the
                    // final item is skipped (Age or New), the item before it still gets a
                    // separator.
                    if (index != contents.lastIndex) {
                        // The separator goes in the end compound drawable, spaced from the text by
                        // compoundDrawablePadding. If no drawable is found for concatType, no
                        // separator is shown.
                        context.contentGetConcatImage(concatType)?.let {
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                it,
                                null
                            )
                        }
                    }

                    addView(view)
                }
                is ImageView -> {
                    // Image height is fixed to the ribbon height while the width wraps, and
                    // FIT_START aligns the scaled image to the start edge.
                    view.layoutParams =
                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ribbonPaymentHeight)
                            .apply {
                                if (index != 0) {
                                    marginStart = marginBetweenItems
                                }
                                gravity = Gravity.CENTER
                            }
                    view.scaleType = ImageView.ScaleType.FIT_START
                    // The view is added before loading starts, so it already holds its place in
                    // the row when the image arrives.
                    addView(view)
                    ImageProxy.loadImage(
                        context,
                        content.name,
                        0,
                        0,
                        view,
                        useBlurhash = true
                    )
                }
                is RatingConstraintLayout -> {
                    // refresh on the rating view reports whether it should be shown. When it
                    // returns false, neither the rating nor its separator is added.
                    val apply = view.refresh(content)
                    if (apply) {
                        view.layoutParams =
                            LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                if (index != 0) {
                                    marginStart = marginBetweenRatingItems
                                }
                                gravity = Gravity.CENTER
                            }
                        addView(view)
                        // A rating view cannot hold a compound drawable, so its separator is added
                        // as a separate ImageView right after it, using the rating margin.
                        if (index != contents.lastIndex) {
                            context.contentGetConcatImage(concatType)?.let {
                                val imgView = ImageView(context).apply {
                                    setImageDrawable(it)
                                    layoutParams =
                                        LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            marginStart = marginBetweenRatingItems
                                            gravity = Gravity.CENTER
                                        }
                                }
                                addView(imgView)
                            }
                        }
                    }
                }
            }
        }
    }
}
