package com.renretia.shop.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.renretia.shop.R

/**
 * Loads the shop's images from their links into image views. The type names the slot an image
 * fills (a cart row, a payment method's logo).
 */
object ImageUtils {
    const val TYPE_CART = 1
    const val TYPE_PAYMENT_IMAGE = 2

    /** Shows the placeholder while loading and when the link fails or is empty. */
    @JvmStatic
    fun loadImageV2(context: Context, view: ImageView, url: String?, type: Int) {
        Glide.with(context).load(url).placeholder(R.drawable.shop_image_placeholder)
            .error(R.drawable.shop_image_placeholder).into(view)
    }

    /** Leaves the view empty until the image comes. */
    @JvmStatic
    fun loadImageNoPlaceHolder(context: Context, view: ImageView, url: String?, type: Int) {
        Glide.with(context).load(url).into(view)
    }
}
