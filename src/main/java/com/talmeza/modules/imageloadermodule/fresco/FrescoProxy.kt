/*
 * Shows an image in a Fresco SimpleDraweeView. A local resource id is shown directly. Otherwise a
 * remote URL gets crop and WebP query parameters, with both sizes rounded to 50-pixel steps.
 */
package com.talmeza.modules.imageloadermodule.fresco

import com.facebook.drawee.view.SimpleDraweeView

object FrescoProxy {
    /**
     * 将图片宽高归到 50 的档位
     * e.g. 159 -> 200, 249 -> 250, 261 -> 300
     */
    private fun roundToBucket(size: Int): Int {
        // Any remainder from 1 to 99 goes up to the next step, but an exact hundred also gains 50:
        // 100 -> 150, 150 -> 150, 0 -> 50.
        val hundredth = size / 100
        val redundant = size % 100
        return if (hundredth == 0) {
            if (redundant <= 50) 50 else 100
        } else {
            if (redundant <= 50) hundredth * 100 + 50 else 100 + hundredth * 100
        }
    }

    fun loadImage(
            simpleDraweeView: SimpleDraweeView?,
            url: String = "",
            resId: Int = 0,
            width: Int = 0,
            height: Int = 0
    ) {
        if (simpleDraweeView == null) return
        // A non-zero resId wins over url. With no resource and no url having both sizes set, the
        // view is left unchanged.
        if (resId != 0) {
            simpleDraweeView.setImageURI("res:/$resId")
        } else if (width != 0 && height != 0 && url != "") {
            val optimalUrl =
                    "$url?mode=crop&w=${roundToBucket(width)}&h=${roundToBucket(
                            height
                    )}&fmt=webp"
            simpleDraweeView.setImageURI(optimalUrl)
        }
    }
}
