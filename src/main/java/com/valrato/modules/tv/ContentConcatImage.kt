package com.valrato.modules.tv

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * The separator drawn between the items of a content row (ContentLinearLayout, ContentNotiLinearLayout):
 * "dash" is a short dash, any other type has none.
 */
fun Context.contentGetConcatImage(concatType: String): Drawable? =
    if (concatType == "dash") AppCompatResources.getDrawable(this, R.drawable.content_concat_dash) else null

/** The row's second style (isV2) uses the same separator. */
fun Context.contentGetConcatImageV2(concatType: String): Drawable? = contentGetConcatImage(concatType)
