/*
 * Builds image URLs with resize and crop query strings and rounds sizes so requests fall on fewer
 * values. Each builder returns GIF and SVG URLs untouched, appends a query chosen by which
 * dimensions are positive, then lets the passed Image make the URL absolute and optionally strip
 * the webp format.
 */
package com.valrato.modules.image

object ImageUrlHelper {

    // Relative paths are prefixed with the static image host
    fun toAbsoluteUrl(image: Image, url: String): String {
        // Any URL containing "http" anywhere is kept as is; everything else is appended to the
        // fixed host path.
        val finalUrl = if (!url.contains("http")) {
            String.format("%s%s", "https://static.images.example/static/img/share/video/", url)
        } else {
            url
        }
        return finalUrl
    }

    fun appendRoundedResizeParams(
        image: Image,
        url: String,
        width: Int,
        height: Int,
        removeFormat: Boolean
    ): String {
        // The extension check ignores case, and these URLs skip host prefixing as well as sizing.
        if (url.endsWith(".gif", true) || url.endsWith(".svg", true)) {
            return url
        };
        var updatedUrl = url;
        // With both sizes zero or either negative, no query is added but the URL is still made
        // absolute.
        if (width > 0 && height > 0) {
            updatedUrl += "?w=${image.round(width)}&h=${image.round(height)}&c=0&fmt=webp"
        } else if (width == 0 && height > 0) {
            updatedUrl += "?h=${image.round(height)}&c=0&fmt=webp"
        } else if (width > 0 && height == 0) {
            // Example: width 123, height 0 gives "?w=125&c=0&fmt=webp" after rounding.
            updatedUrl += "?w=${image.round(width)}&c=0&fmt=webp"
        }
        return with(image) { updatedUrl.checkUrl().removeConvertFormat(removeFormat) };
    }

    fun appendResizeParams(
        image: Image,
        url: String,
        width: Int,
        height: Int,
        removeFormat: Boolean
    ): String {
        if (url.endsWith(".gif", true) || url.endsWith(".svg", true)) {
            return url
        };
        var updatedUrl = url;
        if (width > 0 && height > 0) {
            updatedUrl += "?w=$width&h=$height&c=0&fmt=webp"
        } else if (width == 0 && height > 0) {
            updatedUrl += "?h=$height&c=0&fmt=webp"
        } else if (width > 0 && height == 0) {
            updatedUrl += "?w=$width&c=0&fmt=webp"
        }
        return with(image) { updatedUrl.checkUrl().removeConvertFormat(removeFormat) };
    }

    fun appendCropParams(
        image: Image,
        url: String,
        width: Int,
        height: Int,
        removeFormat: Boolean,
        x: Int,
        y: Int,
    ): String {
        if (url.endsWith(".gif", true) || url.endsWith(".svg", true)) {
            return url
        };
        var updatedUrl = url;
        if (width > 0 && height > 0) {
            // When neither size is positive, x and y are dropped along with the rest of the query.
            updatedUrl += "?w=$width&h=$height&c=0&x=${x}&y=${y}&fmt=webp"
        } else if (width == 0 && height > 0) {
            updatedUrl += "?h=$height&c=0&x=${x}&y=${y}&fmt=webp"
        } else if (width > 0 && height == 0) {
            updatedUrl += "?w=$width&c=0&x=${x}&y=${y}&fmt=webp"
        }
        return with(image) { updatedUrl.checkUrl().removeConvertFormat(removeFormat) };
    }

    fun removeWebpFormat(
        image: Image,
        url: String,
        removeFormat: Boolean
    ): String {
        if (removeFormat) {
            // Only the "&fmt=webp" form is removed, which is how all three builders append it
            // after other parameters.
            return url.replace("&fmt=webp", "")
        } else {
            return url
        }
    }

    // Units digit 0-5 becomes 5, 6-9 carries to the next ten
    fun roundSize(
        image: Image,
        size: Int
    ): Int {
        // Example: 127 gives tens 12 and units 7, so 130; 123 gives 125; 0 and 3 both give 5, so
        // non-negative input never yields less than 5.
        var remainder = size / 10
        val last = size % 10
        return if (remainder == 0) {
            if (last > 5) {
                10
            } else {
                5
            }
        } else {
            if (last > 5) {
                (remainder * 10) + 10
            } else {
                (remainder * 10) + 5
            }
        }
    }

    // The extension loadImage called with the image first
    fun loadImage(image: Image, context: android.content.Context?, url: String?, width: Int, height: Int, view: android.widget.ImageView?, placeHolderDrawable: Boolean, enableScaleXY: Boolean, placeHolder: Int = -1, error: Int = -1) =
        image.loadImage(context, url, width, height, view, placeHolderDrawable, enableScaleXY, placeHolder = placeHolder, error = error)
}
