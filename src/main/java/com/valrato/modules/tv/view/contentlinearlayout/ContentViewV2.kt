/*
 * Creates the item views and separator drawable that ContentLinearLayout requests through
 * ContentView, with the V2 text styles, RatingConstraintLayoutV2 and contentGetConcatImageV2 in
 * place of their V1 counterparts.
 */
package com.valrato.modules.tv.view.contentlinearlayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.widget.ImageView
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.tv.R
import com.valrato.modules.tv.contentGetConcatImageV2
import com.valrato.modules.tv.view.rating.RatingConstraintLayoutV2
import com.valrato.modules.tv.view.rating.RatingView

class ContentViewV2 : ContentView {
    override fun createConcatImage(context: Context, concatType: String): Drawable? {
        return context.contentGetConcatImageV2(concatType)
    }

    /**
     * Unlike V1, New images also get a view here. Age still returns null, so it is left out of the
     * row.
     */
    override fun createImageView(context: Context, content: Content): ImageView? {
        return when (content.type) {
            is Content.Type.Image.Payment, is Content.Type.Image.New -> ImageView(context)
            else -> null
        }
    }

    /**
     * Every rating item gets a fresh RatingConstraintLayoutV2, whatever the content.
     */
    override fun createRatingView(context: Context, content: Content): RatingView {
        return RatingConstraintLayoutV2(context)
    }

    override fun createTextView(context: Context, content: Content): TextView {
        // The type-to-style mapping is the same as in V1 but uses the V2 styles, and White or any
        // other type falls back to Content_Text_V2.
        val textStyle = when (content.type) {
            is Content.Type.Text.Red -> R.style.Content_Text_Red_V2
            is Content.Type.Text.Grey -> R.style.Content_Text_Grey_V2
            is Content.Type.Text.GreyVersion2 -> R.style.Content_Text_Grey_Version2_V2
            is Content.Type.AI -> R.style.Content_AI_V2
            else -> R.style.Content_Text_V2
        }
        return TextView(ContextThemeWrapper(context, textStyle), null, textStyle)
    }
}
