/*
 * Declares the loading contract that image loaders implement: four get forms that put a picture
 * into a view, plus default URL helpers. The helpers hold no logic of their own. Each one forwards
 * to an ImageUrlHelper function and passes the loader itself as the first argument. Outcomes come
 * back through an onError lambda or the nested Callback.
 */
package com.valrato.modules.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.MainThread

/**
 * The image loader contract that CoilImage implements and ImageProxy hands on. The URL helpers
 * default to ImageUrlHelper's rules.
 */
interface Image {
   fun get(context: Context?, url: String?, width: Int, height: Int, view: ImageView?, diskCacheDisabled: Boolean, useConvert: Boolean, keepRatio: Boolean, placeholderRes: Int, errorRes: Int, onError: () -> Unit)

   /**
    * Takes the first form's parameters plus useCrop and a crop rectangle; failure is still
    * reported only through onError.
    */
   fun get(context: Context?, url: String?, width: Int, height: Int, view: ImageView?, diskCacheDisabled: Boolean, useConvert: Boolean, keepRatio: Boolean, placeholderRes: Int, errorRes: Int, useCrop: Boolean, cropX: Int, cropY: Int, cropWidth: Int, cropHeight: Int, onError: () -> Unit)

   /**
    * Accepts any data rather than a URL string and reports through a Callback, which may be null,
    * instead of an onError lambda.
    */
   fun get(context: Context?, data: Any, width: Int, height: Int, view: ImageView?, callback: Callback?, diskCacheDisabled: Boolean, useConvert: Boolean, keepRatio: Boolean, placeholderRes: Int, errorRes: Int)

   fun getWithUpSizeTransformation(context: Context?, data: Any, width: Int, height: Int, view: ImageView?, callback: Callback?, diskCacheDisabled: Boolean, useConvert: Boolean, keepRatio: Boolean, placeholderRes: Int, errorRes: Int)

   fun String.checkUrl(): String = ImageUrlHelper.toAbsoluteUrl(this@Image, this)

   fun optimizeUrl(url: String, width: Int, height: Int, removeFormat: Boolean): String =
      ImageUrlHelper.appendRoundedResizeParams(this, url, width, height, removeFormat)

   fun convertUrl(url: String, width: Int, height: Int, removeFormat: Boolean): String =
      ImageUrlHelper.appendResizeParams(this, url, width, height, removeFormat)

   fun convertUrl(url: String, width: Int, height: Int, removeFormat: Boolean, x: Int, y: Int): String =
      ImageUrlHelper.appendCropParams(this, url, width, height, removeFormat, x, y)

   fun round(value: Int): Int = ImageUrlHelper.roundSize(this, value)

   fun String.removeConvertFormat(removeFormat: Boolean): String =
      ImageUrlHelper.removeWebpFormat(this@Image, this, removeFormat)

   /**
    * Both methods are marked for the main thread, and onError has an empty default, so an
    * implementer may override only onSuccess.
    */
   interface Callback {
      @MainThread
      fun onSuccess(result: Drawable)

      @MainThread
      fun onError() {}
   }
}
