/*
 * Shows one actor or director entry as a vertical column. The constructor inflates the item layout
 * into this view and sets orientation, clipping and focus, and refresh fills the thumbnail, name
 * and type from an Item.People. setLayoutParams forces a right margin, and pixel sizes are read
 * from resources lazily on first use. The binding lives from construction until the view is
 * detached, so refresh must not run after detachment.
 */
package com.valrato.modules.tv.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.ViewActorOrDirectorBinding

class ActorContentLinearLayout : LinearLayout {

    private val marginEnd: Int by lazy { getMarginEndDimen(this) }
    private val minWidth: Int by lazy { getMinWidthDimen(this) }
    private val thumbWidth: Int by lazy { getThumbWidthDimen(this) }
    private val thumbHeight: Int by lazy { getThumbHeightDimen(this) }
    /**
     * Set in the constructor and cleared in onDetachedFromWindow; getBinding throws
     * NullPointerException while it is null.
     */
    private var binding: ViewActorOrDirectorBinding? = null

    private fun getBinding(): ViewActorOrDirectorBinding {
        return binding!!
    }

    fun configure() {
        orientation = VERTICAL
        clipToPadding = false
        clipChildren = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this as parent attaches the layout's views as children of this view.
        binding = ViewActorOrDirectorBinding.inflate(LayoutInflater.from(context), this)
        configure()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    fun refresh(data: Item.People) {
        // Called first so a detached view fails before any image load starts.
        getBinding()
        context.let {
            // A missing image URL is passed as an empty string, with the default actor drawable as
            // placeholder, at the thumbnail dimensions.
            ImageProxy.loadImage(
                context, data.image ?: "", thumbWidth, thumbHeight, getBinding().ivThumb,
                isCacheEnabled = true, placeHolderId = R.drawable.image_default_actor
            )
        }
        getBinding().tvName.text = data.name
        getBinding().tvType.text = data.type
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Only LinearLayout params are changed: left, top and bottom margins are reset to zero and
        // the right margin is set to marginEnd; other params pass through untouched.
        if (params is LayoutParams) {
            val marginLayoutParams = params
            marginLayoutParams.setMargins(0, 0, marginEnd, 0)
        }
        super.setLayoutParams(params)
    }

    companion object {

        /**
         * End margin of the item
         */
        private fun getMarginEndDimen(layout: ActorContentLinearLayout): Int {
            return layout.context.resources.getDimensionPixelSize(R.dimen._9sdp)
        }

        /**
         * Minimum width
         */
        private fun getMinWidthDimen(layout: ActorContentLinearLayout): Int {
            return layout.context.resources.getDimensionPixelSize(R.dimen._28sdp)
        }

        /**
         * Thumbnail height
         */
        private fun getThumbHeightDimen(layout: ActorContentLinearLayout): Int {
            return layout.context.resources.getDimensionPixelSize(R.dimen.block_horizontal_new_height_actor)
        }

        /**
         * Thumbnail width
         */
        private fun getThumbWidthDimen(layout: ActorContentLinearLayout): Int {
            return layout.context.resources.getDimensionPixelSize(R.dimen.block_horizontal_new_width_actor)
        }
    }
}
