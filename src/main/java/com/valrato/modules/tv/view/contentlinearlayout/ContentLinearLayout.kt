/*
 * Lays out a horizontal row of content items (styled texts, loaded images and ratings) with
 * optional separator drawables between them. The constructor reads spacing, ribbon height, isV2
 * and showConcat from XML attributes, then fixes the view-creation strategy in contentView.
 * refresh asks createContentView for each item's view through that strategy. It then passes the
 * view to addTextView, addImageView or addRatingView according to its runtime class, so items
 * appear in list order.
 */
package com.valrato.modules.tv.view.contentlinearlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.request
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.rating.RatingView

@SuppressLint("CustomViewStyleable")
class ContentLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * When false, no separator follows any item; read from the isShowConcat attribute, default
     * true.
     */
    @JvmField
    var showConcat = true
    @JvmField
    var marginBetweenItems = 0
    @JvmField
    var marginSmallBetweenItems = 0
    @JvmField
    var ribbonPaymentHeight = 0
    /**
     * applyMargin reads this on every call, but the strategy is chosen from it only once in init,
     * so changing it later changes margins alone.
     */
    @JvmField
    var isV2 = false

    lateinit var contentView: ContentView

    init {
        // View default
        val spacing7 = context.resources.getDimensionPixelSize(R.dimen._7sdp)
        val spacing2 = context.resources.getDimensionPixelSize(R.dimen._2sdp)
        val ribbonPaymentSize = context.resources.getDimensionPixelSize(R.dimen.block_height_ribbon)

        // Get attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ContentLinearLayout, defStyleAttr, 0
        )
        // The typed array is recycled in finally so it is released even if reading throws; each
        // attribute falls back to the dimension read above.
        try {
            marginBetweenItems = a.getDimensionPixelSize(
                R.styleable.ContentLinearLayout_marginBetweenItems, spacing7
            )
            marginSmallBetweenItems = a.getDimensionPixelSize(
                R.styleable.ContentLinearLayout_marginSmallBetweenItems, spacing2
            )
            ribbonPaymentHeight = a.getDimensionPixelSize(
                R.styleable.ContentLinearLayout_ribbonPaymentHeight, ribbonPaymentSize
            )
            isV2 = a.getBoolean(
                R.styleable.ContentLinearLayout_isV2, false
            )
            showConcat = a.getBoolean(
                R.styleable.ContentLinearLayout_isShowConcat, true
            )

        } finally {
            a.recycle()
        }

        // Must run after the attributes are read, because the strategy depends on isV2.
        contentView = ContentViewFactory.INSTANCE.createViewStrategy(isV2)
        // Set content layout
        configureLayout()
    }

    private fun hideView(imageView: ImageView) {
        imageView.visibility = GONE
    }

    /**
     * Images get a fixed height of ribbonPaymentHeight and a wrapped width, and are added before
     * loading starts, with content.name passed as the image source. On a load error the view
     * becomes GONE and takes no space. No separator ever follows an image.
     */
    fun addImageView(imageView: ImageView, content: Content, position: Int) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            ribbonPaymentHeight
        )
        applyMargin(layoutParams, position)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_START
        addView(imageView)

        ImageProxy.request(
            context,
            content.name,
            0,
            ribbonPaymentHeight,
            imageView,
            crossfade = true,
            onError = { hideView(imageView) }
        )
    }

    fun addRatingView(
        ratingView: RatingView, content: Content, position: Int, lastPosition: Int, concatType: String
    ) {
        // The rating is added only when refresh accepts the content; otherwise neither it nor its
        // separator appears. The separator is its own ImageView with marginStart set to
        // marginBetweenItems, and it is skipped for the last position or when showConcat is false.
        if (ratingView.refresh(content)) {
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            applyMargin(layoutParams, position)
            ratingView.layoutParams = layoutParams
            addView(ratingView)
            if (position != lastPosition && showConcat) {
                contentView.createConcatImage(context, concatType)?.let {
                    val imageView = ImageView(context).apply {
                        setImageDrawable(it)
                        val layoutParamsImgViewConcat = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        layoutParamsImgViewConcat.marginStart = marginBetweenItems
                        layoutParamsImgViewConcat.gravity = Gravity.CENTER
                        this.layoutParams = layoutParamsImgViewConcat
                    }
                    addView(imageView)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun addTextView(
        textView: TextView, content: Content, position: Int, lastPosition: Int, concatType: String
    ) {
        // AI items sit closer to their trailing separator drawable, using marginSmallBetweenItems
        // as padding instead of marginBetweenItems.
        textView.compoundDrawablePadding = when (content.type) {
            Content.Type.AI -> marginSmallBetweenItems
            else -> marginBetweenItems
        }
        textView.gravity = Gravity.CENTER
        textView.text = "${content.name} "

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        applyMargin(layoutParams, position)
        textView.layoutParams = layoutParams
        // Here the separator is drawn as the text's end compound drawable rather than as a
        // separate view.
        if (position != lastPosition && showConcat) {
            contentView.createConcatImage(textView.context, concatType)?.let {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, it, null)
            }
        }
        addView(textView)
    }

    fun configureLayout() {
        orientation = HORIZONTAL
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * Returns null when the strategy has no view for the type, and refresh then adds nothing for
     * that item. As a returned when expression, this must cover every Content.Type subtype, so a
     * new type needs a branch here.
     */
    fun createContentView(content: Content): View? {
        return when (content.type) {
            is Content.Type.Text.White, is Content.Type.Text.Red, is Content.Type.Text.Grey, is Content.Type.AI, is Content.Type.Text.GreyVersion2 -> {
                contentView.createTextView(context, content)
            }
            is Content.Type.Image.Age, is Content.Type.Image.New, is Content.Type.Image.Payment -> {
                contentView.createImageView(context, content)
            }
            is Content.Type.Rating -> {
                contentView.createRatingView(context, content)
            }
        }
    }

    /**
     * V2 puts marginEnd on every item, including the last, while V1 puts marginStart on every item
     * except the first. For example, three items with marginBetweenItems 10 give start margins 0,
     * 10, 10 in V1 and end margins 10, 10, 10 in V2.
     */
    fun applyMargin(layoutParams: LayoutParams, position: Int) {
        if (isV2) {
            layoutParams.marginEnd = marginBetweenItems
        } else {
            if (position != 0) {
                layoutParams.marginStart = marginBetweenItems
            }
        }
        layoutParams.gravity = Gravity.CENTER
    }

    @SuppressLint("SetTextI18n")
    fun refresh(contents: List<Content>, concatType: String = "dash") {
        removeAllViews()

        contents.forEachIndexed { position, content ->
            val contentView = createContentView(content)
            // Branches are tried in order, so a view that is a TextView is handled as text; a null
            // view matches no branch and is skipped.
            when (contentView) {
                is TextView -> {
                    addTextView(contentView, content, position, contents.lastIndex, concatType)
                }
                is ImageView -> {
                    addImageView(contentView, content, position)
                }
                is RatingView -> {
                    addRatingView(contentView, content, position, contents.lastIndex, concatType)
                }
            }
        }
    }
}
