/*
 * Creates the item views and separator drawable that ContentLinearLayout requests through
 * ContentView, using the non-V2 text styles, RatingConstraintLayout and contentGetConcatImage.
 */
package com.valrato.modules.tv.view.contentlinearlayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.tv.R
import com.valrato.modules.tv.contentGetConcatImage
import com.valrato.modules.tv.view.rating.RatingConstraintLayout
import com.valrato.modules.tv.view.rating.RatingView

class ContentViewV1 : ContentView {
    override fun createConcatImage(context: Context, concatType: String): Drawable? {
        return context.contentGetConcatImage(concatType)
    }

    /**
     * Only Payment images get a view. Age and New return null, so ContentLinearLayout leaves them
     * out of the row.
     */
    override fun createImageView(context: Context, content: Content): ImageView? {
        return when (content.type) {
            is Content.Type.Image.Payment -> ImageView(context)
            else -> null
        }
    }

    override fun createRatingView(context: Context, content: Content): RatingView {
        return RatingConstraintLayout(context)
    }

    override fun createTextView(context: Context, content: Content): TextView {
        // Each text type maps to its own style, and White or any other type falls back to
        // Content_Text. The chosen style is applied through a ContextThemeWrapper around the given
        // context.
        val textStyle = when (content.type) {
            is Content.Type.Text.Red -> R.style.Content_Text_Red
            is Content.Type.Text.Grey -> R.style.Content_Text_Grey
            is Content.Type.Text.GreyVersion2 -> R.style.Content_Text_Grey_Version2
            is Content.Type.AI -> R.style.Content_AI
            else -> R.style.Content_Text
        }
        return TextView(ContextThemeWrapper(context, textStyle), null, textStyle)
    }
}
