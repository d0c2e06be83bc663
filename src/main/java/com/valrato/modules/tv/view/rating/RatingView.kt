/*
 * Base for the rating badges: a ConstraintLayout that never takes focus and wraps its content.
 * Subclasses override refresh; this default shows nothing and returns false.
 */
package com.valrato.modules.tv.view.rating

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrato.modules.domain.model.general.Content

open class RatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        isFocusable = false
        isFocusableInTouchMode = false
        layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
    
    open fun refresh(content: Content): Boolean {
        return false
    }
}
