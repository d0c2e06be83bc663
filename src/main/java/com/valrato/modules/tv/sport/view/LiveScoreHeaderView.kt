/*
 * Renders a live score header with a title, a description and a square thumbnail loaded through
 * ImageProxy. The constructors inflate the merge layout into this RelativeLayout. submit copies a
 * LiveScore.Header into the views, and the image load falls back to a default logo drawable when
 * it fails.
 */
package com.valrato.modules.tv.sport.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SportInteractiveLiveScoreHeaderMergeViewBinding
import com.valrato.modules.tv.sport.model.LiveScore

class LiveScoreHeaderView : RelativeLayout {

    private var binding: SportInteractiveLiveScoreHeaderMergeViewBinding? = null
    /**
     * Resolved on first access, which comes after the view has its context. The same value is used
     * as both width and height, so the thumbnail is requested square.
     */
    private val thumbSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.sport_interactive_team_logo_style_three_size)
    }

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = SportInteractiveLiveScoreHeaderMergeViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    fun submit(header: LiveScore.Header) {
        // binding is assigned in every constructor, so this block runs on each submit. It only
        // stays null if inflation itself does not complete.
        binding?.let {
            it.tvTitle.text = header.title
            it.tvDes.text = header.des
            // The thumb is requested at thumbSize by thumbSize with caching and a cross-fade. If
            // it cannot be loaded, the error drawable is shown instead.
            ImageProxy.loadImage(
                context, header.thumb, thumbSize, thumbSize, it.ivThumb,
                cacheEnabled = true, crossFade = true,
                errorRes = R.drawable.sport_interactive_logo_default_v2
            )
        }
    }

}
