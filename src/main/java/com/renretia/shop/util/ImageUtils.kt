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
    const val TYPE_PRIVIEW_SMALL = 3
    const val TYPE_VIDEO = 4
    const val TYPE_HYBRID = 5

    /** Shows the given placeholder while loading and when the link fails or is empty. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, view: ImageView, url: String?, type: Int = TYPE_CART,
                  placeholder: Int = R.drawable.shop_image_placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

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
