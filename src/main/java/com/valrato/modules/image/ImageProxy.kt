/*
 * Exposes one app-wide Image implementation that hands every loading call to a lazily built
 * CoilImage, while its URL methods go through ImageUrlHelper. Each helper is passed the proxy
 * itself, so nested steps such as checkUrl, round and removeConvertFormat come back through this
 * object's overrides. Loading overloads forward their arguments unchanged and in the same order.
 */
package com.valrato.modules.image

import android.content.Context
import android.widget.ImageView

object ImageProxy: Image {

    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent first calls
     * still create only one CoilImage.
     */
    private val image: Image by lazy {
        CoilImage()
    }

    /**
     * Gives module code the concrete backing loader; returns null if the backing Image is of
     * another type.
     */
    internal fun coilImage(): CoilImage? {
        return if (image is CoilImage) {
            image as CoilImage
        } else {
            null
        }
    }

    override fun get(
        context: Context?,
        url: String?,
        width: Int,
        height: Int,
        view: ImageView?,
        placeHolderDrawable: Boolean,
        enableScaleXY: Boolean,
        enableRound: Boolean,
        roundRadius: Int,
        placeHolderId: Int,
        enableDontForgot: Boolean,
        targetHeight: Int,
        targetWidth: Int,
        durationShowImageView: Int,
        durationShowPlaceHolder: Int,
        onError: () -> Unit
    ) {
        image.get(
            context,
            url,
            width,
            height,
            view,
            placeHolderDrawable,
            enableScaleXY,
            enableRound,
            roundRadius,
            placeHolderId,
            enableDontForgot,
            targetHeight,
            targetWidth,
            durationShowImageView,
            durationShowPlaceHolder,
            onError
        )
    }

    /**
     * Member extension, so it can only be called where ImageProxy is the receiver in scope, as in
     * ImageUrlHelper's with(image) blocks.
     */
    override fun String.checkUrl(): String {
        return ImageUrlHelper.toAbsoluteUrl(this@ImageProxy, this)
    }

    override fun round(value: Int): Int {
        return ImageUrlHelper.roundSize(this, value)
    }

    /**
     * Rounds width and height through round before appending them, unlike convertUrl, which
     * appends them as given.
     */
    override fun optimizeUrl(url: String, width: Int, height: Int, removeFormat: Boolean): String {
        return ImageUrlHelper.appendRoundedResizeParams(this, url, width, height, removeFormat)
    }

    override fun convertUrl(url: String, width: Int, height: Int, removeFormat: Boolean): String {
        return ImageUrlHelper.appendResizeParams(this, url, width, height, removeFormat)
    }

    override fun String.removeConvertFormat(removeFormat: Boolean): String {
        return ImageUrlHelper.removeWebpFormat(this@ImageProxy, this, removeFormat)
    }

    /**
     * This overload adds x and y crop offsets to the resize query.
     */
    override fun convertUrl(url: String, width: Int, height: Int, removeFormat: Boolean, x: Int, y: Int): String {
        return ImageUrlHelper.appendCropParams(this, url, width, height, removeFormat, x, y)
    }

    override fun get(
        context: Context?, url: String?, width: Int, height: Int,
        view: ImageView?, placeHolderDrawable: Boolean, enableScaleXY: Boolean,
        enableRound: Boolean, roundRadius: Int, placeHolderId: Int,
        onError: () -> Unit
    ) {
        image.get(context, url, width, height, view, placeHolderDrawable, enableScaleXY, enableRound, roundRadius, placeHolderId, onError)
    }

    override fun get(
        context: Context?, data: Any, width: Int, height: Int,
        view: ImageView?, callback: Image.Callback?, placeHolderDrawable: Boolean, enableScaleXY: Boolean,
        enableRound: Boolean, roundRadius: Int, placeHolderId: Int
    ) {
        image.get(context, data, width, height, view, callback, placeHolderDrawable, enableScaleXY, enableRound, roundRadius, placeHolderId)
    }

    /**
     * Same parameters as the data-based get above, but forwards to the backing loader's up-size
     * entry point instead.
     */
    override fun getWithUpSizeTransformation(
        context: Context?, data: Any, width: Int, height: Int,
        view: ImageView?, callback: Image.Callback?, placeHolderDrawable: Boolean, enableScaleXY: Boolean,
        enableRound: Boolean, roundRadius: Int, placeHolderId: Int
    ) {
        image.getWithUpSizeTransformation(context, data, width, height, view, callback, placeHolderDrawable, enableScaleXY, enableRound, roundRadius, placeHolderId)
    }
}
